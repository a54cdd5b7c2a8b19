/*
 * Ordered levels 0 to 10, where odd levels and an extra flagged level 10 are marked last; covers
 * compares levels and next walks upward until it reaches a last tier.
 */
package app.state;

public class Tier {
    public static final Tier STEP_0 = new Tier(0, false);
    public static final Tier STEP_1 = new Tier(1, true);
    public static final Tier STEP_2 = new Tier(2, false);
    public static final Tier STEP_3 = new Tier(3, true);
    public static final Tier STEP_4 = new Tier(4, false);
    public static final Tier STEP_5 = new Tier(5, true);
    public static final Tier STEP_6 = new Tier(6, false);
    public static final Tier STEP_7 = new Tier(7, true);
    public static final Tier STEP_8 = new Tier(8, false);
    public static final Tier STEP_9 = new Tier(9, true);
    public static final Tier STEP_10 = new Tier(10, false);
    public static final Tier STEP_10_FLAGGED = new Tier(10, true);

    public static final Tier[] VALUES = new Tier[] {
        STEP_0, STEP_1, STEP_2, STEP_3,
        STEP_4, STEP_5, STEP_6, STEP_7,
        STEP_8, STEP_9, STEP_10, STEP_10_FLAGGED
    };

    public final int level;
    public final boolean last;

    private Tier (int level, boolean last) {
        this.level = level;
        this.last = last;
    }

    public boolean covers(Tier target) {
        if(this.level < target.level) return true;
        // Equal levels count only when this tier is not last, or is STEP_9: STEP_10 covers
        // STEP_10_FLAGGED, but not the reverse.
        return (!last || this == STEP_9) && this.level == target.level;
    }

    public Tier next() {
        // A last tier stays put; others step to the entry at level plus one, so STEP_10 moves to
        // STEP_10_FLAGGED and STEP_0 to STEP_1.
        return last ? this : VALUES[level+1];
    }
}
