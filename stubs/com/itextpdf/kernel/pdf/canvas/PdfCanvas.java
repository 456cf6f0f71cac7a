// Stand-in for the iText 7 class of this name (not used here: AGPL or paid licence); hands the work on to OpenPDF.
package com.itextpdf.kernel.pdf.canvas;

import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.pdf.PdfPage;
import com.lowagie.text.pdf.PdfContentByte;

import java.awt.Color;

public class PdfCanvas {

    private final PdfContentByte content;

    /**
     * OpenPDF always wraps the old content, so wrapOldContent needs no work of its own.
     */
    public PdfCanvas(PdfPage page, boolean wrapOldContent) {
        this.content = page.getOverContent();
    }

    public PdfCanvas rectangle(float x, float y, float width, float height) {
        content.rectangle(x, y, width, height);
        return this;
    }

    public PdfCanvas setFillColor(Color color) {
        content.setColorFill(color);
        return this;
    }

    public PdfCanvas fill() {
        content.fill();
        return this;
    }

    public PdfCanvas beginText() {
        content.beginText();
        return this;
    }

    public PdfCanvas setFontAndSize(PdfFont font, float size) {
        content.setFontAndSize(font.getBaseFont(), size);
        return this;
    }

    public PdfCanvas moveText(float x, float y) {
        content.moveText(x, y);
        return this;
    }

    public PdfCanvas showText(String text) {
        content.showText(text);
        return this;
    }

    public PdfCanvas endText() {
        content.endText();
        return this;
    }

    /**
     * Nothing to free: OpenPDF writes the content when the document is closed.
     */
    public void release() {
    }
}
