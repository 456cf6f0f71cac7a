// Stand-in for the iText 7 class of this name (not used here: AGPL or paid licence); hands the work on to OpenPDF.
package com.itextpdf.kernel.pdf;

import java.io.IOException;

public class PdfReader extends com.lowagie.text.pdf.PdfReader {

    public PdfReader(String fileName) throws IOException {
        super(fileName);
    }

    public PdfReader setUnethicalReading(boolean unethicalReading) {
        setModificationAllowedWithoutOwnerPassword(unethicalReading);
        return this;
    }

    public boolean hasRebuiltXref() {
        return isRebuilt();
    }
}
