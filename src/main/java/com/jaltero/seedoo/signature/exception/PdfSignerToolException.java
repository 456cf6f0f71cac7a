/*
 * Exception whose class annotation gives main the PDF_TOOL_ERROR exit code.
 */
package com.jaltero.seedoo.signature.exception;

import com.jaltero.seedoo.signature.Code;

@ReturnCode(Code.PDF_TOOL_ERROR)
public class PdfSignerToolException extends SignatureException {}
