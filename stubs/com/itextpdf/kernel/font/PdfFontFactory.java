// Stand-in for the iText 7 class of this name (not used here: AGPL or paid licence); hands the work on to OpenPDF.
package com.itextpdf.kernel.font;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.BaseFont;

import java.io.IOException;

public final class PdfFontFactory {

    private PdfFontFactory() {
    }

    public static PdfFont createFont(String fontProgram, String encoding) throws DocumentException, IOException {
        return new PdfFont(BaseFont.createFont(fontProgram, encoding, BaseFont.NOT_EMBEDDED));
    }
}
