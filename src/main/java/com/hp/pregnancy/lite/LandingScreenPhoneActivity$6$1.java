/*
 * Receives the bytes of a database backup downloaded from a Parse file and restores it locally. On
 * success it dismisses the progress dialog and records the server's update time. It then writes
 * the bytes as a .gz file and has the activity unpack it. Finally the data manager switches the
 * database by locale, reloads profile info and resumes any running kick or contraction session. A
 * download error or any exception during the restore only dismisses the dialog.
 */
package com.hp.pregnancy.lite;

import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.parse.GetDataCallback;
import com.parse.ParseException;

import java.io.FileOutputStream;

class LandingScreenPhoneActivity$6$1 implements GetDataCallback {
    final LandingScreenPhoneActivity$6 parent;
    final long serverDate;

    LandingScreenPhoneActivity$6$1(LandingScreenPhoneActivity$6 parent, long serverDate) {
        this.parent = parent;
        this.serverDate = serverDate;
    }

    public void done(byte[] data, ParseException e) {
        if (e == null) {
            System.out.println("DB Restored.....");
            try {
                if (parent.activity.dialog != null && parent.activity.dialog.isShowing()) {
                    parent.activity.dialog.dismiss();
                }
                // The timestamp is saved before the file is written. The parent callback therefore
                // treats this server version as already restored, even if a later step throws.
                parent.activity.mAppPrefs.getAppPrefs()
                        .edit()
                        .putString("db_updated",
                                "" + serverDate).commit();
                String fileName = PregnancyAppDelegate.getFileDirectory()
                        + "/" + "" + "/note" + "/"
                        + "hppregnancy_v3.0.db" + ".gz";
                FileOutputStream fos = new FileOutputStream(fileName);
                fos.write(data);
                fos.close();
                parent.activity.unpackZip();
                parent.activity.mDataManager
                        .changeDBWithLocale();
                parent.activity.mDataManager.setProfileInfoFromDb();
                parent.activity.mDataManager.recoverKickCounterIfStarted();
                parent.activity.mDataManager.recoverContractionIfStarted();
            } catch (Exception e2) {
                e2.printStackTrace();
                if (parent.activity.dialog != null && parent.activity.dialog.isShowing()) {
                    parent.activity.dialog.dismiss();
                }
            }
        } else {
            if (parent.activity.dialog != null && parent.activity.dialog.isShowing()) {
                parent.activity.dialog.dismiss();
            }
        }
    }
}
