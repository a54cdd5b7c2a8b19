/*
 * Fixed set of mode constants, each carrying an integer value and active and secure flags; VALUES
 * lists them so each constant's index equals its value, e.g. VALUES[2] is MODE_2.
 */
package app.state;

public class Mode {
    public static final Mode MODE_0 = new Mode(0, true, false);
    
    @Deprecated
    public static final Mode MODE_1 = new Mode(1, true, true);
    public static final Mode MODE_2 = new Mode(2, false, false);
    public static final Mode MODE_3 = new Mode(3, true, false);
    public static final Mode MODE_4 = new Mode(4, true, false);

    public static final Mode[] VALUES = new Mode[]{
        MODE_0, MODE_1, MODE_2, MODE_3, MODE_4
    };

    public final int value;
    public final boolean active;
    public final boolean secure;
    
    protected Mode(int value, boolean active, boolean secure) {
        this.value = value;
        this.active = active;
        this.secure = secure;
    }
}
