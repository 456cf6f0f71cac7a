// Stand-in for the iText 7 class of this name (not used here: AGPL or paid licence); hands the work on to OpenPDF.
package com.itextpdf.kernel.geom;

public class Rectangle extends com.lowagie.text.Rectangle {

    public Rectangle(com.lowagie.text.Rectangle rectangle) {
        super(rectangle);
    }
}
