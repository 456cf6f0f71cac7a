/*
 * Thrown by ConfigValidator when the output path is null or empty.
 */
package com.jaltero.seedoo.signature.exception;

import com.jaltero.seedoo.signature.Code;

@ReturnCode(Code.INVALID_OUTPUT_FILE)
public class InvalidOutputFileException extends SignatureException {}
