/*
 * Builds labelled peptides from two tab-separated input files and writes the positive and negative
 * sets to two plain-text files, one peptide per line. main passes its arguments to ParseDataFile,
 * whose generateData must run before its getters return lists.
 */
package miratra;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class Main {

    public static void main(String[] args) {
        // Arguments are read by position: family, residue letters, index file, then site file.
        // Fewer than four throws ArrayIndexOutOfBoundsException.
        String fam = args[0];
        String residue = args[1];
        String index = args[2];
        String elm = args[3];
        
        // Windows of 30 residues on each side give 61-character peptides.
        ParseDataFile parseDataFile = new ParseDataFile(index, elm, fam, residue, 30, 30);
        try {
            parseDataFile.generateData();
            ArrayList<Sequence> pd = parseDataFile.getPositive();
            ArrayList<Sequence> nd = parseDataFile.getNegative();
            new Main().write(pd, "./PositivePeptide");
            new Main().write(nd, "./NegativePeptide");
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
        
    }
    public void write(ArrayList<Sequence> d, String out) {
        try {
            // Paths are relative to the working directory, and an existing file is overwritten.
            FileWriter fw = new FileWriter(new File(out));
            Iterator<Sequence> it = d.iterator();
            while(it.hasNext()) {
                Sequence sequence = it.next();
                fw.write(sequence.getSeq()+"\n");
            }
            fw.flush();
            fw.close();
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }
}
