/*
 * Shows a form for a contact's name, profession and phone number, where the profession is picked
 * in a dialog from a lowercased resource list. onCreateView inflates the layout, and initUI styles
 * the labels, fields and buttons with one light typeface and routes their click and editor events
 * back to this fragment. Each click first hides the soft keyboard; cancel then pops the back
 * stack, and the profession field opens the picker.
 */
package com.hp.pregnancy.lite.more.phone;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyConfiguration;

/**
 * Screen for entering a contact's name, profession and phone number
 */

public class AddPhoneNumberScreen extends PregnancyFragment implements View.OnClickListener, OnEditorActionListener {
    private TextView headerText, titleText, nameText, professionText, numberText;
    private View mMainView;
    private EditText nameVal;
    private TextView numberVal;
    TextView professionVal;
    private Button cancelBtn, saveBtn;
    String[] professionArray;
    private InputMethodManager imm;

    /**
     * Init UI
     */
    private void initUI() {
        Typeface tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
        professionArray = getActivity().getResources().getStringArray(R.array.profession_list);
        // The entries are lowercased in place, so the default shown in the profession field and
        // each picker row use the lowercase form.
        for (int i = 0; i < professionArray.length; i++) {
            professionArray[i] = professionArray[i].toLowerCase();

        }
        titleText = (TextView) mMainView.findViewById(R.id.title_text);
        titleText.setTypeface(tfLight);
        titleText.setPaintFlags(titleText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        nameText = (TextView) mMainView.findViewById(R.id.name_text);
        nameText.setTypeface(tfLight);
        nameText.setPaintFlags(nameText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        professionText = (TextView) mMainView.findViewById(R.id.profession_text);
        professionText.setTypeface(tfLight);
        professionText.setPaintFlags(professionText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        numberText = (TextView) mMainView.findViewById(R.id.number_text);
        numberText.setTypeface(tfLight);
        numberText.setPaintFlags(numberText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        nameVal = (EditText) mMainView.findViewById(R.id.name_value);
        nameVal.setTypeface(tfLight);
        nameVal.setPaintFlags(nameVal.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        professionVal = (TextView) mMainView.findViewById(R.id.profession_value);
        // The field starts on the first profession, so profession_list must not be empty.
        professionVal.setText(professionArray[0]);
        professionVal.setTypeface(tfLight);
        professionVal.setPaintFlags(professionVal.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        professionVal.setOnClickListener(this);

        numberVal = (TextView) mMainView.findViewById(R.id.number_value);
        numberVal.setTypeface(tfLight);
        numberVal.setPaintFlags(numberVal.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        // Editor actions on the number field are sent to onEditorAction.
        numberVal.setOnEditorActionListener(this);

        headerText = (TextView) mMainView.findViewById(R.id.heading_text);
        headerText.setTypeface(tfLight);
        headerText.setPaintFlags(headerText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        cancelBtn = (Button) mMainView.findViewById(R.id.cancel_btn);
        cancelBtn.setTypeface(tfLight);
        cancelBtn.setPaintFlags(cancelBtn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        cancelBtn.setOnClickListener(this);

        saveBtn = (Button) mMainView.findViewById(R.id.save_btn);
        saveBtn.setTypeface(tfLight);
        saveBtn.setPaintFlags(saveBtn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        saveBtn.setOnClickListener(this);


    }

    /**
     * Show available profession type list
     */
    @SuppressWarnings("rawtypes")
    private void showAvailableProfessionTypeList() {

        // The adapter shows the same lowercased professionArray, so a tapped row position maps
        // directly to professionArray[position] in the click handler.
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, professionArray);

        ListView listView = new ListView(getActivity());

        listView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listView.setAdapter(adapter);

        // The list view is handed to AlertDialogStub before the item listener is set and show is
        // called. The dialog is reached only through the stub's static methods, so the listener
        // dismisses it the same way.
        AlertDialogStub.getAlertDialog(getActivity(), null, listView, null, null);

        listView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                professionVal.setText(professionArray[position]);
                AlertDialogStub.dismiss();
            }
        });
        AlertDialogStub.show();
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any branch runs, using the focused view's window token;
        // when nothing has focus, this step is skipped.
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = getActivity().getCurrentFocus();
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getApplicationWindowToken(), 0);
        }
        if (v == cancelBtn) {
            // Cancel returns to the previous fragment, and the entered values are not stored
            // anywhere.
            getFragmentManager().popBackStack();
        } else if (v == professionVal) {
            showAvailableProfessionTypeList();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.add_phone_number_screen, container, false);
        initUI();
        return mMainView;
    }



    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the action unconsumed, so the default handling for the key or IME
        // action still runs.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.setScreen("Phone");
    }
}
