package com.jaltero.seedoo.signature.exception;

/**
 * Unchecked base type; main checks for it before reading the thrown class's ReturnCode.
 */
public abstract class SignatureException extends RuntimeException{}
