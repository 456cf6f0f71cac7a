/*
 * Thrown by ConfigParser when there is not exactly one positional argument; exits with
 * INVALID_COMMAND_LINE.
 */
package com.jaltero.seedoo.signature.exception;

import com.jaltero.seedoo.signature.Code;

@ReturnCode(Code.INVALID_COMMAND_LINE)
public class InvalidCommandLineException extends SignatureException {}
