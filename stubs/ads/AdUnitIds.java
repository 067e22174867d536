// Stand-in for the ads library's holder of ad-unit ids, which its ads read (the ads SDK is not rebuilt).
package ads;

public final class AdUnitIds {
    public static String interstitialIdSplash;
    public static String interstitialIdAll;
    public static String nativeAdId;
    public static String appOpenAdId;
}
