/*
 * Selects names from an index file by family and residue, then hands them to ParsePosiAndNegaSites
 * to pull matching sites from the site file and cut positive and negative peptides. generateData
 * fills both lists, so the getters return null until it has run. The name-to-code map built here
 * is the only link between the two input files.
 */
package miratra;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

public class ParseDataFile {

    private String indexfile;
    private String elmfile;
    private String familyForTraining;
    private String residue;
    private ArrayList<Sequence> positive;
    private ArrayList<Sequence> negative;
    private int left;
    private int right;

    public ParseDataFile(String indexfile, String elmfile, String familyForTraining, String residue, int left, int right) {
        this.indexfile = indexfile;
        this.elmfile = elmfile;
        this.familyForTraining = familyForTraining;
        this.residue = residue;
        this.left = left;
        this.right = right;
    }

    /**
     * Index lines are tab-separated: column 0 is the family, column 1 a semicolon list of names
     * and column 2 the residue code. A line is kept only when the family matches exactly and the
     * code occurs within the residue argument; for example, code "S" passes for residue "ST".
     */
    public void generateData() throws FileNotFoundException, IOException {
        TreeMap<String, String> ksMap = new TreeMap<String, String>();
        BufferedReader br = new BufferedReader(new FileReader(new File(indexfile)));
        while (br.ready()) {
            String line = br.readLine();
            String[] split = line.split("\t");
            String f = split[0];
            String code = split[2];
            if (f.equals(familyForTraining) && residue.indexOf(code) != -1) {
                String[] ks = split[1].split(";");
                for (int i = 0; i < ks.length; i++) {
                    String k = ks[i];
                    // A name listed on several kept lines keeps the code of the last one read.
                    ksMap.put(k, code);//key是激酶的名字，值是对应的残基
                }
            }
        }
        br.close();
        ParsePosiAndNegaSites ppans = new ParsePosiAndNegaSites(elmfile, left, right);
        HashMap<String, ArrayList<Site>> knownSiteMap = ppans.parseElmFile(ksMap);
        Set<String> keySet = ksMap.keySet();
        // Names print in sorted order because the keys come from a TreeMap.
        System.out.println("Family:\t" + familyForTraining);
        System.out.print("Kinase:\t");
        Iterator<String> it = keySet.iterator();
        while (it.hasNext()) {
            String kinase = it.next();
            System.out.print(kinase+";");
        }
        System.out.println();
        // Both lists come from the same site map, so a position emitted as positive is never
        // emitted as negative for that protein.
        positive = ppans.getPositiveSite(knownSiteMap);
        negative = ppans.getNegativeSite(knownSiteMap);
    }

    public ArrayList<Sequence> getNegative() {
        return negative;
    }

    public ArrayList<Sequence> getPositive() {
        return positive;
    }

}
