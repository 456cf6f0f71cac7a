// Stand-in for the iText 7 class of this name (not used here: AGPL or paid licence); hands the work on to OpenPDF.
package com.itextpdf.kernel.pdf;

public class PdfDictionary {

    private final com.lowagie.text.pdf.PdfDictionary dictionary;

    PdfDictionary(com.lowagie.text.pdf.PdfDictionary dictionary) {
        this.dictionary = dictionary;
    }

    public PdfNumber getAsNumber(com.lowagie.text.pdf.PdfName key) {
        com.lowagie.text.pdf.PdfNumber number = dictionary.getAsNumber(key);
        return number == null ? null : new PdfNumber(number.floatValue());
    }
}
