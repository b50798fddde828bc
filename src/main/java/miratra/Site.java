package miratra;

/**
 * Holds one accepted site: protein identifier, full sequence, one-based position, and the allowed
 * residue code taken from the index map rather than the residue column of the site file.
 */
class Site {

    private String id;
    private String seq;
    private int position;
    private String code;

    public Site(String id, String seq, int position, String code) {
        this.id = id;
        this.seq = seq;
        this.position = position;
        this.code = code;
    }

    public String getCode() {
        return code;
    }
    
    public void printSite(){
        System.out.println(this.id+"\t"+this.position);
    }

    public int getPosition() {
        return position;
    }

    public String getSeq() {
        return seq;
    }

    public String getId() {
        return id;
    }
    
}
