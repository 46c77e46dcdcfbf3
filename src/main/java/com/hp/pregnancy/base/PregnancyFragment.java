/*
 * Base class for the app's fragments, with shared helpers for screen navigation and small input
 * dialogs. Static helpers swap a fragment into a container and record the swap on the back stack.
 * The resume and pause hooks tell the Facebook event logger when the app becomes active or
 * inactive. Other helpers open the help screen, wire the drawer button, and build two compact
 * dialogs placed near a given layout. Those dialogs send their button, editor, toggle and row
 * events to an AddNameDialogActionListener, always after the keyboard is closed and the dialog
 * dismissed.
 */
package com.hp.pregnancy.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.aress.permission.handler.PermissionHandlerConstants;
import com.facebook.appevents.AppEventsLogger;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.listeners.AddNameDialogActionListener;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;

/**
 * Subclasses inherit the app and permission constants through the two interfaces, and can use this
 * fragment as a click listener.
 */
public abstract class PregnancyFragment extends Fragment implements PregnancyAppConstants, PermissionHandlerConstants, View.OnClickListener {
    public PregnancyFragment() {
    }

    /**
     * Uses R.id.container, no arguments and a null tag and back stack name.
     */
    public static void replaceFragment(FragmentManager manager, Fragment mNew) {
        replaceFragment(manager, mNew, R.id.container, null, null);
    }

    /**
     * Same as the first overload, but attaches the given bundle as arguments.
     */
    public static void replaceFragment(FragmentManager manager, Fragment mNew, Bundle bundle) {
        replaceFragment(manager, mNew, R.id.container, bundle, null);
    }

    /**
     * Same as the first overload, but uses the name as both tag and back stack entry name.
     */
    public static void replaceFragment(FragmentManager manager, Fragment mNew, String backStateName) {
        replaceFragment(manager, mNew, R.id.container, null, backStateName);
    }

    /**
     * Replaces whatever fragment is in the container with mNew. backStateName serves as both the
     * fragment tag and the back stack entry name, and null is accepted for either. Any exception
     * is printed and swallowed, so the caller gets no signal when the transaction was not
     * committed. One such case is commit throwing IllegalStateException after the activity state
     * has been saved.
     */
    public static void replaceFragment(FragmentManager manager, Fragment mNew, int container, Bundle bundle, String backStateName) {
        final FragmentTransaction transaction = manager.beginTransaction();
        try {
            transaction.replace(container, mNew, backStateName);
            // A null bundle leaves mNew's existing arguments untouched. The arguments are set
            // before commit so the new fragment can read them when it is created.
            if (bundle != null) {
                mNew.setArguments(bundle);
            }
            // Because of this line, Back pops this transaction and restores the previous fragment
            // instead of leaving the screen.
            transaction.addToBackStack(backStateName);
            transaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * Empty default, so subclasses only override this when they register the fragment as a click
     * listener and handle the clicks.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with activateApp in onResume, so every subclass reports leaving and entering the
        // foreground without its own code.
        AppEventsLogger.deactivateApp(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        AppEventsLogger.activateApp(getActivity());
    }

    /**
     * Opens HelpViewScreen with "Info_menu.html" under the "filename" extra. The static backup
     * flag on LandingScreenPhoneActivity is cleared before the activity starts.
     */
    protected void openInfoScreen() {
        Bundle bundle = new Bundle();
        bundle.putString("filename", "Info_menu.html");
        final Intent intent = new Intent(getActivity(), HelpViewScreen.class);
        intent.putExtras(bundle);
        LandingScreenPhoneActivity.isDbBackupNeeded = false;
        getActivity().startActivity(intent);
    }

    /**
     * Same as the no-argument version, but the caller chooses the file name passed as "filename".
     */
    protected void openInfoScreen(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("filename", name);
        final Intent intent = new Intent(getActivity(), HelpViewScreen.class);
        intent.putExtras(bundle);
        LandingScreenPhoneActivity.isDbBackupNeeded = false;
        getActivity().startActivity(intent);
    }

    /**
     * The view must contain R.id.iv_drawer. The host activity must be a
     * LandingScreenPhoneActivity, or the cast throws on click. The drawer opens from the start
     * edge only when its layout is non-null.
     */
    public void setupDrawer(View view){
        view.findViewById(R.id.iv_drawer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(((LandingScreenPhoneActivity)getActivity()).drawerLayout!=null){
                    ((LandingScreenPhoneActivity)getActivity()).drawerLayout.openDrawer(Gravity.START);
                }
            }
        });
    }

    /**
     * Builds and shows a non-cancelable dialog for entering a name, sized to the screen and placed
     * relative to drawerLayout and rdo_add_name. The initial toggle state comes from gender. All
     * user actions go to the listener.
     */
    protected void showAddNameDialog(RelativeLayout drawerLayout, final ImageView rdo_add_name, String gender, final AddNameDialogActionListener listener){
        final Typeface helviticaLight = PregnancyConfiguration.getHelviticaLight(getActivity());

        final Dialog dialog = new Dialog(getActivity());

        // Pixel sizes used for the window size. For example, 1080x1920 gives a 594x1152 dialog at
        // 55% width and 60% height.
        int screenheight = getActivity().getResources().getDisplayMetrics().heightPixels;
        int screenwidth = getActivity().getResources().getDisplayMetrics().widthPixels;

        //removes the android default title bar
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Inflate the View from predefined .XML file
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View confirmationDialog =  inflater.inflate(R.layout.add_room_name, null);

        // Set the above view as parent view (for current dialog)
        dialog.setContentView(confirmationDialog);

        // Dialog  should not get autocancelled / disappear
        dialog.setCancelable(false);

        // Getting the parameters with desired modfication for the window of Dialog
        dialog.getWindow().setLayout((int) ((double) screenwidth * 0.55), (int) ((double) screenheight * 0.60));
        // Without the dim flag, the screen behind the dialog stays at full brightness.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Keeps the keyboard hidden when the dialog first appears, even though it contains an
        // EditText.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.TOP;
        // With gravity TOP, y is the offset from the top of the screen. A layout 200 px tall puts
        // the dialog at 177 px. A layout that has not been laid out yet has height 0, which gives
        // -23.
        params.y = drawerLayout.getHeight() - 23;
        // The x offset comes from the image's left edge using integer division. For example, left
        // 300 gives 300/3-12 = 88, and left 10 gives 3-12 = -9.
        params.x = (rdo_add_name.getLeft()/3)-12;
        int x = params.x;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        final LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.ll_keyboard);

        final Button cancel = (Button) dialog.findViewById(R.id.btn_cancel_name);
        cancel.setTypeface(helviticaLight);
        cancel.setPaintFlags(cancel.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is closed and the dialog dismissed before the listener runs. Cancel
                // passes null, not the field, so the listener cannot read the typed name here.
                PregnancyAppUtils.closeKeyboard(getContext(), view.getWindowToken());
                dialog.dismiss();
                listener.onCancelClick(null);
            }
        });

        TextView tv_enter_name = (TextView) dialog.findViewById(R.id.tv_enter_room_name);
        tv_enter_name.setTypeface(helviticaLight);
        tv_enter_name.setPaintFlags(tv_enter_name.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
        final EditText edt_custom_name = (EditText)dialog.findViewById(R.id.edt_custom_name);
        Button save = (Button) dialog.findViewById(R.id.btn_continue);
        save.setTypeface(helviticaLight);
        save.setPaintFlags(save.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PregnancyAppUtils.closeKeyboard(getContext(), view.getWindowToken());
                dialog.dismiss();
                // Passes the name field and the keyboard layout so the listener can read the
                // entered name.
                listener.onSaveClick(edt_custom_name,layout);
            }
        });
        edt_custom_name.setTypeface(helviticaLight, Typeface.ITALIC);
        edt_custom_name.setPaintFlags(edt_custom_name.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

        edt_custom_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView textView, int actionId, KeyEvent keyEvent) {
                // The listener's return value decides whether the editor action counts as handled.
                return listener.onEditorAction(textView,actionId,keyEvent,edt_custom_name, layout);
            }
        });
        //check if the baby gender is male or female and accordingly shows the checked state image
        final ToggleButton toggleBtn = (ToggleButton) dialog.findViewById(R.id.btn_gender_check);
        // Only "boy", in any letter case, starts the toggle checked with the "on" background.
        // Every other value starts it unchecked, and a null gender throws a NullPointerException.
        if (gender.equalsIgnoreCase("boy")) {
            toggleBtn.setChecked(true);
            toggleBtn.setBackgroundResource(R.drawable.btn_gender_toggle);
        }
        else
        {
            toggleBtn.setChecked(false);
            toggleBtn.setBackgroundResource(R.drawable.btn_gender_toggle_off);
        }

        // The listener is attached after the initial setChecked, so setting the starting state
        // does not fire onCheckedChange.
        toggleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedChange(buttonView,isChecked);
            }
        });


        dialog.show();
    }

    /**
     * Uses the same window setup as showAddNameDialog with a shop item layout. It adds a tappable
     * selection row whose text is selectText, and optionally a tick icon.
     */
    protected void showAddShopItemDialog(RelativeLayout drawerLayout, final ImageView rdo_add_name, boolean showTickIcon, String selectText, final AddNameDialogActionListener listener){
        final Typeface helviticaLight = PregnancyConfiguration.getHelviticaLight(getActivity());

        final Dialog dialog = new Dialog(getActivity());

        int screenheight = getActivity().getResources().getDisplayMetrics().heightPixels;
        int screenwidth = getActivity().getResources().getDisplayMetrics().widthPixels;

        //removes the android default title bar
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Inflate the View from predefined .XML file
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View confirmationDialog =  inflater.inflate(R.layout.shop_item_dialog_layout, null);

        // Set the above view as parent view (for current dialog)
        dialog.setContentView(confirmationDialog);

        // Dialog  should not get autocancelled / disappear
        dialog.setCancelable(false);

        // Getting the parameters with desired modfication for the window of Dialog
        dialog.getWindow().setLayout((int) ((double) screenwidth * 0.55), (int) ((double) screenheight * 0.60));
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.TOP;
        // Same placement as in the name dialog: 23 px above the bottom edge of drawerLayout,
        // counted from the top of the screen.
        params.y = drawerLayout.getHeight() - 23;
        params.x = (rdo_add_name.getLeft()/3)-12;
        int x = params.x;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        final LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.layout);

        TextView tv_select = (TextView) dialog.findViewById(R.id.tv_select);
        tv_select.setTypeface(helviticaLight);
        tv_select.setPaintFlags(tv_select.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
        final EditText edt_custom_name = (EditText)dialog.findViewById(R.id.edt_select);
        edt_custom_name.setTypeface(helviticaLight, Typeface.ITALIC);
        edt_custom_name.setPaintFlags(edt_custom_name.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

        edt_custom_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView textView, int actionId, KeyEvent keyEvent) {
                return listener.onEditorAction(textView,actionId,keyEvent,edt_custom_name, layout);
            }
        });


        final Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        cancel.setTypeface(helviticaLight);
        cancel.setPaintFlags(cancel.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PregnancyAppUtils.closeKeyboard(getContext(), view.getWindowToken());
                dialog.dismiss();
                // Unlike the name dialog, cancel here passes the edit field to the listener.
                listener.onCancelClick(edt_custom_name);
            }
        });

        Button save = (Button) dialog.findViewById(R.id.btn_continue);
        save.setTypeface(helviticaLight);
        save.setPaintFlags(save.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PregnancyAppUtils.closeKeyboard(getContext(), view.getWindowToken());
                dialog.dismiss();
                // Save hands over the field and layout after the dialog is dismissed, so the
                // listener acts on the values but not on the dialog.
                listener.onSaveClick(edt_custom_name,layout);
            }
        });
        final TextView edt_select_value = (TextView) dialog.findViewById(R.id.edt_select_value);
        edt_select_value.setTypeface(helviticaLight);
        edt_select_value.setPaintFlags(edt_select_value.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
        RelativeLayout rl_select_value = (RelativeLayout) dialog.findViewById(R.id.rl_select_value);
        rl_select_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row passes the input and the value view, so the listener can fill in
                // a chosen value while the dialog stays open.
                listener.onSelectionLayout(edt_custom_name,edt_select_value);
            }
        });

        // When the flag is false, the layout's own image for option_one stays unchanged.
        if (showTickIcon)
        {
            ImageView initial_check = (ImageView) dialog.findViewById(R.id.option_one);
            initial_check.setImageResource(R.drawable.ic_done_grey_18dp);
        }

        // Sets the shown value last, after every listener and style has been set.
        edt_select_value.setText(selectText);


        dialog.show();
    }
}
