/*
 * Builds one HTML report of the user's pregnancy records and passes it to ShareUtils.shareViaMail
 * when the share view is tapped. onCreateView gets the preferences and data-manager singletons,
 * binds the share view and calls setData, which caches the week offset, the current time in
 * seconds and the weight unit that the later formatting reads. shareMail walks the sections in a
 * fixed order: weights, birth plan, appointments, phone book, shopping, hospital bag, to-dos,
 * favourite names, kicks, contractions and week notes. Each section appends bold headers and
 * <br/>-separated lines to a single StringBuilder. onResume reshapes the hosting activity's header
 * and routes its back icon to onClick, which pops the back stack.
 */
package com.hp.pregnancy.menudrawer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.BaseFragmentWithDrawer;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dao.BabyNamesDao;
import com.hp.pregnancy.dao.ContractionDao;
import com.hp.pregnancy.dao.KickDao;
import com.hp.pregnancy.dao.PhoneDao;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.BirthPlan;
import com.hp.pregnancy.model.FavortieBabyName;
import com.hp.pregnancy.model.HospitalBag;
import com.hp.pregnancy.model.MyAppointment;
import com.hp.pregnancy.model.MyWeight;
import com.hp.pregnancy.model.Phone;
import com.hp.pregnancy.model.Shopping;
import com.hp.pregnancy.model.ToDo;
import com.hp.pregnancy.model.WeekNote;
import com.hp.pregnancy.util.DateTimeUtils;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.ShareUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;

/**
 * Fields below are filled in onCreateView and setData, so shareMail, getWeek and onClick's share
 * branch only work after the view has been created.
 */
public class ShareAndExport extends BaseFragmentWithDrawer implements
        PregnancyAppConstants {
    /**
     * The share view from the layout; this fragment is its click listener, so taps reach onClick.
     */
    private TextView mShareAndExport;
    /**
     * Preferences singleton, read for the week display setting and the stored due date; it is
     * assigned in onCreateView before setData uses it.
     */
    private PregnancyAppSharedPrefs mAppPrefs;
    /**
     * Data manager that supplies every record list in the report except phones and favourite baby
     * names, which come from their own DAOs.
     */
    private PregnancyAppDataManager mPregDataManager;
    /**
     * Current Unix time in whole seconds as a string, captured once in setData and used as the
     * fallback wherever the DueDate preference is missing.
     */
    private String currentTime;
    /**
     * Either 0 or 1; it is added to every pregnancy week that getWeek computes.
     */
    private int weekIncrement;
    /**
     * Unit string from PregnancyAppUtils.getWeightUnit, compared case-insensitively against LB and
     * ST by the formatting branches.
     */
    private String weightUnit;
    /**
     * False only for LB or ST; together with weightUnit it selects kilograms, pounds or the stone
     * conversion.
     */
    private boolean isKg;

    /**
     * Binds the share view; R.id.share must exist in the inflated layout, since setOnClickListener
     * is called on the lookup result without a null check.
     */
    private void initUI(final View view) {
        mShareAndExport = (TextView) view.findViewById(R.id.share);
        mShareAndExport.setOnClickListener(this);

    }

    /**
     * Caches values that getWeek and shareMail read, so it must run before either; onCreateView
     * calls it only after both singletons are assigned.
     */
    private void setData() {
        String key = mAppPrefs.getAppPrefs().getString("Show week",
                "");
        // Only the exact, case-sensitive value Current gives an offset of 1, and a missing
        // preference reads as an empty string and gives 0. A computed count of 20 is therefore
        // shown as 21 under Current and as 20 otherwise.
        if (key.equals("Current")) {
            weekIncrement = 1;
        } else {
            weekIncrement = 0;
        }

        // Integer division drops the milliseconds, for example 1700000000999 ms becomes the string
        // "1700000000".
        currentTime = "" + System.currentTimeMillis()
                / 1000L;
        weightUnit = PregnancyAppUtils.getWeightUnit(mPregDataManager);
        // Any unit other than LB or ST, including an unexpected string, counts as kilograms;
        // getWeightUnit must return non-null, because equalsIgnoreCase is called on its result.
        if (weightUnit.equalsIgnoreCase("LB") || weightUnit.equalsIgnoreCase("ST")) {
            isKg = false;
        } else {
            isKg = true;
        }

    }

    /**
     * Turns a yyyy-MM-dd string into the MMM dd, yyyy form shown in the mail; the output month
     * name follows the device's default locale, because fmtOut is built without one.
     */
    public String datetoFormattedDate(final String date) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        Date dateObj = new Date();
        try {
            // On a ParseException the error is only printed and dateObj keeps the instant it was
            // created with, so the current date is shown in place of the bad value.
            dateObj = fmt.parse(date);
        } catch (final ParseException e) {

            e.printStackTrace();
        }
        SimpleDateFormat fmtOut = new SimpleDateFormat(
                "MMM dd, yyyy");
        return fmtOut.format(dateObj);

    }

    /**
     * Returns the pregnancy week for a yyyy-MM-dd date as a string: the count that
     * PregnancyAppUtils.pastWeeksFromSelectedDate gives for the stored DueDate and that date, plus
     * weekIncrement.
     */
    public String getWeek(final String date) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        Date dateObj = new Date();
        try {
            // As in datetoFormattedDate, an unparsable date falls back to the current moment
            // instead of failing the call.
            dateObj = fmt.parse(date);
        } catch (final ParseException e) {

            e.printStackTrace();
        }
        // The Calendar round trip keeps the same instant; it is then wrapped as a Joda DateTime
        // for the utility call.
        Calendar calender = Calendar.getInstance();
        calender.setTime(dateObj);
        DateTime selectedDateTime = new DateTime(calender.getTime());
        // With no stored due date, the DueDate lookup yields currentTime, so the current time in
        // seconds is passed as the due date.
        String PregnancyWeek = ""
                + (PregnancyAppUtils.pastWeeksFromSelectedDate(
                "" + mAppPrefs.getAppPrefs().getString("DueDate", currentTime),
                selectedDateTime) + weekIncrement);

        return PregnancyWeek;

    }

    /**
     * Runs the base class click handling first, then dispatches on the view id; the back icon
     * reaches here because onResume sets this fragment as its listener.
     */
    @Override
    public void onClick(final View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.back_icon:
                // Pops the top back-stack entry, leaving this screen.
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.share:
                // Builds and sends the whole report synchronously inside the click callback.
                shareMail();
                break;
            default:
                break;
        }
    }

    /**
     * Inflates without attaching, because the container attaches the returned view. The setup
     * order matters: setData reads both singletons, so they are fetched before it is called.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.share_and_export, container,
                false);
        // A clickable root consumes taps, so they do not fall through to views underneath this
        // fragment.
        view.setClickable(true);
        mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
        mPregDataManager = PregnancyAppDataManager
                .getSingleInstance(getActivity());
        initUI(view);
        setData();
        return view;
    }

    /**
     * Runs each time the screen becomes visible: it records the analytics screen, hides the host's
     * header view and close toggle, sets the title, and shows the back icon wired to onClick. The
     * host must be a LandingScreenPhoneActivity, otherwise the casts throw ClassCastException, and
     * each header view is null-checked separately.
     */
    @Override
    public void onResume() {

        super.onResume();
        AnalyticsManager.setScreen("Side Menu", "Share and Export");
        if (((LandingScreenPhoneActivity) getActivity()).mHeaderView != null) {
            ((LandingScreenPhoneActivity) getActivity()).mHeaderView
                    .setVisibility(View.GONE);
        }
        if (((LandingScreenPhoneActivity) getActivity()).mHeaderTitle != null) {
            ((LandingScreenPhoneActivity) getActivity()).mHeaderTitle
                    .setText(R.string.share_and_export);
        }
        if (((LandingScreenPhoneActivity) getActivity()).mBackIcon != null) {
            ((LandingScreenPhoneActivity) getActivity()).mBackIcon
                    .setVisibility(View.VISIBLE);
            ((LandingScreenPhoneActivity) getActivity()).mBackIcon
                    .setOnClickListener(this);
        }
        if (((LandingScreenPhoneActivity) getActivity()).toggle_button_close != null) {
            ((LandingScreenPhoneActivity) getActivity()).toggle_button_close
                    .setVisibility(View.GONE);
        }
    }

    /**
     * All sections run inside one try block, so an exception anywhere, such as a non-numeric
     * DueDate or timestamp string, is printed and nothing is shared. Every empty section uses the
     * same no_weight_reading_logged string as its fallback text.
     */
    public void shareMail() {
        try {
            // label and CATEGORY_LABEL line up by index: CATEGORY_LABEL[j] is the text given to
            // the birth-plan query and label[j] is the header printed for its items. They use
            // different resources only at indices 2 and 8.
            int nSize = 15;
            // Section headers shown in the mail for each birth plan category
            String[] label = new String[nSize];
            label[0] = getActivity().getResources().getString(
                    R.string.myBirthPlan_birth_env);
            label[1] = getActivity().getResources().getString(
                    R.string.birth_plan_pain_birth);
            label[2] = getActivity().getResources().getString(
                    R.string.myBirthPlan_caesarean_birth);
            label[3] = getActivity().getResources().getString(
                    R.string.birth_plan_foetal_monitoring);
            label[4] = getActivity().getResources().getString(
                    R.string.birth_plan_induction);
            label[5] = getActivity().getResources().getString(
                    R.string.birth_plan_pain_relief);
            label[6] = getActivity().getResources().getString(
                    R.string.birth_plan_tearing_episiotomy);
            label[7] = getActivity().getResources().getString(
                    R.string.birth_plan_during_labour);
            label[8] = getActivity().getResources().getString(
                    R.string.birth_plan_caesarean_birth);
            label[9] = getActivity().getResources().getString(
                    R.string.birth_plan_delivery);
            label[10] = getActivity().getResources().getString(
                    R.string.birth_plan_birthing_equipment);
            label[11] = getActivity().getResources().getString(
                    R.string.birth_plan_after_delivery);
            label[12] = getActivity().getResources().getString(
                    R.string.birth_plan_umbilical_cord);
            label[13] = getActivity().getResources().getString(
                    R.string.birth_plan_feeding);
            label[14] = getActivity().getResources().getString(
                    R.string.campaign);

            // Category names used to query the birth plan table
            String[] CATEGORY_LABEL = new String[nSize];
            CATEGORY_LABEL[0] = getActivity().getResources().getString(
                    R.string.myBirthPlan_birth_env);
            CATEGORY_LABEL[1] = getActivity().getResources().getString(
                    R.string.birth_plan_pain_birth);
            CATEGORY_LABEL[2] = getActivity().getResources().getString(
                    R.string.birth_plan_category_fetal);
            CATEGORY_LABEL[3] = getActivity().getResources().getString(
                    R.string.birth_plan_foetal_monitoring);
            CATEGORY_LABEL[4] = getActivity().getResources().getString(
                    R.string.birth_plan_induction);
            CATEGORY_LABEL[5] = getActivity().getResources().getString(
                    R.string.birth_plan_pain_relief);
            CATEGORY_LABEL[6] = getActivity().getResources().getString(
                    R.string.birth_plan_tearing_episiotomy);
            CATEGORY_LABEL[7] = getActivity().getResources().getString(
                    R.string.birth_plan_during_labour);
            CATEGORY_LABEL[8] = getActivity().getResources().getString(
                    R.string.birth_plan_category_caesarean);
            CATEGORY_LABEL[9] = getActivity().getResources().getString(
                    R.string.birth_plan_delivery);
            CATEGORY_LABEL[10] = getActivity().getResources().getString(
                    R.string.birth_plan_birthing_equipment);
            CATEGORY_LABEL[11] = getActivity().getResources().getString(
                    R.string.birth_plan_after_delivery);
            CATEGORY_LABEL[12] = getActivity().getResources().getString(
                    R.string.birth_plan_umbilical_cord);
            CATEGORY_LABEL[13] = getActivity().getResources().getString(
                    R.string.birth_plan_feeding);
            CATEGORY_LABEL[14] = getActivity().getResources().getString(
                    R.string.campaign);

            // Second argument to getAllBirthPlanData, paired with CATEGORY_LABEL by index;
            // CATEGORY_LABEL's length bounds the loop that reads it.
            String[] NUMERIC_LEVEL_1 = new String[17];
            NUMERIC_LEVEL_1[0] = "Environment";
            NUMERIC_LEVEL_1[1] = "Companions";
            NUMERIC_LEVEL_1[2] = "Fetal monitoring";
            NUMERIC_LEVEL_1[3] = "Photos & videos";
            NUMERIC_LEVEL_1[4] = "Induction";
            NUMERIC_LEVEL_1[5] = "Pain relief";
            NUMERIC_LEVEL_1[6] = "Tearing & episiotomy";
            NUMERIC_LEVEL_1[7] = "During labour";
            NUMERIC_LEVEL_1[8] = "Caesarean birth";
            NUMERIC_LEVEL_1[9] = "Delivery";
            NUMERIC_LEVEL_1[10] = "Birthing equipment";
            NUMERIC_LEVEL_1[11] = "After delivery";
            NUMERIC_LEVEL_1[12] = "Umbilical cord";
            NUMERIC_LEVEL_1[13] = "Feeding";
            NUMERIC_LEVEL_1[14] = "Other";
            NUMERIC_LEVEL_1[15] = "Foetal monitoring";
            NUMERIC_LEVEL_1[16] = "Caesarean birth";

            // Localised shopping category names, printed as headers and aligned by index with the
            // query keys in ARRAY_MY_SHOPPING_LABEL.
            String[] ARRAY_MY_SHOPPING_DATA = new String[11];
            ARRAY_MY_SHOPPING_DATA[0] = getResources().getString(
                    R.string.shopping_category_baby_care);
            ARRAY_MY_SHOPPING_DATA[1] = getResources().getString(
                    R.string.shopping_category_bottle_feeding);
            ARRAY_MY_SHOPPING_DATA[2] = getResources().getString(
                    R.string.shopping_category_breast_feeding);
            ARRAY_MY_SHOPPING_DATA[3] = getResources().getString(
                    R.string.shopping_category_changing);
            ARRAY_MY_SHOPPING_DATA[4] = getResources().getString(
                    R.string.shopping_category_clothing);
            ARRAY_MY_SHOPPING_DATA[5] = getResources().getString(
                    R.string.shopping_category_furniture);
            ARRAY_MY_SHOPPING_DATA[6] = getResources().getString(
                    R.string.shopping_category_safety);
            ARRAY_MY_SHOPPING_DATA[7] = getResources().getString(
                    R.string.shopping_category_sleeping);
            ARRAY_MY_SHOPPING_DATA[8] = getResources().getString(
                    R.string.shopping_category_toys);
            ARRAY_MY_SHOPPING_DATA[9] = getResources().getString(
                    R.string.shopping_category_travel);
            ARRAY_MY_SHOPPING_DATA[10] = getResources().getString(
                    R.string.campaign);

            // Fixed English keys passed to getAllShoppingData; items found for key k are printed
            // under ARRAY_MY_SHOPPING_DATA[k].
            String[] ARRAY_MY_SHOPPING_LABEL = new String[11];
            ARRAY_MY_SHOPPING_LABEL[0] = "baby care";
            ARRAY_MY_SHOPPING_LABEL[1] = "bottle feeding";
            ARRAY_MY_SHOPPING_LABEL[2] = "breast feeding";
            ARRAY_MY_SHOPPING_LABEL[3] = "changing";
            ARRAY_MY_SHOPPING_LABEL[4] = "clothing";
            ARRAY_MY_SHOPPING_LABEL[5] = "furniture";
            ARRAY_MY_SHOPPING_LABEL[6] = "safety";
            ARRAY_MY_SHOPPING_LABEL[7] = "sleeping";
            ARRAY_MY_SHOPPING_LABEL[8] = "toys";
            ARRAY_MY_SHOPPING_LABEL[9] = "travel";
            ARRAY_MY_SHOPPING_LABEL[10] = "other";

            // Hospital bag query keys, paired by index with the localised headers in category.
            String[] numCategory = new String[3];
            numCategory[0] = "mum";
            numCategory[1] = "partner";
            numCategory[2] = "baby";

            String[] category = new String[3];
            category[0] = getResources().getString(
                    R.string.hospital_bag_category_mum);
            category[1] = getResources().getString(
                    R.string.hospital_bag_category_partner);
            category[2] = getResources().getString(
                    R.string.hospital_bag_category_baby);

            // The order of appends to this builder is the order in which sections appear in the
            // mail, and most sections start with <br/><br/> and a bold title.
            StringBuilder builder = new StringBuilder();
            String tempString = "<b>"
                    + getResources().getString(R.string.export_my_record)
                    + "</b>";
            builder.append(tempString);
            tempString = "<br/>"
                    + "<a href=\"https://www.sample-studio.example\">"
                    + "Sample Studio"
                    + "</a>";
            builder.append(tempString);

            tempString = "<br/><br/>" + "<b>"
                    + getResources().getString(R.string.my_weight) + "</b>";
            builder.append(tempString);

            // The weight window is derived from the DueDate preference, or from currentTime if it
            // is missing, parsed as a long. A non-numeric stored value throws here and aborts the
            // whole export.
            Date minDate = PregnancyAppUtils.minDateForWeight(""
                    + Long.parseLong(mAppPrefs.getAppPrefs().getString(
                    "DueDate", currentTime))).getTime();
            Date maxDate = PregnancyAppUtils.maxDateForWeight(""
                    + Long.parseLong(mAppPrefs.getAppPrefs().getString(
                    "DueDate", currentTime))).getTime();
            // Both bounds are formatted with a fixed English locale instead of the device default
            // before they are passed to getAllWeights.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            String startDate = sdf.format(minDate);
            String endDate = sdf.format(maxDate);
            ArrayList<MyWeight> weightList = mPregDataManager.getAllWeights(
                    startDate, endDate);
            // Each weight entry produces four lines in order: date, pregnancy week, weight and
            // cumulative change.
            if (weightList.size() > 0) {
                for (int i = 0; i < weightList.size(); i++) {
                    String tempText = "";
                    tempText = "";
                    // Weight text by unit: LB converts the stored kilograms with kgToLbs,
                    // kilograms are shown as stored, and any other non-kg unit goes through
                    // kgToStones.
                    if (!isKg && weightUnit != null
                            && weightUnit.equalsIgnoreCase("LB")) {
                        tempText = PregnancyAppUtils.kgToLbs(weightList.get(i)
                                .getWeightKgText().toString())
                                + " "
                                + getActivity().getResources().getString(
                                R.string.lbs);
                    } else if (isKg) {
                        // Whole kilogram values get a .0 suffix, so every kg reading shows a
                        // decimal: 62 becomes "62.0" while 62.5 is left unchanged.
                        if (!weightList.get(i).getWeightKgText().toString()
                                .contains(".")) {
                            tempText = weightList.get(i).getWeightKgText() + ".0" + " "
                                    + getActivity().getResources().getString(
                                    R.string.kgs);
                        } else {
                            tempText = weightList.get(i).getWeightKgText() + " "
                                    + getActivity().getResources().getString(
                                    R.string.kgs);
                        }

                    } else {
                        tempText = PregnancyAppUtils.kgToStones(
                                weightList.get(i).getWeightKgText() + "") + " "
                                + getResources().getString(R.string.lbs);
                    }
                    String tempChange = "";
                    tempChange = "";
                    if (!isKg && weightUnit != null
                            && weightUnit.equalsIgnoreCase("LB")) {
                        // In pounds the cumulative change keeps its sign, as in kilograms.
                        tempChange = PregnancyAppUtils.kgToLbs(weightList.get(i)
                                .getChangeText() + "");
                    } else if (isKg) {
                        // Change values without a decimal point get .0 appended; others go through
                        // #0.0, which keeps one place and a leading zero, for example 1.37 becomes
                        // "1.4" and .5 would print as "0.5".
                        if (!(weightList.get(i).getChangeText() + "")
                                .contains(".")) {
                            tempChange = (weightList.get(i).getChangeText() + ".0");
                        } else {
                            DecimalFormat df = new DecimalFormat("#0.0");
                            tempChange = df.format(weightList.get(i)
                                    .getChangeText());
                        }
                    } else {
                        tempChange = PregnancyAppUtils
                                .kgToStones(weightList.get(i).getChangeText()
                                        + "")
                                + " "
                                + getResources().getString(R.string.lbs);
                    }
                    // getDateMonthText must be yyyy-MM-dd for both datetoFormattedDate and
                    // getWeek, otherwise both fall back to the current date.
                    String date = weightList.get(i).getDateMonthText();

                    date = datetoFormattedDate(date);
                    tempString = "<br/><br/>" + "<b>"
                            + getResources().getString(R.string.option_dates)
                            + "</b>" + " - " + date + ",";
                    builder.append(tempString);
                    // Re-reads the raw date, because date now holds the display form, which
                    // getWeek cannot parse.
                    date = weightList.get(i).getDateMonthText();
                    date = getWeek(date);

                    tempString = "<br/><b>"
                            + getResources().getString(R.string.report_weeks)
                            + "</b>" + " - " + date + ",";
                    builder.append(tempString);
                    tempString = "<br/><b>"
                            + getResources().getString(R.string.generic_weight)
                            + "</b>" + " - " + tempText + ",";
                    builder.append(tempString);
                    tempString = "<br/><b>"
                            + getResources().getString(
                            R.string.report_cumulative) + "</b>" + " - "
                            + tempChange;
                    builder.append(tempString);
                }

            } else {
                // Shown when getAllWeights returns nothing for the window.
                tempString = "<br/>"
                        + getResources().getString(
                        R.string.no_weight_reading_logged);
                builder.append(tempString);

            }
            tempString = "<br/><br/>"
                    + "<b>"
                    + getResources().getString(
                    R.string.myBirthPlan_navigation_text) + "</b><br/>";
            builder.append(tempString);
            // isChecked tracks whether any birth-plan item was printed; headerString holds the
            // last header written, so it persists across categories.
            boolean isChecked = false;
            String headerString = "";
            // A header is written once per category, before its first selected item
            for (int j = 0; j < CATEGORY_LABEL.length; j++) {
                ArrayList<BirthPlan> list = mPregDataManager
                        .getAllBirthPlanData(CATEGORY_LABEL[j], NUMERIC_LEVEL_1[j]);
                for (int count = 0; count < list.size(); count++) {
                    if ((list.get(count)).getSelected() == 1) {
                        isChecked = true;
                        // Headers are compared by text, so a category with no selected items
                        // prints nothing. The blank-line separator is skipped before the section's
                        // first header, because headerString is still empty then.
                        if (!headerString.equals(label[j])) {

                            if (headerString.length() > 0) {
                                tempString = "<br/><br/>";
                                builder.append(tempString);
                            }

                            headerString = label[j];
                            tempString = "<b>" + headerString + "</b>";
                            builder.append(tempString);
                        }
                        // Only items whose getSelected() equals 1 reach this line, each on its own
                        // line after a dash.
                        tempString = "<br/>" + "- "
                                + (list.get(count)).getDetail();
                        builder.append(tempString);

                    }

                }

            }
            // With no selected item in any category, the fallback text follows directly after the
            // section title's trailing <br/>.
            if (!isChecked) {
                tempString = getResources().getString(
                        R.string.no_weight_reading_logged);
                builder.append(tempString);

            }

            tempString = "<br/><br/>"
                    + "<b>"
                    + getResources().getString(R.string.myAppointments_export)
                    + "</b>";
            builder.append(tempString);

            // Appointments are exported in the order getAllMyAppointments returns them; each
            // produces date and time, weight, blood pressure and heart rate lines.
            ArrayList<MyAppointment> myAppointmentList = mPregDataManager
                    .getAllMyAppointments();
            if (myAppointmentList.size() > 0) {
                for (int appointmentCount = 0; appointmentCount < myAppointmentList
                        .size(); appointmentCount++) {
                    String date = myAppointmentList.get(appointmentCount)
                            .getDate();

                    Calendar appointCalender = Calendar.getInstance();
                    // Stored dates are Unix seconds in a string; Long.parseLong and the 1000L
                    // factor keep the millisecond conversion in long arithmetic.
                    appointCalender.setTimeInMillis((Long.parseLong(date) * 1000L));
                    // Calendar.MONTH is zero-based; it is passed as is to ConstructDate with the
                    // day and year, and ", " is appended so the time can follow.
                    date = PregnancyAppUtils.ConstructDate(
                            appointCalender.get(Calendar.DAY_OF_MONTH),
                            appointCalender.get(Calendar.MONTH),
                            appointCalender.get(Calendar.YEAR),
                            "MMM dd, yyyy")
                            + ", ";

                    String weight = "";
                    // Here isKg is tested before LB, and kilograms are printed without the .0
                    // padding that the weight section adds.
                    if (isKg) {
                        weight = (myAppointmentList.get(appointmentCount)
                                .getWeightKg())
                                + " "
                                + getResources().getString(R.string.kgs);
                    } else if (!isKg && weightUnit != null
                            && weightUnit.equalsIgnoreCase("LB")) {
                        weight = PregnancyAppUtils
                                .kgToLbs(myAppointmentList
                                        .get(appointmentCount).getWeightKg()
                                        .toString())
                                + " "
                                + getActivity().getResources().getString(
                                R.string.lbs);
                    } else {
                        weight = PregnancyAppUtils
                                .kgToStones(myAppointmentList
                                        .get(appointmentCount).getWeightKg()
                                        .toString())
                                + " "
                                + getResources().getString(R.string.lbs);
                    }

                    // The time comes from the same calendar with hh:mm a, giving a date, a comma
                    // and then something like 09:30 AM.
                    tempString = "<br/><br/>"
                            + "<b>"
                            + getResources().getString(
                            R.string.option_dates_time)
                            + "</b> - "
                            + date
                            + DateTimeUtils.getDateTimeFromCalender(
                            appointCalender, "hh:mm a") + ",";
                    builder.append(tempString);

                    tempString = "<br/><b>"
                            + getResources().getString(
                            R.string.fragment_my_weight_trend_waist_label)
                            + "</b>" + " - " + weight + ",";
                    builder.append(tempString);

                    // Printed as high over low, for example 120/80.
                    tempString = "<br/><b>"
                            + getResources().getString(
                            R.string.option_blood_pressure) + "</b>" + " - "
                            + (myAppointmentList.get(appointmentCount))
                            .getBloodHigh()
                            + "/"
                            + (myAppointmentList.get(appointmentCount))
                            .getBloodLow();
                    builder.append(tempString);

                    // Heart rate is appended as returned, followed by a literal bpm.
                    tempString = "<br/><b>"
                            + getResources().getString(R.string.generic_heart)
                            + "</b>"
                            + " - "
                            + (myAppointmentList.get(appointmentCount))
                            .getHeartRate() + " bpm";
                    builder.append(tempString);

                }

            } else {
                tempString = "<br/>"
                        + getResources().getString(
                        R.string.no_weight_reading_logged);
                builder.append(tempString);

            }

            tempString = "<br/><br/>"
                    + "<b>"
                    + getResources().getString(R.string.my_phone_book_click)
                    + "</b>";
            builder.append(tempString);
            // Phones come from a PhoneDao built on the activity, not from the data manager.
            PhoneDao phoneDao = new PhoneDao(getActivity());
            ArrayList<Phone> phones = phoneDao.getPhoneNumberList();
            if (phones.size() > 0) {
                // Each contact produces name, profession and number lines.
                for (int i = 0; i < phones.size(); i++) {
                    tempString = "<br/><br/>"
                            + "<b>"
                            + getResources().getString(R.string.name_edit_text)
                            + "</b> - " + (phones.get(i)).getName() + ",";
                    builder.append(tempString);

                    tempString = "<br/><b>"
                            + getResources().getString(
                            R.string.myPhoneBook_profession_text)
                            + "</b>" + " - " + (phones.get(i)).getProfession()
                            + ",";
                    builder.append(tempString);

                    tempString = "<br/><b>"
                            + getResources().getString(R.string.hosptial_number)
                            + "</b>" + " - " + (phones.get(i)).getNumber();
                    builder.append(tempString);
                }

            } else {
                tempString = "<br/>"
                        + getResources().getString(
                        R.string.no_weight_reading_logged);
                builder.append(tempString);
            }

            // The section title ends with <br/>, so the first category header starts on the next
            // line without an extra separator.
            tempString = "<br/><br/>"
                    + "<b>"
                    + getResources().getString(R.string.shopping_generic)
                    + "</b><br/>";
            builder.append(tempString);
            // Shopping reuses the birth-plan grouping; isChecked and currentString are reset here
            // so only this section's items affect its headers and fallback text.
            isChecked = false;
            String tempBuyingString = "";
            String currentString = "";
            String textBuyingDetails = "";
            for (int k = 0; k < ARRAY_MY_SHOPPING_LABEL.length; k++) {
                ArrayList<Shopping> buyingList = mPregDataManager
                        .getAllShoppingData(ARRAY_MY_SHOPPING_LABEL[k]);

                for (int l = 0; l < buyingList.size(); l++) {
                    // Only items whose getToBuy() equals 1 are listed.
                    if ((buyingList.get(l)).getToBuy() == 1) {
                        isChecked = true;
                        tempBuyingString = ARRAY_MY_SHOPPING_DATA[k];
                        // For example, two flagged baby-care items and one clothing item print the
                        // baby care header, two dashed lines, a blank line, then the clothing
                        // header and its line.
                        if (!currentString.equals(tempBuyingString)) {

                            if (currentString.length() > 0) {
                                textBuyingDetails = "<br/><br/>";
                                builder.append(textBuyingDetails);
                            }

                            currentString = ARRAY_MY_SHOPPING_DATA[k];
                            textBuyingDetails = "<b>" + currentString + "</b>";
                            builder.append(textBuyingDetails);

                        }

                        textBuyingDetails = "<br/>" + "- "
                                + buyingList.get(l).getDetails();
                        builder.append(textBuyingDetails);

                    }
                }
            }

            if (!isChecked) {
                tempString = getResources().getString(
                        R.string.no_weight_reading_logged);
                builder.append(tempString);
            }

            tempString = "<br/><br/>"
                    + "<b>"
                    + getResources().getString(R.string.hospitalBag_generic)
                    + "</b><br/>";
            builder.append(tempString);
            // The grouping state is reset again so the shopping section's last header cannot
            // suppress the first hospital bag header.
            isChecked = false;
            tempBuyingString = "";
            currentString = "";
            textBuyingDetails = "";

            for (int k = 0; k < numCategory.length; k++) {
                ArrayList<HospitalBag> hospitalBagList = mPregDataManager
                        .getAllHospitalBagData(numCategory[k]);
                for (int l = 0; l < hospitalBagList.size(); l++) {

                    // Only items whose getToTake() equals 1 are listed, grouped under the mum,
                    // partner or baby header.
                    if ((hospitalBagList.get(l)).getToTake() == 1) {
                        isChecked = true;

                        tempBuyingString = category[k];
                        if (!currentString.equals(tempBuyingString)) {
                            if (currentString.length() > 0) {
                                textBuyingDetails = "<br/><br/>";
                                builder.append(textBuyingDetails);
                            }
                            currentString = category[k];
                            textBuyingDetails = "<b>" + currentString + "</b>";
                            builder.append(textBuyingDetails);
                        }
                        textBuyingDetails = "<br/>" + "- "
                                + hospitalBagList.get(l).getDetail();

                        builder.append(textBuyingDetails);

                    }
                }
            }
            if (!isChecked) {
                tempString = getResources().getString(
                        R.string.no_weight_reading_logged);
                builder.append(tempString);
            }

            tempString = "<br/><br/>"
                    + "<b>"
                    + getResources()
                    .getString(R.string.title_1st_trimester_note)
                    + "</b>";
            builder.append(tempString);
            // A fixed remember_to line sits under the title before the to-do items.
            tempString = "<br/>"
                    + getResources().getString(R.string.remember_to);
            builder.append(tempString);

            // Every to-do returned is listed with no selection filter; isChecked becomes true as
            // soon as one exists.
            isChecked = false;
            ArrayList<ToDo> todoList = mPregDataManager.getAllToDo();
            for (int l = 0; l < todoList.size(); l++) {
                isChecked = true;
                tempBuyingString = "<br/>" + "- " + todoList.get(l).getDetail();
                builder.append(tempBuyingString);

            }
            if (!isChecked) {
                tempString = "<br/>"
                        + getResources().getString(
                        R.string.no_weight_reading_logged);
                builder.append(tempString);
            }

            tempString = "<br/><br/>"
                    + "<b>"
                    + getResources().getString(R.string.babyname_babyname_text)
                    + "</b>";
            builder.append(tempString);

            String boyName = "<br/>"
                    + "<b>"
                    + getResources().getString(
                    R.string.babyname_favorites_boy_text) + "</b>";

            builder.append(boyName);
            // One DAO serves both favourite-name queries, keyed by the strings boy and girl.
            BabyNamesDao babyNameDao = new BabyNamesDao(getActivity());
            String sex = "boy";
            ArrayList<FavortieBabyName> favoriteBabyName = babyNameDao
                    .getFavoriteNames(sex);
            // Boy favourites are listed one per dashed line, with the fallback text when none
            // exist.
            if (favoriteBabyName.size() > 0) {
                for (int n = 0; n < favoriteBabyName.size(); n++) {
                    String babyNameText = "<br/>"
                            + "- "
                            + favoriteBabyName.get(n).getName();
                    builder.append(babyNameText);
                }

            } else {
                tempString = "<br/>"
                        + getResources().getString(
                        R.string.no_weight_reading_logged);
                builder.append(tempString);
            }
            String girlName = "<br/><br/>"
                    + "<b>"
                    + getResources().getString(
                    R.string.babyname_favorites_girl_text) + "</b>";
            builder.append(girlName);
            sex = "girl";

            favoriteBabyName = babyNameDao.getFavoriteNames(sex);
            // Same listing for girl favourites, reusing the favoriteBabyName variable.
            if (favoriteBabyName.size() > 0) {
                for (int n = 0; n < favoriteBabyName.size(); n++) {
                    String babyNameText = "<br/>" + "- "
                            + (favoriteBabyName.get(n)).getName();
                    builder.append(babyNameText);
                }

            } else {
                tempString = "<br/>"
                        + getResources().getString(
                        R.string.no_weight_reading_logged);
                builder.append(tempString);
            }

            tempString = "<br/><br/>"
                    + "<b>"
                    + getResources().getString(
                    R.string.my_kick_history_option_text) + "</b>";
            builder.append(tempString);

            ArrayList<KickDao> list = mPregDataManager.getAllKickSessionHistory();
            // kicklist refers to the same list object as list; no copy is made.
            ArrayList<KickDao> kicklist = list;
            if (kicklist.size() > 0) {
                for (KickDao currentSession : kicklist) {
                    Calendar fileCalender = Calendar.getInstance();
                    // The start time is Unix seconds as a string; the one calendar gives both the
                    // dd MMM yy date and the hh:mm a start time.
                    fileCalender.setTimeInMillis(Long.parseLong(currentSession
                            .getStartTime()) * 1000L);
                    String date = DateTimeUtils.getDateTimeFromCalender(fileCalender,
                            "dd MMM yy");
                    // A session counts as complete once ten kicks were recorded
                    String mKickcomplete = "NO";
                    if (10 == currentSession.getKicks())
                        mKickcomplete = "YES";
                    // getDuration is appended as returned, unformatted, while contraction
                    // durations go through calculateElapsedTime.
                    tempString = "<br>"
                            + "<br>"
                            + "<b>"
                            + getResources().getString(R.string.option_dates)
                            + "</b>"
                            + " - "
                            + date
                            + ",<br>"
                            + "<b>"
                            + getResources().getString(
                            R.string.tap_and_hold_start_time)
                            + "</b>"
                            + " - "
                            + DateTimeUtils.getDateTimeFromCalender(
                            fileCalender, "hh:mm a")
                            + ",<br>"
                            + "<b>"
                            + getResources().getString(
                            R.string.countDownScreenDurationTextView)
                            + "</b>"
                            + " - "
                            + currentSession.getDuration()
                            + ",<br>"
                            + "<b>"
                            + getResources().getString(R.string.label_kicks_felt)
                            + "</b>"
                            + " - "
                            + currentSession.getKicks()
                            + ",<br>"
                            + "<b>"
                            + getResources().getString(
                            R.string.label_kick_complete) + "</b>"
                            + " - " + mKickcomplete;
                    builder.append(tempString);
                }

            } else {
                tempString = "<br/>"
                        + getResources().getString(
                        R.string.no_weight_reading_logged);
                builder.append(tempString);
            }

            tempString = "<br/><br/>"
                    + "<b>"
                    + getResources()
                    .getString(R.string.contraction_count_option)
                    + "</b>";
            builder.append(tempString);
            ArrayList<ContractionDao> contractionlist = mPregDataManager.getAllContractionsHistory();
            // Each contraction produces a time range, a duration and an interval line.
            if (contractionlist.size() > 0) {

                for (int m = 0; m < contractionlist.size(); m++) {
                    Calendar fileCalender = Calendar.getInstance();
                    fileCalender.setTimeInMillis(Long
                            .parseLong(contractionlist.get(m).getStartTime()) * 1000L);
                    // The start is formatted with a 24-hour pattern in the default locale and ends
                    // in a space, ready for the end time.
                    SimpleDateFormat timeFormat = new SimpleDateFormat(
                            "dd MMM, HH:mm ");
                    String date = timeFormat.format(fileCalender.getTime());
                    // End of the contraction: start time plus its duration in seconds
                    fileCalender.add(Calendar.SECOND, contractionlist.get(m)
                            .getDuration());
                    // The end time follows the device's 12/24-hour setting. A start of 14:05 with
                    // a 75-second duration gives "14:05 " then "-02:06 PM" in 12-hour mode (marker
                    // text depends on locale) or "-14:06" in 24-hour mode.
                    timeFormat = new SimpleDateFormat("-hh:mm a", Locale.getDefault());

                    if (android.text.format.DateFormat.is24HourFormat(getActivity())) {
                        timeFormat = new SimpleDateFormat("-HH:mm",
                                Locale.getDefault());
                    }

                    date += timeFormat.format(fileCalender.getTime());

                    tempString = "<br/><br/>"
                            + "<b>"
                            + getResources().getString(R.string.option_time)
                            + "</b>" + " - " + date + ",";
                    builder.append(tempString);
                    // getDuration is in seconds, since it is added as Calendar.SECOND above, and
                    // it is rendered by calculateElapsedTime, as is getInterval below.
                    tempString = "<br/><b>"
                            + getResources().getString(R.string.countDownScreenDurationTextView)
                            + "</b>"
                            + " - "
                            + PregnancyAppUtils
                            .calculateElapsedTime(contractionlist.get(
                                    m).getDuration()) + ",";
                    builder.append(tempString);
                    tempString = "<br/><b>"
                            + getResources().getString(R.string.interval)
                            + "</b>"
                            + " - "
                            + PregnancyAppUtils
                            .calculateElapsedTime(contractionlist.get(
                                    m).getInterval());
                    builder.append(tempString);
                }
            } else {
                tempString = "<br/>"
                        + getResources().getString(
                        R.string.no_weight_reading_logged);
                builder.append(tempString);
            }

            tempString = "<br/><br/>"
                    + "<b>"
                    + getResources().getString(R.string.week_notes_generic_text)
                    + "</b>";
            builder.append(tempString);
            // Each week note produces a week number line and a note line.
            ArrayList<WeekNote> todoWeekList = mPregDataManager.getAllWeekNotes();
            if (todoWeekList.size() > 0) {
                for (int i = 0; i < todoWeekList.size(); i++) {
                    tempString = "<br/><br/>"
                            + "<b>"
                            + getResources().getString(
                            R.string.journal_week_text) + "</b>" + " - "
                            + todoWeekList.get(i).getmWeekNo() + ",";
                    builder.append(tempString);

                    tempString = "<br/><b>"
                            + getResources().getString(R.string.note)
                            + "</b>"
                            + " - "
                            + todoWeekList.get(i).getmNote();

                    builder.append(tempString);
                }

            } else {
                tempString = "<br/>"
                        + getResources().getString(
                        R.string.no_weight_reading_logged);
                builder.append(tempString);
            }
            // Passes the export_my_record string and the finished HTML body to
            // ShareUtils.shareViaMail; this is reached only if no earlier section threw.
            ShareUtils.shareViaMail(getResources().getString(R.string.export_my_record), builder.toString(), Boolean.valueOf(true));

        } catch (Exception e) {
            // Failures are only printed; the user sees no message and nothing is shared.
            e.printStackTrace();
        }
    }

}
