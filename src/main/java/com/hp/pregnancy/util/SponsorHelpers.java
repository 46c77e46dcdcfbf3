/*
 * Resolves sponsor link URLs and a video ID through remote config, falling back to built-in
 * defaults, and builds the labels sent to analytics.
 */
package com.hp.pregnancy.util;

import com.hp.pregnancy.RemoteConfig.RemoteConfig;

/**
 * Sponsorship specific helpers
 */
public class SponsorHelpers {
    /**
     * Matches the three indices, 0 to 2, that getFemibionAdvertURL has default links for.
     */
    public static final int FEMIBION_LINK_COUNT = 3;

    // Default product URLs, used when remote config has no value
    private static String FEMIBION_LINK_0 = "https://www.sponsor.example/products/product-0.html?cid=App-Sp0";
    private static String FEMIBION_LINK_1 = "https://www.sponsor.example/products/product-1.html?cid=App-Sp1";
    private static String FEMIBION_LINK_2 = "https://www.sponsor.example/products/product-2.html?cid=App-Sp2";

    /**
     * Reads the remote config key made of the prefix and the index. For example, index 1 reads
     * FemibionProductURL1 and falls back to the second default link. Indices outside 0 to 2 fall
     * back to the literal InvalidURL.
     */
    public static String getFemibionAdvertURL(int linkIndex) {
        String defaultURL = "InvalidURL";
        switch (linkIndex) {
            case 0:
                defaultURL = FEMIBION_LINK_0;
                break;
            case 1:
                defaultURL = FEMIBION_LINK_1;
                break;
            case 2:
                defaultURL = FEMIBION_LINK_2;
                break;
            default:
                break;
        }
        return RemoteConfig.getStringParam("FemibionProductURL" + linkIndex, defaultURL);
    }

    public static String getFemibionMumforceVideoID() {
        return RemoteConfig.getStringParam("FemibionMumforceVideoID", "9_SeXm2mvCk");
    }

    /**
     * The label is the prefix plus the count, so 2 gives Femibion-2.
     */
    public static String getFemibionAdvertIDForAnalytics(int adCount) {
        return "Femibion-" + adCount;
    }

    /**
     * Adds the Mumforce_ prefix only when the ID equals the configured video ID; any other ID is
     * returned unchanged.
     */
    public static String getVideoNameForAnalytics(String mDirectory) {
        String videoName = "";
        if (mDirectory.equals(getFemibionMumforceVideoID())) {
            videoName = "Mumforce_";
        }
        return videoName + mDirectory;
    }
}
