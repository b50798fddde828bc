package miratra;

/**
 * Holds a peptide with a "true" or "false" label and a score, and compareTo orders higher scores
 * first. The score stays 0.0 until setScore is called.
 */
public class Sequence implements Comparable<Sequence>{

    private String seq;
    private String status;
    private double score;

    public Sequence(String seq, String status) {
        this.seq = seq;
        this.status = status;
    }

    @Override
    public int compareTo(Sequence s) {
        if (this.score > s.score) {
            return -1;
        }else if(this.score == s.score){
            return 0;
        }else{
            return 1;
        }
        
    }
    
    public void print(){
        System.out.println(this.seq+"\t"+this.status+"\t"+this.score);
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getStatus() {
        return status;
    }

    public String getSeq() {
        return seq;
    }
    
    

}
