// Stand-in for the iText 7 class of this name (not used here: AGPL or paid licence); hands the work on to OpenPDF.
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.geom.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfStamper;

public class PdfPage {

    private final PdfStamper stamper;
    private final int pageNum;

    PdfPage(PdfStamper stamper, int pageNum) {
        this.stamper = stamper;
        this.pageNum = pageNum;
    }

    public void setIgnorePageRotationForContent(boolean ignorePageRotationForContent) {
        stamper.setRotateContents(!ignorePageRotationForContent);
    }

    public Rectangle getPageSizeWithRotation() {
        return new Rectangle(stamper.getReader().getPageSizeWithRotation(pageNum));
    }

    public int getRotation() {
        return stamper.getReader().getPageRotation(pageNum);
    }

    public PdfDictionary getPdfObject() {
        return new PdfDictionary(stamper.getReader().getPageN(pageNum));
    }

    /**
     * OpenPDF wraps the page's existing content in q/Q once content is added over it.
     */
    public PdfContentByte getOverContent() {
        return stamper.getOverContent(pageNum);
    }
}
