// Stand-in for the iText 7 class of this name (not used here: AGPL or paid licence); hands the work on to OpenPDF.
package com.itextpdf.kernel.pdf;

public class PdfNumber {

    private final float value;

    PdfNumber(float value) {
        this.value = value;
    }

    public float floatValue() {
        return value;
    }
}
