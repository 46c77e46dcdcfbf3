// Stand-in for Google Play services com.google.android.gms.appinvite.AppInviteApi (implemented by the first-commit zzug).
package com.google.android.gms.appinvite;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface AppInviteApi {

    PendingResult<Status> updateInvitationOnInstall(GoogleApiClient client, String invitationId);

    PendingResult<Status> convertInvitation(GoogleApiClient client, String invitationId);

    PendingResult<AppInviteInvitationResult> getInvitation(GoogleApiClient client, Activity currentActivity,
            boolean launchDeepLink);
}
