/*
 * Attaches an exit Code to an exception class. RUNTIME retention lets Signature.main read it by
 * reflection, and subclasses do not inherit it.
 */
package com.jaltero.seedoo.signature.exception;

import com.jaltero.seedoo.signature.Code;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ReturnCode {
    Code value();
}
