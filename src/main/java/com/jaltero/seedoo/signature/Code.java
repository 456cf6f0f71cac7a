package com.jaltero.seedoo.signature;

/**
 * Process exit codes. OK is the only zero; every failure has its own non-zero code.
 */
public enum Code {
    OK(0),
    GENERIC_ERROR(1),
    INVALID_COMMAND_LINE(2),
    INVALID_INPUT_FILE(3),
    INVALID_OUTPUT_FILE(4),
    INVALID_SIGNATURE_TEXT(5),
    FILE_ERROR(6),
    SIGNED_PDF(7),
    PDF_TOOL_ERROR(8);

    private final int code;

    Code(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
