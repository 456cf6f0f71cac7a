/*
 * Chooses whether Signature passes false (FIRST_PAGE) or true (ALL_PAGES) to addSignature.
 */
package com.jaltero.seedoo.signature.config;

public enum WorkingMode {
    FIRST_PAGE,
    ALL_PAGES
}
