/*
 * Collects Remote Config parameter names as compile-time string constants, so a value can be
 * looked up through one shared constant rather than a repeated literal. Each field holds the exact
 * key string, and none of the fields can be reassigned.
 */
package com.hp.pregnancy.RemoteConfig;

public final class RemoteConfigKeys {
    public static final String IAPButtonMessage = "IAPButtonMessage";
    public static final String IAPPreScreenButton = "IAPPreScreenButton";
    public static final String IAPMessage1BirthPlan="IAPMessage1BirthPlan";
    public static final String IAPMessage1KickCounter="IAPMessage1KickCounter";
    public static final String IAPMessage1Contractions="IAPMessage1Contractions";
    public static final String IAPMessage1HospitalBag="IAPMessage1HospitalBag";
    public static final String IAPMessage1Images="IAPMessage1Images";
    public static final String IAPMessage1Play="IAPMessage1Play";

    public static final String IAPPreScreenMessage1Weekly="IAPPreScreenMessage1Weekly";
    public static final String IAPPreScreenMessage1Daily="IAPPreScreenMessage1Daily";
    public static final String IAPPreScreenMessage1Images="IAPPreScreenMessage1Images";

    public static final String IAPPreScreenMessage2 ="IAPPreScreenMessage2";

    public static final String IAPMessage1 = "IAPMessage1";
    public static final String IAPMessage2 = "IAPMessage2";

    /**
     * The field name leaves out the Android prefix that the key string carries, so the key
     * actually looked up is "AndroidIAPAddRussianTax" and not the field's name.
     */
    public static final String IAPAddRussianTax = "AndroidIAPAddRussianTax";

    public static final String FemibionProductURL = "FemibionProductURL";
    public static final String FemibionMumforceVideoID = "FemibionMumforceVideoID";

    public static final String TodayGoPremiumMessage1 = "TodayGoPremiumMessage1";
    public static final String TodayGoPremiumMessage2 = "TodayGoPremiumMessage2";


    /**
     * Same key that RemoteConfig.fetchConfig reads when it sets the Experiment user property.
     */
    public static final String ABTestExperiment = "Experiment";


}
