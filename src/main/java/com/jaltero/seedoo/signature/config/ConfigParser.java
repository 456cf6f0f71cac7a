/*
 * Turns the command-line arguments into Config values using commons-cli. A help request sets
 * printHelp and returns before anything else is read. Otherwise each option that is present sets
 * its field, and exactly one leftover positional argument becomes the signature text. Mode options
 * are applied in order -f, then -a, then -m, so the later one wins. For example, "-f -a -m
 * FIRST_PAGE" ends in FIRST_PAGE, and "-a -m bogus" ends in ALL_PAGES with a warning.
 */
package com.jaltero.seedoo.signature.config;

import ch.qos.logback.classic.Level;

import com.jaltero.seedoo.signature.exception.InvalidCommandLineException;

import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigParser {

    private static final Logger logger = LoggerFactory.getLogger(ConfigParser.class);

    private static final String LONG_OPT_HELP = "help";
    private static final String LONG_OPT_VERBOSE = "verbose";
    private static final String LONG_OPT_INPUT = "input";
    private static final String LONG_OPT_OUTPUT = "output";
    private static final String LONG_OPT_MODE = "mode";
    private static final String LONG_OPT_FIRST_PAGE = "first-page";
    private static final String LONG_OPT_ALL_PAGES = "all-pages";
    private static final String LONG_OPT_SKIP_SIGNED_PDF = "skip-signed-pdf";
    private static final String LONG_OPT_APPEND_MODE_ONLY_SIGNED_PDF = "append-mode-only-signed-pdf";

    /**
     * Public so Signature.printUsage can render the same definitions. hasOption looks options up
     * by long name, but commons-cli matches the short form too.
     */
    public static final Options OPTIONS = new Options()
            .addOption("h", LONG_OPT_HELP, false, "Print help message")
            .addOption("i", LONG_OPT_INPUT, true, "Input file")
            .addOption("o", LONG_OPT_OUTPUT, true, "Output file")
            .addOption("m", LONG_OPT_MODE, true, "Working mode")
            .addOption("f", LONG_OPT_FIRST_PAGE, false, "Set first-page mode")
            .addOption("a", LONG_OPT_ALL_PAGES, false, "Set all-pages mode")
            .addOption("s", LONG_OPT_SKIP_SIGNED_PDF, false, "Skip signed pdf")
            .addOption("p", LONG_OPT_APPEND_MODE_ONLY_SIGNED_PDF, false, "Append mode only signed pdf")
            .addOption("v", LONG_OPT_VERBOSE, false, "Enable verbose mode");

    private final Config config;

    public ConfigParser(Config config) {
        this.config = config;
    }

    public void parseArgs(String[] args)
            throws ParseException {

        CommandLineParser parser = new DefaultParser();
        // Throws ParseException for an unknown option or a missing value, for example "-i" given
        // last. That exception is not a SignatureException.
        CommandLine commandLine = parser.parse(OPTIONS, args);

        // Returning here skips the positional-argument check, so "-h" alone is accepted.
        if (commandLine.hasOption(LONG_OPT_HELP)) {
            config.setPrintHelp(true);
            return;
        }

        if (commandLine.hasOption(LONG_OPT_INPUT)) {
            config.setInputFile(commandLine.getOptionValue(LONG_OPT_INPUT));
        }

        if (commandLine.hasOption(LONG_OPT_OUTPUT)) {
            config.setOutputFile(commandLine.getOptionValue(LONG_OPT_OUTPUT));
        }

        if (commandLine.hasOption(LONG_OPT_FIRST_PAGE)) {
            config.setWorkingMode(WorkingMode.FIRST_PAGE);
        }

        if (commandLine.hasOption(LONG_OPT_ALL_PAGES)) {
            config.setWorkingMode(WorkingMode.ALL_PAGES);
        }

        if (commandLine.hasOption(LONG_OPT_SKIP_SIGNED_PDF)) {
            config.setSkipSignedPdf(true);
        }
        
        if (commandLine.hasOption(LONG_OPT_APPEND_MODE_ONLY_SIGNED_PDF)) {
            config.setAppendModeOnlySignedPdf(true);
        }

        // Checked after -f and -a so that a valid mode name overrides both flags.
        if (commandLine.hasOption(LONG_OPT_MODE)) {
            String modeName = commandLine.getOptionValue(LONG_OPT_MODE);
            try {
                // valueOf is case-sensitive and needs the exact constant name: "all_pages" fails
                // and only logs a warning, keeping whatever mode was set before.
                config.setWorkingMode(WorkingMode.valueOf(modeName));
            } catch(IllegalArgumentException e) {
                logger.warn(String.format("Invalid mode: %s", modeName));
            }
        }

        if (commandLine.hasOption(LONG_OPT_VERBOSE)) {
            config.setLogLevel(Level.DEBUG);
        }

        // Holds the tokens left over once options and their values are consumed.
        List<String> argList = commandLine.getArgList();

        // With no text the exit code is INVALID_COMMAND_LINE. Text with spaces must be quoted as
        // one shell argument, or it trips the size check below.
        if(argList.isEmpty()) {
            throw new InvalidCommandLineException();
        }

        if(argList.size()> 1) {
            throw new InvalidCommandLineException();
        }


        config.setSignatureText(argList.get(0));

    }
    
}
