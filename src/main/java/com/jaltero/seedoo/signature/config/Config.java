/*
 * Mutable settings object shared by the parser, the validator and Signature. The defaults are:
 * help off, FIRST_PAGE mode, both PDF flags false and log level WARN. Input, output and signature
 * text start as null and stay null unless the parser sets them, which is why ConfigValidator
 * checks them for null.
 */
package com.jaltero.seedoo.signature.config;

import ch.qos.logback.classic.Level;

public class Config {

    private boolean printHelp = false;
    private String inputFile;
    private String outputFile;
    private WorkingMode workingMode = WorkingMode.FIRST_PAGE;
    /**
     * Boxed, so the setter would accept null, but ConfigParser only ever passes true.
     */
    private Boolean skipSignedPdf = false;
    private Boolean appendModeOnlySignedPdf = false;
    /**
     * WARN hides the debug lines of printConfig unless verbose switches this to DEBUG.
     */
    private Level logLevel = Level.WARN;
    private String signatureText;

    public boolean isPrintHelp() {
        return printHelp;
    }

    public void setPrintHelp(boolean printHelp) {
        this.printHelp = printHelp;
    }

    public String getInputFile() {
        return inputFile;
    }

    public void setInputFile(String inputFile) {
        this.inputFile = inputFile;
    }

    public String getOutputFile() {
        return outputFile;
    }

    public void setOutputFile(String outputFile) {
        this.outputFile = outputFile;
    }

    public WorkingMode getWorkingMode() {
        return workingMode;
    }

    public void setWorkingMode(WorkingMode workingMode) {
        this.workingMode = workingMode;
    }

    public Level getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(Level logLevel) {
        this.logLevel = logLevel;
    }

    public String getSignatureText() {
        return signatureText;
    }

    public void setSignatureText(String signatureText) {
        this.signatureText = signatureText;
    }

    public void setSkipSignedPdf(Boolean skipSignedPdf) {
        this.skipSignedPdf = skipSignedPdf;
    }

    public Boolean getSkipSignedPdf() {
        return skipSignedPdf;
    }

    public void setAppendModeOnlySignedPdf(Boolean appendModeOnlySignedPdf) {
        this.appendModeOnlySignedPdf = appendModeOnlySignedPdf;
    }

    public Boolean getAppendModeOnlySignedPdf() {
        return appendModeOnlySignedPdf;
    }

}
