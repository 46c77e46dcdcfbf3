// Stand-in for the SurveyMonkey Android SDK's com.surveymonkey.surveymonkeyandroidsdk.SurveyMonkey. The survey web service
// is not rebuilt on this host: the feedback activity (SMFeedbackActivity) ends at once, cancelled.
package com.surveymonkey.surveymonkeyandroidsdk;

import android.app.Activity;
import android.content.Intent;

public class SurveyMonkey {

    public void startSMFeedbackActivityForResult(Activity context, int requestCode, String collectorHash) {
        Intent intent = new Intent(context, SMFeedbackActivity.class);
        intent.putExtra(SMFeedbackActivity.EXTRA_COLLECTOR_HASH, collectorHash);
        context.startActivityForResult(intent, requestCode);
    }
}
