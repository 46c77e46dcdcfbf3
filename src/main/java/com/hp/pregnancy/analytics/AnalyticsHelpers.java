/*
 * Copies the remote config string stored under "Experiment" into the caller's parameter map, under
 * that same key.
 */
package com.hp.pregnancy.analytics;

import com.hp.pregnancy.RemoteConfig.RemoteConfig;

import java.util.Map;

public class AnalyticsHelpers {

    public static void AddABTestExperimentParam(Map parameters) {
        parameters.put(AnalyticEvents.Parameter_Experiment,RemoteConfig.getStringParam(AnalyticEvents.Parameter_Experiment,""));
    }

}
