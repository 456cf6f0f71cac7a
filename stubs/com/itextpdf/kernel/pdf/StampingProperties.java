// Stand-in for the iText 7 class of this name (not used here: AGPL or paid licence); hands the work on to OpenPDF.
package com.itextpdf.kernel.pdf;

public class StampingProperties {

    private boolean appendMode = false;

    public StampingProperties useAppendMode() {
        this.appendMode = true;
        return this;
    }

    boolean isAppendMode() {
        return appendMode;
    }
}
