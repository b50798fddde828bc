/*
 * Turns a site file into peptide windows around residues. parseElmFile groups the accepted sites
 * by protein identifier. getPositiveSite cuts one window per distinct known site, and
 * getNegativeSite cuts one for every other matching residue of the same proteins. Both take the
 * map that parseElmFile returns and both use getPeptide with the left and right widths set at
 * construction.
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

public class ParsePosiAndNegaSites {

    private int left;
    private int right;
    private String elmFile;

    public ParsePosiAndNegaSites(String elmFile, int left, int right) {
        this.elmFile = elmFile;
        this.left = left;
        this.right = right;
    }

    /**
     * Columns read are 0 identifier, 1 sequence, 2 one-based position, 3 residue and 5 name, and a
     * non-numeric position throws NumberFormatException. A line is kept only if its name is in
     * indexMap and that name's code contains the residue.
     */
    public HashMap<String, ArrayList<Site>> parseElmFile(TreeMap<String, String> indexMap) throws FileNotFoundException, IOException {
        HashMap<String, ArrayList<Site>> knownSiteMap = new HashMap<String, ArrayList<Site>>();
        BufferedReader br = new BufferedReader(new FileReader(new File(elmFile)));
        String tmpString = null;
        while ((tmpString = br.readLine()) != null) {
            String[] split;
            split = tmpString.split("\t");
            String id = split[0].trim(); //蛋白质标示符
            String seq = split[1].trim();//一级序列
            String name = split[5].trim();//激酶的名字
            int position = Integer.valueOf(split[2].trim());//磷酸化位点
            String code = split[3].trim();//磷酸化位点对应残基
            if (indexMap.containsKey(name) && indexMap.get(name).indexOf(code) != -1) {
                
                // The Site stores the code from indexMap rather than column 3, so later residue
                // checks use the code allowed for the name.
                Site newSite = new Site(id, seq, position, indexMap.get(name));
                if (knownSiteMap.containsKey(id)) {
                    knownSiteMap.get(id).add(newSite);
                } else {
                    ArrayList<Site> tmpList = new ArrayList<Site>();
                    tmpList.add(newSite);
                    knownSiteMap.put(id, tmpList);
                }
            }
        }
        br.close();
        return knownSiteMap;

    }

    /**
     * Sequence and code are taken from the last site of each protein, so the scan relies on all
     * sites of one identifier sharing them.
     */
    public ArrayList<Sequence> getNegativeSite(HashMap<String, ArrayList<Site>> knownSiteMap) {//非磷酸化肽段
        ArrayList<Sequence> negative = new ArrayList<Sequence>();
        Set<String> keySet = knownSiteMap.keySet();
        Iterator<String> it = keySet.iterator();

        while (it.hasNext()) {
            String id = it.next();
            String seq = null;
            String code = null;
            HashMap<Integer, String> positionMap = new HashMap<Integer, String>();
            ArrayList<Site> list = knownSiteMap.get(id);
            Iterator<Site> it1 = list.iterator();
            while (it1.hasNext()) {
                Site site = it1.next();
                positionMap.put(site.getPosition(), id);
                seq = site.getSeq();
                code = site.getCode();
            }
            char[] toCharArray = seq.toCharArray();
            for (int i = 0; i < toCharArray.length; i++) {
                String residue = String.valueOf(toCharArray[i]);
                // Index i of the char array is compared as position i + 1, matching the one-based
                // column 2. For example, in "MSTS" with code "S" and a known site at 2, only
                // position 4 yields a negative.
                if (code.indexOf(residue) != -1 && !positionMap.containsKey(i + 1)) {

                    String peptide = this.getPeptide(seq, i + 1, left, right);
                    negative.add(new Sequence(peptide, "false"));
                }
            }
        }
        return negative;
    }

    public ArrayList<Sequence> getPositiveSite(HashMap<String, ArrayList<Site>> knownSiteMap) {//磷酸化肽段
        // Keys join identifier, position and code with "@", so the same site reported under
        // several names yields one peptide.
        HashMap<String, String> checkMap = new HashMap<String, String>();
        ArrayList<Sequence> positive = new ArrayList<Sequence>();
        Set<String> keySet = knownSiteMap.keySet();
        Iterator<String> it = keySet.iterator();
        // Output order follows HashMap iteration over identifiers, not the order of the file.
        while (it.hasNext()) {
            String id = it.next();
            
            ArrayList<Site> list = knownSiteMap.get(id);
            Iterator<Site> it1 = list.iterator();
            while (it1.hasNext()) {
                Site site = it1.next();
                String seq = site.getSeq();
                int position = site.getPosition();
                String code = site.getCode();
                String tmpStr = id + "@" + String.valueOf(position) + "@" + code;
                String peptide = this.getPeptide(seq, position, left, right);
                if (!checkMap.containsKey(tmpStr)) {
                    positive.add(new Sequence(peptide, "true"));
                    checkMap.put(tmpStr, "");
                }
            }
            
        }
        return positive;
    }

    /**
     * position must lie from 1 to the sequence length. The result is then left_num + 1 + right_num
     * characters, padded with '*' where the window runs past either end of seqs.
     */
    private String getPeptide(String seqs, int position, int left_num, int right_num) {
        int length = seqs.length();
        StringBuilder sb = new StringBuilder("");

        // The left part holds left_num residues plus the site itself. With left_num 30 and
        // position 3, it gets 28 stars and the first 3 residues.
        if (position <= left_num + 1) {
            int left_starNum = left_num + 1 - position;
            for (int i = 0; i < left_starNum; i++) {
                sb.append("*");
            }
            sb.append(seqs.substring(0, position));
        } else {
            sb.append(seqs.substring(position - left_num - 1, position));

        }
        // For example, length 10, position 3 and right_num 30 give the 7 residues after the site
        // followed by 23 stars. At position equal to length - right_num the star count is zero, so
        // both branches give the same text.
        if (position >= length - right_num) {
            int right_starNum = position + right_num - length;
            sb.append(seqs.substring(position, length));
            for (int i = 0; i < right_starNum; i++) {
                sb.append("*");
            }
        } else {

            sb.append(seqs.substring(position, position + right_num));

        }

        return sb.toString();
    }

}
