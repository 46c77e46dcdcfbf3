/*
 * Shows a modal dialog with a spinning image and an optional message. The static show helper
 * builds the dialog, stores the message and shows it. The first show runs onCreate, which inflates
 * the layout, finds the image and message views and applies the stored message. The overridden
 * show then starts the image turning. Because the views exist only after onCreate, a setMessage
 * call made earlier just stores the text for onCreate to apply.
 */
package com.hp.pregnancy.customviews;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.hp.pregnancy.util.PregnancyConfiguration;

/**
 * The Class ProgressDialog is a custom typeface of a Dialog Screen displaying a progress bar.
 */
public class ProgressDialog extends Dialog {

    /** The context. */
    Context context;

    /** The image view. */
    private ImageView imageView;

    /** The message view. */
    private TextView messageView;

    /** The message. */
    private String message;

    /**
     * Instantiates a new progress dialog.
     *
     * @param context the context
     */
    public ProgressDialog(Context context) {
        // Both constructors use the same dialog theme, centre the window horizontally and clear
        // the title and cancel listener; this one also blocks dismissal by back press or outside
        // touch.
        super(context, 2131362127);
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wmlp);
        this.context = context;
        setTitle(null);
        setCancelable(false);
        setOnCancelListener(null);
    }

    /**
     * Same as the other constructor except that the caller chooses whether the dialog can be
     * cancelled.
     */
    public ProgressDialog(Context context,boolean isCancelable) {
        super(context, 2131362127);
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wmlp);
        this.context = context;
        setTitle(null);
        setCancelable(isCancelable);
        setOnCancelListener(null);
    }

    /**
     * Show.
     *
     * @param context the context
     * @param title the title
     * @param message the message
     * @return the pregnancy progress dialog
     */
    public static ProgressDialog show(Context context, String title, String message) {
        @SuppressWarnings("all")
        ProgressDialog dialog = new ProgressDialog(context);
        // A null or empty title leaves the title cleared by the constructor.
        if ((title != null) && (!title.isEmpty())) {
            dialog.setTitle(title);
        }
        dialog.setMessage(message);
        dialog.show();
        return dialog;
    }

    /* (non-Javadoc)
     * @see android.app.Dialog#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        final Typeface mFont = PregnancyConfiguration.getHelviticaLight(context);
        setContentView(2130903250);
        imageView = (ImageView) findViewById(2131624997);
        messageView = (TextView) findViewById(2131624998);
        messageView.setTypeface(mFont);
        messageView.setPaintFlags(messageView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        // A null or empty message hides the message view instead of showing blank text.
        if ((messageView != null) && (message != null) && (!message.isEmpty())) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        } else if (messageView != null) {
            messageView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the message.
     *
     * @param message the new message
     */
    public void setMessage(String message) {
        this.message = message;
        // Before onCreate has run, messageView is null, so only the field is updated.
        if ((messageView != null) && (this.message != null) && (!this.message.isEmpty())) {
            messageView.setText(this.message);
            messageView.setVisibility(View.VISIBLE);
        } else if (messageView != null) {
            messageView.setVisibility(View.GONE);
        }

    }

    /**
     * Show.
     */
    @Override
    public void show() {
        // super.show must come first because it triggers onCreate, which assigns imageView; the
        // image then turns once every 1.5 seconds around its centre, at constant speed, without
        // end.
        super.show();
        RotateAnimation anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(1500);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        imageView.setAnimation(anim);
        imageView.startAnimation(anim);
    }
}
