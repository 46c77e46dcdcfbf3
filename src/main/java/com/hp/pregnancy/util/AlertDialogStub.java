/*
 * Builds Material-style alert dialogs and keeps the most recently built one in a static field, so
 * that show, dismiss and the state checks act on that one dialog. Each factory overload funnels
 * into one of two builders, one taking a content view and one taking message text, and each build
 * replaces the stored dialog. Nothing here shows a dialog during a build, so callers build first
 * and then call show(). Two other listener styles are wrapped into View click listeners: the
 * Listener callbacks and DialogInterface listeners. The list and radio helpers put a ListView in
 * as content, and the radio helper shares its selection through the static mSelectedposition.
 */
package com.hp.pregnancy.util;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hp.pregnancy.adapter.AlertDialogRadioItem;

import java.util.Arrays;

import me.drakeet.materialdialog.MaterialDesignAlertDialog;

public class AlertDialogStub {
    /**
     * The only dialog this class tracks; every builder overwrites it and dismiss() sets it back to
     * null.
     */
    private static MaterialDesignAlertDialog mAlertDialog;
    /**
     * Index chosen in the radio dialog; it is set by the adapter callback and read by the button
     * handler, and is -1 when the bound text is not among the items.
     */
    public static int mSelectedposition = 0;

    /**
     * Content-view dialog with only a positive button; the negative slot gets null text and
     * listener, and touching outside cancels.
     */
    public static MaterialDesignAlertDialog getAlertDialog(Context mContext, String strTitle,
                                                           View view, String strPositiveBtnText, View.OnClickListener mPosClick) {
        return getAlertDialog(mContext, strTitle, view, strPositiveBtnText, mPosClick, null, null, true);
    }

    /**
     * The second label and listener are passed into the builder's negative-button slot.
     */
    public static MaterialDesignAlertDialog numberPickerDialog(Context mContext, String strTitle,
                                                               View view, String strPositiveBtnText, View.OnClickListener mPosClick, String strNeutralBtn, View.OnClickListener mNeutralBtn, boolean iscancelonTouch) {
        return getAlertDialog(mContext, strTitle, view, strPositiveBtnText, mPosClick, strNeutralBtn, mNeutralBtn, iscancelonTouch);
    }

    /**
     * Only setCanceledOnTouchOutside gets the flag here, whereas the message builder also passes
     * it to setCancele.
     */
    public static MaterialDesignAlertDialog getAlertDialog(Context mContext, String strTitle,
                                                           View messageView, String strPositiveBtnText, View.OnClickListener mPosClick
            , String strNegativeBtnText, View.OnClickListener mNegativeClick, Boolean isCancelableOutside) {
        mAlertDialog = new MaterialDesignAlertDialog(mContext).setTitle(strTitle).setContentView(messageView)
                .setPositiveButton(strPositiveBtnText, mPosClick).setNegativeButton(strNegativeBtnText, mNegativeClick)
                .setCanceledOnTouchOutside(isCancelableOutside);
        return mAlertDialog;


    }

    /**
     * Returns the last built dialog, or null when none has been built or it was dismissed.
     */
    public static MaterialDesignAlertDialog getSingleInstance() {
        if (mAlertDialog == null) {
            synchronized (MaterialDesignAlertDialog.class) {
                if (mAlertDialog == null) {
                }
            }
        }
        return mAlertDialog;
    }

    /**
     * Null-safe, so it can be called before any build or after dismiss().
     */
    public static boolean isShowing() {
        if (mAlertDialog != null) {
            return mAlertDialog.isShowing();
        } else {
            return false;
        }
    }

    /**
     * Message dialog with one button; there is no negative button and touching outside cancels.
     */
    public static MaterialDesignAlertDialog getAlertDialog(Context mContext, String strTitle,
                                                           String strMessage, String strPositiveBtnText, View.OnClickListener mPosListener) {
        return getAlertDialog(mContext, strTitle, strMessage, strPositiveBtnText, mPosListener, null, null, true);
    }

    /**
     * The same flag goes to both setCanceledOnTouchOutside and setCancele.
     */
    public static MaterialDesignAlertDialog getAlertDialog(Context mContext, String strTitle,
                                                           String strMessage, String strPositiveBtnText, View.OnClickListener mPosListener
            , String strNegativeBtnText, View.OnClickListener mNegativeClick, Boolean isCancelableOutside) {
        mAlertDialog = new MaterialDesignAlertDialog(mContext).setTitle(strTitle).setMessage(strMessage)
                .setPositiveButton(strPositiveBtnText, mPosListener).setNegativeButton(strNegativeBtnText, mNegativeClick)
                .setCanceledOnTouchOutside(isCancelableOutside).setCancele(isCancelableOutside);
        return mAlertDialog;
    }

    /** Callbacks of the listener-based dialog; onEnable/onDisable are not called by this dialog. */
    public interface Listener {
        void onPositiveBtnClick();

        void onNegativeBtnClick();

        void onEnable();

        void onDisable();
    }

    /** Message dialog with one button that just closes it. */
    public static MaterialDesignAlertDialog getAlertDialog(Context mContext, String strTitle,
                                                           String strMessage, String strPositiveBtnText) {
        return getAlertDialog(mContext, strTitle, strMessage, strPositiveBtnText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** The button closes the dialog, then calls listener.onPositiveBtnClick(). */
    public static MaterialDesignAlertDialog getAlertDialog(Context mContext, String strTitle,
                                                           String strMessage, String strPositiveBtnText, final Listener listener) {
        return getAlertDialog(mContext, strTitle, strMessage, strPositiveBtnText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog before the callback means a dialog the callback builds and
                // stores is not cleared by this dismiss.
                dismiss();
                if (listener != null) {
                    listener.onPositiveBtnClick();
                }
            }
        });
    }

    public static MaterialDesignAlertDialog getAlertDialog(Context mContext, String strTitle,
                                                           String strMessage, String strPositiveBtnText, DialogInterface.OnClickListener mPosListener) {
        return getAlertDialog(mContext, strTitle, strMessage, strPositiveBtnText, mPosListener, null, null, true);
    }

    /**
     * Same dialog with DialogInterface listeners: they get the dialog and BUTTON_POSITIVE or
     * BUTTON_NEGATIVE; a null listener closes the dialog.
     */
    public static MaterialDesignAlertDialog getAlertDialog(Context mContext, String strTitle,
                                                           String strMessage, String strPositiveBtnText, DialogInterface.OnClickListener mPosListener
            , String strNegativeBtnText, DialogInterface.OnClickListener mNegativeClick, boolean isCancelableOutside) {
        // A negative wrapper is made only when there is negative text, so null text leaves the
        // negative listener null as well.
        return getAlertDialog(mContext, strTitle, strMessage, strPositiveBtnText,
                toViewListener(mPosListener, DialogInterface.BUTTON_POSITIVE), strNegativeBtnText,
                strNegativeBtnText == null ? null : toViewListener(mNegativeClick, DialogInterface.BUTTON_NEGATIVE),
                Boolean.valueOf(isCancelableOutside));
    }

    /** The listener gets a DialogInterface whose dismiss() and cancel() close this dialog. */
    private static View.OnClickListener toViewListener(final DialogInterface.OnClickListener listener, final int which) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, clicking the button just closes the dialog.
                if (listener == null) {
                    dismiss();
                    return;
                }
                // Both cancel() and dismiss() go to the static dismiss(), which closes whichever
                // dialog is stored at that moment.
                listener.onClick(new DialogInterface() {
                    @Override
                    public void cancel() {
                        AlertDialogStub.dismiss();
                    }

                    @Override
                    public void dismiss() {
                        AlertDialogStub.dismiss();
                    }
                }, which);
            }
        };
    }

    /**
     * Does nothing when no dialog is stored, for example after dismiss().
     */
    public static void show() {
        if (mAlertDialog != null) {
            mAlertDialog.show();
        }
    }

    /**
     * Clears the field only while the dialog is showing, so a dialog that was built but never
     * shown stays stored.
     */
    public static void dismiss() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
    }

    /**
     * Unlike isShowing(), this reads the field directly, so it needs a dialog that was built and
     * not dismissed.
     */
    public static Boolean isDisplaying() {
        return mAlertDialog.isShowing();
    }


    public interface RadioButtionDialogClickListener {
        void onRadioButtionDialogClickListener(View v, int position);
    }

    /**
     * Returns the stored dialog without building a new one.
     */
    public static MaterialDesignAlertDialog create() {
        return mAlertDialog;
    }

    /**
     * Item clicks go to the caller's listener and the button only closes the dialog; the ListView
     * is returned so the caller can read its state, and the dialog still needs show().
     */
    public static ListView getListViewItems(Context mContext, String strTitle,
                                            String[] strItems, AdapterView.OnItemClickListener onItemClickListener) {


        // 2131165508: positive button text resource
        String strPositiveBtnText = mContext.getResources().getString(2131165508);
        ListView lv = new ListView(mContext);
        ArrayAdapter<String> adapater = new ArrayAdapter<>(mContext, 17367058, strItems);
        lv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lv.setAdapter(adapater);
        lv.setOnItemClickListener(onItemClickListener);
        // Single-choice mode lets the list keep one checked row.
        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mAlertDialog = getAlertDialog(mContext, strTitle, lv, strPositiveBtnText, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return lv;
    }

    public static void CreateRadioButtionDialog(final Context context, String alertdialogtitle, final TextView BindTextbox, String strmessage
            , final RadioButtionDialogClickListener listener, final int resArry) {
        // Reset so that a selection from an earlier dialog does not carry over.
        mSelectedposition = 0;
        String[] StrDataResource = context.getResources().getStringArray(resArry);
        // Each row the adapter reports as checked becomes the shared selection that the button
        // handler reads.
        AlertDialogRadioItem adapter = new AlertDialogRadioItem(context, Arrays.asList(StrDataResource), new AlertDialogRadioItem.ICheckPosition() {
            @Override
            public void onCheckPosition(int position) {
                mSelectedposition = position;
            }
        });
        if (BindTextbox != null) {
            adapter.setSelectedText(BindTextbox.getText());
            // indexOf matches the exact text: with items {"A","B","C"}, text "B" gives 1, while
            // empty or unknown text gives -1.
            mSelectedposition = Arrays.asList(StrDataResource).indexOf(BindTextbox.getText().toString());
        }
        Log.e("selected position", String.valueOf(mSelectedposition));

        // The strmessage argument is not used: the positive button text comes from a fixed resource.
        ListView lv = new ListView(context);
        lv.setAdapter(adapter);
        String strTitle = alertdialogtitle;
        String strPositiveBtnText = context.getResources().getString(2131165508);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The array is read again from resources when clicked, so the handler only needs
                // the resource id and the shared index.
                String[] StrDataResource = context.getResources().getStringArray(resArry);

                // A negative index is clamped to 0, so -1 selects the first item, here "A".
                PregnancyAppUtils.setTextViewValue(BindTextbox, StrDataResource[mSelectedposition < 0 ? 0 : mSelectedposition]);
                // The listener is called without a null check, so callers must pass one.
                listener.onRadioButtionDialogClickListener(v, mSelectedposition < 0 ? 0 : mSelectedposition);
                // Reset after confirming so that the next radio dialog starts from 0.
                mSelectedposition = 0;

            }
        };
        // The dialog is built and stored but not shown; the caller must call show().
        getAlertDialog(context, strTitle, lv, strPositiveBtnText, onClickListener, null, null, true);
    }
}
