/*
 * Runs one PDF signing job from the command line. ConfigParser fills the shared Config from the
 * arguments. If help was asked for, usage is printed and the process exits. Otherwise the log
 * level is applied, the settings are logged and ConfigValidator checks them. A PdfSignerTool is
 * then opened, told to add the signature, and closed. main turns the outcome into the process exit
 * code: OK on success, the ReturnCode value of an annotated SignatureException, or GENERIC_ERROR
 * for anything else.
 */
package com.jaltero.seedoo.signature;

import com.jaltero.seedoo.signature.config.Config;
import com.jaltero.seedoo.signature.config.ConfigParser;
import com.jaltero.seedoo.signature.config.ConfigValidator;
import com.jaltero.seedoo.signature.exception.ReturnCode;
import com.jaltero.seedoo.signature.exception.SignatureException;
import com.jaltero.seedoo.signature.tool.PdfSignerTool;

import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.ParseException;
import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Signature {

    private static final Logger logger = LoggerFactory.getLogger(Signature.class);

    private String[] args;

    /**
     * ConfigParser writes this object and ConfigValidator only reads it.
     */
    private final Config config = new Config();

    public static void main(String[] args) {

        Signature signature = new Signature();
        signature.args = args;

        // Stays GENERIC_ERROR unless run completes or the thrown class carries ReturnCode, so a
        // ParseException from commons-cli exits with GENERIC_ERROR.
        Code code = Code.GENERIC_ERROR;

        logger.info("-------- START --------");
        logger.info("{} {}",
                Signature.class.getPackage().getImplementationTitle(),
                Signature.class.getPackage().getImplementationVersion());

        try {
            signature.run();
            code = Code.OK;
        } catch (Throwable throwable) {
            logger.error(throwable.getClass().getSimpleName(), throwable);
            if(throwable instanceof SignatureException) {
                // ReturnCode is not marked Inherited, so only an annotation declared on the thrown
                // class itself is found. An unannotated subclass of FileException would fall back
                // to GENERIC_ERROR.
                ReturnCode returnCode = throwable.getClass().getAnnotation(ReturnCode.class);
                if(returnCode!=null) {
                    code = returnCode.value();
                }
            }
        }

        logger.info("--------  END  --------");
        System.exit(code.getCode());
    }

    private void run() throws Exception {

        parseCommandLine();

        // ConfigParser returns right after setting printHelp, so input, output and text are still
        // unset. Exiting here keeps validation from rejecting a plain help request.
        if(config.isPrintHelp()) {
            printUsage();
            System.exit(Code.OK.getCode());
        }

        // Must come before printConfig, or its debug lines are filtered by the default WARN level
        // even with verbose.
        setLogLevel();
        printConfig();
        validateConfig();

        PdfSignerTool pdfSignerTool = new PdfSignerTool(
                config.getInputFile(),
                config.getOutputFile(),
                config.getSignatureText(),
                config.getSkipSignedPdf(),
                config.getAppendModeOnlySignedPdf()

        );
        pdfSignerTool.initPdf();
        // FIRST_PAGE passes false and ALL_PAGES passes true; WorkingMode has no other values, so
        // the default branch is never taken today.
        switch (config.getWorkingMode()) {
            case FIRST_PAGE:
                pdfSignerTool.addSignature(false);
                break;
            case ALL_PAGES:
                pdfSignerTool.addSignature(true);
                break;
            default:
        }
        pdfSignerTool.closePdf();

    }

    private void parseCommandLine() throws ParseException {
        ConfigParser configParser = new ConfigParser(config);
        configParser.parseArgs(args);
    }

    private void printUsage() {
        HelpFormatter formatter = new HelpFormatter();
        formatter.printHelp (120,
                "java -jar signature2.jar",
                "",
                ConfigParser.OPTIONS,
                "",
                true);
    }

    private void setLogLevel() {
        ILoggerFactory iLoggerFactory = LoggerFactory.getILoggerFactory();
        // The cast requires logback as the SLF4J backend, otherwise it throws ClassCastException.
        // The level covers every logger under this package name.
        Logger logger = iLoggerFactory.getLogger("com.jaltero.seedoo.signature");
        ((ch.qos.logback.classic.Logger) logger).setLevel(config.getLogLevel());
    }

    private void printConfig() {
        logger.debug(String.format("Input file: %s", config.getInputFile()));
        logger.debug(String.format("Output file: %s", config.getOutputFile()));
        logger.debug(String.format("Working mode: %s", config.getWorkingMode()));
        logger.debug(String.format("Log level: %s", config.getLogLevel()));
        logger.debug(String.format("Signature : %s", config.getSignatureText()));
    }

    private void validateConfig() {
        ConfigValidator configValidator = new ConfigValidator(config);
        configValidator.validate();
    }

}
