// Stand-in for the SurveyMonkey Android SDK's feedback activity (com.surveymonkey.surveymonkeyandroidsdk.SMFeedbackActivity).
// No survey can be loaded on this host, so the activity finishes at once with RESULT_CANCELED.
package com.surveymonkey.surveymonkeyandroidsdk;

import android.app.Activity;
import android.os.Bundle;

public class SMFeedbackActivity extends Activity {

    static final String EXTRA_COLLECTOR_HASH = "smCollectorHash";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
