/*
 * Thrown by ConfigValidator when the input path is null, empty or unreadable.
 */
package com.jaltero.seedoo.signature.exception;

import com.jaltero.seedoo.signature.Code;

@ReturnCode(Code.INVALID_INPUT_FILE)
public class InvalidInputFileException extends SignatureException {}
