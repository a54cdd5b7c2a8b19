package adconfig;

/**
 * One feed-ad request of a page: the ad position id and the scene it is reported under.
 */
public class AdRequestConfig {
    public final String posId;
    public final String adSource;

    public AdRequestConfig(String posId, String adSource) {
        this.posId = posId;
        this.adSource = adSource;
    }
}
