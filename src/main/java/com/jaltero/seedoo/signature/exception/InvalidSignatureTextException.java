/*
 * Thrown by ConfigValidator when the signature text is null or empty.
 */
package com.jaltero.seedoo.signature.exception;

import com.jaltero.seedoo.signature.Code;

@ReturnCode(Code.INVALID_SIGNATURE_TEXT)
public class InvalidSignatureTextException extends SignatureException {}
