/*
 * Describes one ad slot by id, numeric type, scene and optional tag; id and type are final, and
 * every field except tag has a getter.
 */
package bean;

/**
 * 广告信息样本实体类，用来描述一个广告
 */
public class AdPlace {
    private String tag;
    private final String adId;
    private final int adType;           // 广告类型
    private String adScene;             // 场景

    /**
     * Chains to the four-argument constructor with a null tag.
     */
    public AdPlace(String adId, int adType, String adScene) {
        this(null, adId, adType, adScene);
    }

    public AdPlace(String tag, String adId, int adType, String adScene) {
        this.tag = tag;
        this.adId = adId;
        this.adType = adType;
        this.adScene = adScene;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdScene() {
        return adScene;
    }

    public int getAdType() {
        return adType;
    }

    @Override
    public String toString() {
        // The hex hashCode is Object's identity hash because this class does not override it, so
        // two entries with the same fields still print differently.
        return "AdPlace{hashCode='" + Integer.toHexString(this.hashCode()) +
                '\'' + "adId='" + adId +
                '\'' + "tag='" + tag +
                '\'' + "adScene='" + adScene +
                '\'' + "adType='" + adType +
                "'}";
    }
}
