package area;

/** A township (乡镇/街道) of a county: a row of TOWNSHIP in area.db. */
public class Township {
    public Long id;
    public String code;
    public String name;
    /** AREA.CODE of its county. */
    public String countyCode;

    public Township() {
    }

    public void setName(String name) {
        this.name = name;
    }
}
