// Stand-in for the iText 7 class of this name (not used here: AGPL or paid licence); hands the work on to OpenPDF.
package com.itextpdf.signatures;

import com.itextpdf.kernel.pdf.PdfDocument;

import java.util.List;

public class SignatureUtil {

    private final PdfDocument document;

    public SignatureUtil(PdfDocument document) {
        this.document = document;
    }

    public List<String> getSignatureNames() {
        return document.getReader().getAcroFields().getSignedFieldNames();
    }
}
