package app.ads.model;

/**
 * One set of ad unit ids, as served in mp3.json and stored in the ADS table.
 */
public class AdRecord {

    /**
     * Gson matches JSON keys to these field names, so renaming one changes which mp3.json key it
     * reads.
     */
    public String appId;
    public String banner;
    public String interstitial;
    public String nativ;

    public AdRecord() {
    }

    public AdRecord(String appId, String banner, String interstitial, String nativ) {
        this.appId = appId;
        this.banner = banner;
        this.interstitial = interstitial;
        this.nativ = nativ;
    }
}
