// Stand-in for the iText 7 class of this name (not used here: AGPL or paid licence); hands the work on to OpenPDF.
package com.itextpdf.kernel.pdf;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class PdfWriter extends BufferedOutputStream {

    public PdfWriter(OutputStream outputStream) {
        super(outputStream);
    }

    public PdfWriter(String fileName) throws FileNotFoundException {
        this(new FileOutputStream(fileName));
    }
}
