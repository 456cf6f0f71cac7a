// Stand-in for the iText 7 class of this name (not used here: AGPL or paid licence); hands the work on to OpenPDF.
package com.itextpdf.kernel.pdf;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfStamper;

import java.io.IOException;

public class PdfDocument {

    private final PdfReader reader;
    private final PdfStamper stamper;

    public PdfDocument(PdfReader reader, PdfWriter writer) throws DocumentException, IOException {
        this(reader, writer, new StampingProperties());
    }

    public PdfDocument(PdfReader reader, PdfWriter writer, StampingProperties properties)
            throws DocumentException, IOException {
        this.reader = reader;
        this.stamper = new PdfStamper(reader, writer, '\0', properties.isAppendMode());
    }

    public PdfReader getReader() {
        return reader;
    }

    public int getNumberOfPages() {
        return reader.getNumberOfPages();
    }

    public PdfPage getPage(int pageNum) {
        return new PdfPage(stamper, pageNum);
    }

    public void close() throws DocumentException, IOException {
        stamper.close();
    }
}
