// Stand-in for me.drakeet.materialdialog.MaterialDesignAlertDialog (a material-style alert dialog with a chainable builder
// API, as in drakeet's MaterialDialog). A plain Dialog holds a title, a message or content view and up to two buttons; a
// button runs its listener and leaves closing the dialog to it.
package me.drakeet.materialdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialDesignAlertDialog {

    private final Dialog mDialog;
    private final TextView mTitleView;
    private final TextView mMessageView;
    private final FrameLayout mContentFrame;
    private final Button mPositiveButton;
    private final Button mNegativeButton;

    public MaterialDesignAlertDialog(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (24 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding / 3);

        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.parseColor("#212121"));
        mTitleView.setTextSize(20);
        mTitleView.setVisibility(View.GONE);
        root.addView(mTitleView);

        mMessageView = new TextView(context);
        mMessageView.setTextColor(Color.parseColor("#616161"));
        mMessageView.setTextSize(16);
        mMessageView.setPadding(0, padding / 2, 0, 0);
        mMessageView.setVisibility(View.GONE);
        root.addView(mMessageView);

        mContentFrame = new FrameLayout(context);
        mContentFrame.setVisibility(View.GONE);
        root.addView(mContentFrame);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, padding / 2, 0, 0);
        mNegativeButton = newButton(context, buttons);
        mPositiveButton = newButton(context, buttons);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private static Button newButton(Context context, LinearLayout parent) {
        Button button = new Button(context);
        button.setTextColor(Color.parseColor("#00796B"));
        button.setBackgroundColor(Color.parseColor("#E0F2F1"));
        button.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) (8 * context.getResources().getDisplayMetrics().density);
        parent.addView(button, params);
        return button;
    }

    private MaterialDesignAlertDialog setButton(Button button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(listener);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public MaterialDesignAlertDialog setTitle(CharSequence title) {
        mTitleView.setText(title);
        mTitleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public MaterialDesignAlertDialog setMessage(CharSequence message) {
        mMessageView.setText(message);
        mMessageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public MaterialDesignAlertDialog setContentView(View view) {
        mContentFrame.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mContentFrame.addView(view);
        }
        mContentFrame.setVisibility(view == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public MaterialDesignAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(mPositiveButton, text, listener);
    }

    public MaterialDesignAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(mNegativeButton, text, listener);
    }

    public MaterialDesignAlertDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** Sets whether the dialog can be cancelled (sic: the library's own name). */
    public MaterialDesignAlertDialog setCancele(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
