/*
 * Runs the stamping tool's main method in a child JVM against small PDFs built here, then checks
 * the exit code, the captured console text and the written PDF. Each test starts from a fresh
 * three-page A4 input made by makeInput, and the helpers may reshape that input first: changeInput
 * rewrites it in place, and signInput gives it a signature. stamp always passes the same input and
 * output paths and the text STAMP. stampedPages and appended then inspect the output file.
 */
package com.jaltero.seedoo.signature;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfNumber;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfSignature;
import com.lowagie.text.pdf.PdfSignatureAppearance;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfString;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Runs Signature.main in a child JVM, since it ends with System.exit, on PDFs made here.
 */
class SignatureTest {

    @TempDir
    Path dir;
    private Path in;
    private Path out;
    /**
     * Holds the child's merged stdout and stderr from the latest run call, so it can be read after
     * run returns.
     */
    private String output;

    @BeforeEach
    void makeInput() throws Exception {
        in = dir.resolve("in.pdf");
        out = dir.resolve("out.pdf");
        Document document = new Document(PageSize.A4);
        PdfWriter.getInstance(document, new FileOutputStream(in.toFile()));
        document.open();
        for (int page = 1; page <= 3; page++) {
            document.add(new Paragraph("Body " + page));
            // Starting a new page after each paragraph gives three pages with "Body 1" to "Body
            // 3", which matches the three-entry lists the tests expect.
            document.newPage();
        }
        document.close();
    }

    private int run(String... args) throws Exception {
        // The child uses the current JVM's java binary and class path, so it loads the same
        // compiled classes and libraries as the test.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), Signature.class.getName()));
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // All output is read before waitFor, so a child that writes a lot can't block on a full
        // pipe while the test waits for it to exit.
        output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return process.waitFor();
    }

    private int stamp(String... options) throws Exception {
        List<String> args = new ArrayList<>(List.of("-i", in.toString(), "-o", out.toString()));
        args.addAll(Arrays.asList(options));
        args.add("STAMP");
        // STAMP is the last argument, after any options, and it becomes the text that stampedPages
        // looks for.
        return run(args.toArray(new String[0]));
    }

    private List<Boolean> stampedPages() throws Exception {
        PdfReader reader = new PdfReader(out.toString());
        PdfTextExtractor extractor = new PdfTextExtractor(reader);
        List<Boolean> stamped = new ArrayList<>();
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            // A page counts as stamped only if its extracted text contains STAMP; the "Body n"
            // text never matches.
            stamped.add(extractor.getTextFromPage(page).contains("STAMP"));
        }
        return stamped;
    }

    private boolean appended(Path input) throws Exception {
        byte[] original = Files.readAllBytes(input);
        byte[] written = Files.readAllBytes(out);
        // True only for an incremental update: the output must be longer than the input and begin
        // with every input byte unchanged.
        return written.length > original.length
                && Arrays.equals(original, Arrays.copyOf(written, original.length));
    }

    private void changeInput(PdfStamperAction action, boolean append) throws Exception {
        Path changed = dir.resolve("changed.pdf");
        PdfReader reader = new PdfReader(in.toString());
        // In append mode the stamper comes from createSignature, so the change is added as an
        // incremental update and an earlier signature survives; otherwise the whole file is
        // rewritten.
        PdfStamper stamper = append
                ? PdfStamper.createSignature(reader, new FileOutputStream(changed.toFile()), '\0')
                : new PdfStamper(reader, new FileOutputStream(changed.toFile()));
        action.apply(reader, stamper);
        // The changed file replaces in.pdf, so every later stamp call reads the modified input.
        Files.move(changed, in, StandardCopyOption.REPLACE_EXISTING);
    }

    interface PdfStamperAction {
        void apply(PdfReader reader, PdfStamper stamper) throws Exception;
    }

    /** Adds a signature field with a placeholder PKCS#7 blob: enough to read as digitally signed. */
    private void signInput() throws Exception {
        changeInput((reader, stamper) -> {
            PdfSignatureAppearance appearance = stamper.getSignatureAppearance();
            appearance.setCryptoDictionary(new PdfSignature(PdfName.ADOBE_PPKLITE, PdfName.ADBE_PKCS7_DETACHED));
            HashMap<PdfName, Integer> exclusions = new HashMap<>();
            // 66 reserves room for the Contents value: 32 bytes written as 64 hex digits, plus the
            // two angle brackets.
            exclusions.put(PdfName.CONTENTS, 66);
            appearance.preClose(exclusions);
            PdfDictionary update = new PdfDictionary();
            update.put(PdfName.CONTENTS, new PdfString(new byte[32]).setHexWriting(true));
            appearance.close(update);
        }, true);
    }

    @Test
    void helpPrintsEveryOptionAndExitsZero() throws Exception {
        assertEquals(0, run("--help"));
        for (String option : List.of("--help", "--input", "--output", "--mode", "--first-page", "--all-pages",
                "--skip-signed-pdf", "--append-mode-only-signed-pdf", "--verbose")) {
            assertTrue(output.contains(option), option);
        }
    }

    @Test
    void firstPageModeStampsOnlyPageOne() throws Exception {
        assertEquals(0, stamp());
        assertEquals(List.of(true, false, false), stampedPages());
        // Adding the all-pages and first-page flags together with FIRST_PAGE mode must still stamp
        // page one only.
        assertEquals(0, stamp("-a", "-f", "-m", "FIRST_PAGE"));
        assertEquals(List.of(true, false, false), stampedPages());
    }

    @Test
    void allPagesModeStampsEveryPageAndBadModeNameKeepsIt() throws Exception {
        assertEquals(0, stamp("-m", "ALL_PAGES"));
        assertEquals(List.of(true, true, true), stampedPages());
        // An unknown mode name is reported but not fatal: the exit code is still 0, and the
        // all-pages choice from -a still applies.
        assertEquals(0, stamp("-a", "-m", "first-page"));
        assertTrue(output.contains("Invalid mode: first-page"));
        assertEquals(List.of(true, true, true), stampedPages());
    }

    @Test
    void signedInputIsAppendedToEvenWithRewriteOptionOrRefused() throws Exception {
        signInput();
        // With -p, a signed input must still be appended to, so that its one signed field is kept.
        assertEquals(0, stamp("-p"));
        assertTrue(appended(in));
        assertEquals(List.of("Signature1"), new PdfReader(out.toString()).getAcroFields().getSignedFieldNames());
        Files.delete(out);
        // With -s, a signed input is refused with SIGNED_PDF and no output file is created.
        assertEquals(Code.SIGNED_PDF.getCode(), stamp("-s"));
        assertFalse(Files.exists(out));
    }

    @Test
    void unsignedInputIsAppendedToUnlessRewriteAskedOrXrefRebuilt() throws Exception {
        assertEquals(0, stamp("-s"));
        assertTrue(appended(in));
        assertEquals(0, stamp("-p"));
        assertFalse(appended(in));
        assertEquals(List.of(true, false, false), stampedPages());

        String pdf = new String(Files.readAllBytes(in), StandardCharsets.ISO_8859_1);
        // Replacing the startxref offset with 9 makes the offset point to the wrong place, so the
        // reader must rebuild the xref table; the tool is then expected to rewrite the file
        // instead of appending to it.
        Files.write(in, pdf.replaceFirst("startxref\\s+\\d+", "startxref\n9").getBytes(StandardCharsets.ISO_8859_1));
        assertEquals(0, stamp());
        assertFalse(appended(in));
        assertEquals(List.of(true, false, false), stampedPages());
    }

    @Test
    void bandFollowsRotationAndUserUnit() throws Exception {
        changeInput((reader, stamper) -> {
            reader.getPageN(2).put(PdfName.ROTATE, new PdfNumber(90));
            reader.getPageN(3).put(PdfName.USERUNIT, new PdfNumber(2));
            stamper.close();
        }, false);
        assertEquals(0, stamp("-a", "-v"));
        // Page one is 595 points wide, which is 209.90279 mm. The band is 10 mm narrower, and
        // 2.8222222 mm equals 8 points.
        assertTrue(output.contains("Fill dimensions (W x H): 199.90279 x 2.8222222"), output);
        // Rotating page two by 90 degrees makes its width 297.03888 mm, so the band is 287.03888
        // mm wide.
        assertTrue(output.contains("Fill dimensions (W x H): 287.03888 x 2.8222222"), output);
        // A UserUnit of 2 doubles both measures: 2 × 209.90279 − 10 = 409.80557 mm wide, and 2 ×
        // 2.8222222 mm high.
        assertTrue(output.contains("Fill dimensions (W x H): 409.80557 x 5.6444445"), output);
    }

    @Test
    void verboseShowsConfigurationAndPageDimensions() throws Exception {
        assertEquals(0, stamp());
        // DEBUG lines appear only with --verbose and use the form "DEBUG <class> -- <message>".
        assertFalse(output.contains("DEBUG"));
        assertEquals(0, stamp("--verbose"));
        assertTrue(output.contains("DEBUG com.jaltero.seedoo.signature.Signature -- Input file: " + in));
        assertTrue(output.contains("Page dimensions (W x H): 209.90279 x 297.03888 [595.0 x 842.0]"));
    }

    @Test
    void eachFailureExitsWithItsOwnCode() throws Exception {
        String input = in.toString();
        String outputFile = out.toString();
        Path notPdf = Files.writeString(dir.resolve("not.pdf"), "not a pdf");
        // Missing signature text, as here, and two texts in the next call are both command-line
        // errors.
        assertEquals(Code.INVALID_COMMAND_LINE.getCode(), run("-i", input, "-o", outputFile));
        assertEquals(Code.INVALID_COMMAND_LINE.getCode(), run("-i", input, "-o", outputFile, "a", "b"));
        assertEquals(Code.INVALID_INPUT_FILE.getCode(), run("-i", dir.resolve("missing.pdf").toString(), "-o", outputFile, "a"));
        // An empty input path counts as an invalid input file, the same as a missing one.
        assertEquals(Code.INVALID_INPUT_FILE.getCode(), run("-i", "", "-o", outputFile, "a"));
        assertEquals(Code.INVALID_OUTPUT_FILE.getCode(), run("-i", input, "a"));
        assertEquals(Code.INVALID_SIGNATURE_TEXT.getCode(), run("-i", input, "-o", outputFile, ""));
        // A file that exists but is not a PDF fails later, when it is read, so it gives FILE_ERROR
        // rather than INVALID_INPUT_FILE.
        assertEquals(Code.FILE_ERROR.getCode(), run("-i", notPdf.toString(), "-o", outputFile, "a"));
        assertEquals(Code.FILE_ERROR.getCode(), run("-i", input, "-o", dir.resolve("no/dir.pdf").toString(), "a"));
        // An unknown option such as -x falls through to GENERIC_ERROR.
        assertEquals(Code.GENERIC_ERROR.getCode(), run("-x", "-i", input, "-o", outputFile, "a"));
    }
}
