/*
 * Carries one ad slot's id, numeric type, scene and optional tag; only id and type have getters,
 * while tag and scene show up only in toString.
 */
package ad;

/**
 * 广告信息样本实体类，用来描述一个广告
 */
public class AdPlaceLite {
    private String tag;
    private final String adId;
    private final int adType;           // 广告类型
    private String adScene;             // 场景

    /**
     * Delegates with a null tag, which toString then prints as tag='null'.
     */
    public AdPlaceLite(String adId, int adType, String adScene) {
        this(null, adId, adType, adScene);
    }

    public AdPlaceLite(String tag, String adId, int adType, String adScene) {
        this.tag = tag;
        this.adId = adId;
        this.adType = adType;
        this.adScene = adScene;
    }

    public String getAdId() {
        return adId;
    }

    public int getAdType() {
        return adType;
    }

    @Override
    public String toString() {
        // hashCode is not overridden, so the hex value is Object's identity hash and tells
        // instances apart in logs.
        return "AdPlace{hashCode='" + Integer.toHexString(this.hashCode())
                + '\'' + "adId='" + adId
                + '\'' + "tag='" + tag
                + '\'' + "adScene='" + adScene
                + '\'' + "adType='" + adType
                + "'}";
    }
}
