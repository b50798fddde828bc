/*
 * Tests ParsePosiAndNegaSites directly, with a hand-built map from kinase to residue code and
 * one-residue windows, covering row filtering, duplicate positive sites and the choice of
 * negatives.
 */
package miratra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.TreeMap;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ParsePosiAndNegaSitesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ParsePosiAndNegaSites ppans;
    private HashMap<String, ArrayList<Site>> sites;

    // CDK1 and CDK2 report the same S site of P1; CDK5 (code S) reports a T of P2.
    @Before
    public void parse() throws Exception {
        String elm = ParseDataFileTest.write(tmp, "elm.txt", "P1\tMSKTAS\t2\tS\tx\tCDK1\n"
                + "P1\tMSKTAS\t2\tS\tx\tCDK2\n"
                + "P2\tMTKS\t2\tT\tx\tCDK5\n");
        TreeMap<String, String> ksMap = new TreeMap<String, String>();
        ksMap.put("CDK1", "ST");
        ksMap.put("CDK2", "ST");
        ksMap.put("CDK5", "S");
        // Windows of 1 on each side make every peptide three characters, centred on the residue.
        ppans = new ParsePosiAndNegaSites(elm, 1, 1);
        sites = ppans.parseElmFile(ksMap);
    }

    @Test
    public void rowWhoseResidueIsNotInItsKinaseCodeIsSkipped() {
        // P2 has no other row, so dropping its T row leaves no entry for it at all.
        assertFalse(sites.containsKey("P2"));
    }

    @Test
    public void siteReportedByTwoKinasesWithTheSameCodeGivesOnePositive() {
        // The window is M, then the site S, then K.
        assertEquals(Arrays.asList("MSK"), ParseDataFileTest.peptides(ppans.getPositiveSite(sites)));
    }

    @Test
    public void everyMatchingResidueButTheKnownSiteIsANegative() {
        // Negatives are the T at 4 and the S at 6 of MSKTAS, in sequence order, with a pad past
        // the end.
        assertEquals(Arrays.asList("KTA", "AS*"), ParseDataFileTest.peptides(ppans.getNegativeSite(sites)));
    }
}
