package com.hp.pregnancy.analytics;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues alerts and shows one dialog at a time. The next message appears only after the current
 * one is closed with OK, the back key or an outside tap.
 */
public class AnalyticsAlertViewManager {
    /**
     * First-in, first-out: messages are taken from index 0.
     */
    List _alertMessages = new ArrayList();
    /**
     * Stays true from the moment a message leaves the queue until a dialog is closed with the
     * queue empty.
     */
    boolean _showingMessage;
    final Context mContext;

    private final Handler mainHandler;

    AnalyticsAlertViewManager(Context context){
        mContext = context;
        mainHandler = new Handler(mContext.getMainLooper());
    }

    final void showNextMessage() {
        if (_alertMessages.size() == 0) {
            _showingMessage = false;
        } else {
            _showingMessage = true;
            final MessageBoxInfo info = (MessageBoxInfo)_alertMessages.get(0);
            _alertMessages.remove(0);
            // Dialogs are built and shown on the main looper, whatever thread dequeued the
            // message.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage(info.Message);
                    builder.setTitle(info.Title);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            showNextMessage();
                        }
                    });
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {
                            showNextMessage();
                        }
                    });

                    AlertDialog alertDialog = builder.create();
                    // The system alert window type lets the dialog appear without an activity
                    // window; Android requires the system alert window permission for this.
                    alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                    alertDialog.show();
                }
            });

        }
    }

    public void addAlert(String title, String message) {
        final MessageBoxInfo alertMessage = new MessageBoxInfo();
        alertMessage.Title = title;
        alertMessage.Message = message;
        _alertMessages.add(alertMessage);

        // Only starts the queue when it is idle; otherwise the new message waits for the current
        // dialog to close.
        if (!_showingMessage) {
            showNextMessage();
        }
    }

    class MessageBoxInfo {
        public String Title;
        public String Message;
    }
}
