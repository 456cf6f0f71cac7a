/*
 * Exception whose class annotation gives main the FILE_ERROR exit code.
 */
package com.jaltero.seedoo.signature.exception;

import com.jaltero.seedoo.signature.Code;

@ReturnCode(Code.FILE_ERROR)
public class FileException extends SignatureException {
}
