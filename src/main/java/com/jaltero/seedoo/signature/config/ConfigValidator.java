/*
 * Checks the parsed Config in a fixed order and throws on the first failure. The input path must
 * be non-empty and readable, and the output path must be non-empty; it is not checked for
 * existence or write access. The signature text must be non-empty. Each exception's ReturnCode
 * picks the exit code.
 */
package com.jaltero.seedoo.signature.config;

import com.jaltero.seedoo.signature.exception.InvalidInputFileException;
import com.jaltero.seedoo.signature.exception.InvalidOutputFileException;
import com.jaltero.seedoo.signature.exception.InvalidSignatureTextException;

import java.io.File;

public class ConfigValidator {

    private final Config config;

    public ConfigValidator(Config config) {
        this.config = config;
    }

    public void validate() {
        // Short-circuit order matters: the null and length tests must run before File is built
        // from the path.
        if(this.config.getInputFile() == null ||
                this.config.getInputFile().length() == 0 ||
                !new File(this.config.getInputFile()).canRead()) {
            throw new InvalidInputFileException();
        }

        if(this.config.getOutputFile() == null ||
                this.config.getOutputFile().length() == 0) {
            throw new InvalidOutputFileException();
        }

        if(this.config.getSignatureText() == null ||
                this.config.getSignatureText().length() == 0) {
            throw new InvalidSignatureTextException();
        }        
    }
}
