/*
 * Exception whose class annotation gives main the SIGNED_PDF exit code.
 */
package com.jaltero.seedoo.signature.exception;

import com.jaltero.seedoo.signature.Code;

@ReturnCode(Code.SIGNED_PDF)
public class SignedPdfException extends SignatureException {}
