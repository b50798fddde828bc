/*
 * Drives Main.main end to end on one-line input files, checking the two peptide files it writes
 * and its failure on a missing index.
 */
package miratra;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void commandLineWritesPositiveAndNegativePeptideFiles() throws Exception {
        String index = ParseDataFileTest.write(tmp, "index.txt", "CDK\tCDK1\tS\n");
        String elm = ParseDataFileTest.write(tmp, "elm.txt", "P1\tMSKTAS\t2\tS\tx\tCDK1\n");

        Main.main(new String[] {"CDK", "S", index, elm});

        // Windows are 61 wide: the S at position 2 has 29 pads plus M before it and KTAS plus 26
        // pads after; the other S, at 6, is the only negative.
        assertEquals(Arrays.asList("*".repeat(29) + "MSKTAS" + "*".repeat(26)),
                Files.readAllLines(new File("PositivePeptide").toPath()));
        assertEquals(Arrays.asList("*".repeat(25) + "MSKTAS" + "*".repeat(30)),
                Files.readAllLines(new File("NegativePeptide").toPath()));
    }

    @Test(expected = RuntimeException.class)
    public void missingIndexFileIsReportedAsAnError() throws Exception {
        String elm = ParseDataFileTest.write(tmp, "elm.txt", "P1\tMSKTAS\t2\tS\tx\tCDK1\n");

        // The index path names a file that is never created.
        Main.main(new String[] {"CDK", "S", new File(tmp.getRoot(), "missing.txt").getPath(), elm});
    }
}
