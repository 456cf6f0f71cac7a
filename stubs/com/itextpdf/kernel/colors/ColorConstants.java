// Stand-in for the iText 7 class of this name (not used here: AGPL or paid licence); hands the work on to OpenPDF.
package com.itextpdf.kernel.colors;

import java.awt.Color;

public final class ColorConstants {

    public static final Color WHITE = Color.WHITE;
    public static final Color BLACK = Color.BLACK;

    private ColorConstants() {
    }
}
