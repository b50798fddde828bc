/*
 * Tests ParseDataFile, which reads a family index and a site file, keeps the kinases of one family
 * and builds padded positive and negative peptide windows. The write and peptides helpers here are
 * also used by the other test classes.
 */
package miratra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ParseDataFileTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String index;
    private String elm;

    @Before
    public void writeInput() throws Exception {
        // Index rows give family, semicolon-separated kinases and residue code; elm rows carry
        // protein, sequence, 1-based site, residue and, last, the kinase.
        index = write(tmp, "index.txt", "CDK\tCDK1;CDK2\tST\nMAPK\tERK1\tST\n");
        elm = write(tmp, "elm.txt", "P1\tMSKTAS\t2\tS\tx\tCDK1\nP1\tMSKTAS\t6\tS\tx\tCDK2\n");
    }

    static String write(TemporaryFolder tmp, String name, String text) throws Exception {
        File file = tmp.newFile(name);
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return file.getPath();
    }

    static List<String> peptides(ArrayList<Sequence> sequences) {
        List<String> peptides = new ArrayList<String>();
        for (Sequence sequence : sequences) {
            peptides.add(sequence.getSeq());
        }
        return peptides;
    }

    @Test
    public void callerGetsWindowsOfItsOwnWidthPaddedAtBothEnds() throws Exception {
        ParseDataFile parseDataFile = new ParseDataFile(index, elm, "CDK", "ST", 3, 3);
        parseDataFile.generateData();

        // With 3 either side, site 2 gives **M+S+KTA and site 6 gives KTA+S+***; the only other S
        // or T is the T at 4, giving MSK+T+AS*.
        assertEquals(Arrays.asList("**MSKTA", "KTAS***"), peptides(parseDataFile.getPositive()));
        assertEquals(Arrays.asList("MSKTAS*"), peptides(parseDataFile.getNegative()));
    }

    @Test
    public void kinaseOfAnotherFamilyIsNotSelected() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            new ParseDataFile(index, elm, "CDK", "ST", 3, 3).generateData();
        } finally {
            // Restored in finally so that a failing run does not leave later tests writing into
            // the buffer.
            System.setOut(stdout);
        }
        // Only the CDK kinases are listed, each followed by a semicolon, and ERK1 of MAPK is left
        // out.
        assertTrue(out.toString("UTF-8").contains("Kinase:\tCDK1;CDK2;" + System.lineSeparator()));
    }
}
