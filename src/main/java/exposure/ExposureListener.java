package exposure;

/**
 * Told when the row at a position has been shown.
 */
public interface ExposureListener {
    void onExposure(int position);
}
