// Stand-in for the iText 7 class of this name (not used here: AGPL or paid licence); hands the work on to OpenPDF.
package com.itextpdf.kernel.pdf;

public final class PdfName {

    public static final com.lowagie.text.pdf.PdfName UserUnit = com.lowagie.text.pdf.PdfName.USERUNIT;

    private PdfName() {
    }
}
