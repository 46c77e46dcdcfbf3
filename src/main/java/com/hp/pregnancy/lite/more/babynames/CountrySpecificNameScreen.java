/*
 * Shows a list of baby names for one language or region and lets the user mark names as favourites
 * or add names of their own. The screen's arguments give the language and the page title, and two
 * header toggles pick top-ranked or A to Z order and boys' or girls' names; every change reloads
 * the list from BabyNamesDao and merges in the stored favourites for that gender before a new
 * adapter is set. Tapping a row flips its favourite flag in memory and in the database. On
 * tablets, help and add-name open as in-screen popups hosted by PregnancyActivity; on phones they
 * open separate activities.
 */
package com.hp.pregnancy.lite.more.babynames;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.hp.pregnancy.Effects.EffectHelpers;
import com.hp.pregnancy.adapter.CountrySpecificNameAdapter;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dao.BabyNamesDao;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.listeners.AddNameDialogActionListener;
import com.hp.pregnancy.model.BabyName;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.util.ArrayList;
import java.util.Iterator;

public class CountrySpecificNameScreen extends PregnancyFragment implements OnItemClickListener, OnCheckedChangeListener, PregnancyAppConstants
{
    private ListView listView;
    private View view, headerView, footerView;
    private ToggleButton boyOrGirl, topOrAtoZ;
    private TextView headerText, heading;

    private CountrySpecificNameAdapter countrySpecificNameAdapter;

    private InputMethodManager imm;
    EditText nameText;
    private TextView headerTitle;


    private RelativeLayout topLayout;
    private Typeface tfLight;
    private ImageView infoBtn, createName, progressDialog;
    LinearLayout babyNamesLinearLayout;

    private LayoutInflater layoutInflater;

    private Dialog helpDialog, addNameDialog;
    private Button cancelBtn, saveBtn;
    private ToggleButton boyGirlToggle;

    /**
     * Static, so the last top/gender choice is shared by every instance; initUI resets both to
     * true whenever the fragment has arguments.
     */
    private static boolean topSelected = true, boySelected = true;
    /**
     * Gender for names typed into the tablet add-name dialog, kept apart from boySelected so the
     * dialog's toggle does not change which list is shown.
     */
    static boolean dialogBoySelected = true;

    private PregnancyAppDataManager mPregDataManager;

    /**
     * Holds BabyName objects for the current toggle combination; it is replaced, not edited, on
     * each reload, so an adapter built on the old reference would go stale.
     */
    private ArrayList babyNameList = null;

    private BabyNamesDao babyNamesDao = null;

    private ArrayList favoriteList = null;

    private String language;
    private WebView mMainWebView;
    private View cells;
    /**
     * Grows by one for every name cell added, so each cell gets a distinct non-null tag that
     * onClick uses to tell cells from the screen's own buttons.
     */
    int childLayoutTag = 0;
    private TextView cellBabyName;
    private ToggleButton cellBabyGender;

    private ArrayList lstInfo;
    private ListView helpListView;

    /**
     * Time of the last accepted toggle change, from SystemClock.elapsedRealtime, used to throttle
     * reloads in onCheckedChanged.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        // imm and the data manager are set up before initUI, since initUI wires click listeners
        // whose handlers rely on them.
        view = inflater.inflate(R.layout.country_specific_babynames_layout,container,false);
        imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        initDBDetails();
        initUI();

        return view;
    }


    private void initDBDetails()
    {
        mPregDataManager=PregnancyAppDataManager.getSingleInstance(getActivity());
    }

    private void initUI()
    {
        // Everything is wired only when arguments were supplied; without them the inflated layout
        // is returned and listView, the toggles and the DAO stay unset.
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            topLayout = (RelativeLayout) view.findViewById(R.id.top_nav_bar);
            tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
            headerTitle = (TextView) view.findViewById(R.id.header_title);
            headerTitle.setTypeface(tfLight);
            headerTitle.setPaintFlags(headerTitle.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);
            createName = (ImageView) view.findViewById(R.id.add_name);
            createName.setOnClickListener(this);
            infoBtn = (ImageView) view.findViewById(R.id.info_btn);
            infoBtn.setOnClickListener(this);
            topSelected = true;
            boySelected = true;
            layoutInflater = LayoutInflater.from(getActivity());
            footerView = layoutInflater.inflate(R.layout.baby_name_footer_layout, null);
            footerView.setVisibility(View.INVISIBLE);
            headerView = layoutInflater.inflate(R.layout.country_specific_babynames_listheader, null);
            headerText = (TextView) headerView.findViewById(R.id.header_text);
            headerText.setTypeface(tfLight);

            headerText.setPaintFlags(headerText.getPaintFlags() |Paint.SUBPIXEL_TEXT_FLAG);

            // Falls back to an empty string so the equalsIgnoreCase checks below never meet a
            // null.
            language = bundle.getString("SELECTED_LANGUAGE","");

            heading = (TextView) view.findViewById(R.id.header_title);
            heading.setText(bundle.getString("Page_Title", ""));
            heading.setTypeface(tfLight);
            heading.setPaintFlags(heading.getPaintFlags() |Paint.SUBPIXEL_TEXT_FLAG);
            topOrAtoZ = (ToggleButton)headerView.findViewById(R.id.top_or_a_to_z);
            topOrAtoZ.setChecked(true);
            topOrAtoZ.setOnCheckedChangeListener(this);
            boyOrGirl = (ToggleButton)headerView.findViewById(R.id.babyboy);
            boyOrGirl.setTypeface(PregnancyConfiguration.getHelviticaLight(getActivity()));
            boyOrGirl.setChecked(true);
            boyOrGirl.setOnCheckedChangeListener(this);

            // These four languages have no top-ranked list, so the order toggle and count text are
            // hidden and topSelected is forced to false, making doInitialFavoriteSorting load the
            // A to Z queries.
            if (language.equalsIgnoreCase("Muslim") || language.equalsIgnoreCase("Chinese")
                    || language.equalsIgnoreCase("Japanese") || language.equalsIgnoreCase("Turkish"))
            {
                topOrAtoZ.setVisibility(View.INVISIBLE);
                headerText.setVisibility(View.INVISIBLE);
                topSelected = false;
            }

            babyNamesDao = new BabyNamesDao(getActivity());

            // Must run after topSelected is settled, because it picks which DAO query fills
            // babyNameList, and the header text below reads that list's size.
            doInitialFavoriteSorting();

            // With topSelected, the header shows R.string.heading formatted with the list size,
            // e.g. 100 names gives the heading with "100"; otherwise the fixed
            // heading_top_100_names string is used.
            if (topSelected)
            {
                headerText.setText(getString(R.string.heading, babyNameList.size()+""));
                topOrAtoZ.setBackgroundResource(R.drawable.bn_top_btn);
            } else
            {
                headerText.setText(getString(R.string.heading_top_100_names));
                topOrAtoZ.setBackgroundResource(R.drawable.bn_atoz_btn);
            }

            headerText.setTypeface(tfLight);

            if (boySelected)
                boyOrGirl.setBackgroundResource(R.drawable.male);
            else
                boyOrGirl.setBackgroundResource(R.drawable.female);

            // For Russian only the toggle is hidden; topSelected stays true, so the top-ranked
            // list remains in use.
            if (language.equalsIgnoreCase("Russian"))
            {
                topOrAtoZ.setVisibility(View.INVISIBLE);
            }

            countrySpecificNameAdapter = new CountrySpecificNameAdapter(getActivity(), babyNameList, language);

            listView = (ListView) view.findViewById(R.id.babynamelist);
            listView.setOnItemClickListener(this);
            // The header is added before setAdapter, which older ListView versions require, and it
            // occupies position 0, which onItemClick subtracts out.
            listView.addHeaderView(headerView);
            listView.setAdapter(countrySpecificNameAdapter);
        }
    }

    /**
     * Handles the two header toggles and also the gender toggles of cells added in
     * AddNewNameToList, which register this fragment as their listener; every accepted change,
     * including a cell toggle, ends with a full list reload.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Toggle changes arriving within CONST_LAST_CLICK_TIME of the previous one are undone,
        // which limits rapid repeated reloads. onResume resets mLastClickTime to 0 so the first
        // change after returning is never undone.
        if(SystemClock.elapsedRealtime() - mLastClickTime <= CONST_LAST_CLICK_TIME){
            buttonView.setChecked(!isChecked);
            return;
        }
        // Only accepted changes move the window forward, so a reverted change does not extend it.
        mLastClickTime = SystemClock.elapsedRealtime();
            if (buttonView == topOrAtoZ)
            {
                if (isChecked)
                {
                    topSelected = true;
                    topOrAtoZ.setBackgroundResource(R.drawable.bn_top_btn);
                } else
                {
                    topSelected = false;
                    topOrAtoZ.setBackgroundResource(R.drawable.bn_atoz_btn);

                }
            } else if (buttonView == boyOrGirl)
            {
                if (isChecked)
                {
                    boySelected = true;
                    boyOrGirl.setBackgroundResource(R.drawable.male);
                } else
                {
                    boySelected = false;
                    boyOrGirl.setBackgroundResource(R.drawable.female);
                }
            }else
            {
                // Cell toggles from the add-name dialog only change their icon here; the gender
                // saved for them is read later from isChecked in onClick.
                if(isChecked)
                {
                    buttonView.setBackgroundResource(R.drawable.male);

                }else
                {
                    buttonView.setBackgroundResource(R.drawable.female);
                }
            }


            // The adapter is rebuilt rather than notified because doInitialFavoriteSorting points
            // babyNameList at a new list, which the old adapter does not hold.
            doInitialFavoriteSorting();
            if (topSelected)
            {
                headerText.setText(getString(R.string.heading, "" + babyNameList.size()));
            } else
            {
                headerText.setText(getString(R.string.heading_top_100_names));
            }

            countrySpecificNameAdapter = null;
            countrySpecificNameAdapter = new CountrySpecificNameAdapter(getActivity(), babyNameList, language);
            listView.setAdapter(countrySpecificNameAdapter);
        }

    /**
     * Maps the four topSelected and boySelected combinations onto the DAO queries and loads that
     * gender's favourites; the numbered flag passed on tells the marker whether names carry a rank
     * prefix.
     */
    private void doInitialFavoriteSorting()
    {
        if (topSelected && boySelected) // Boy's Top Names
        {
            babyNameList = babyNamesDao.getCountrySpecificTopNames(language);
            favoriteList = babyNamesDao.getFavoriteNamesOnly("boy");
            doFavoriteMarkUnmark(babyNameList, favoriteList, topSelected);
        } else if (topSelected && !boySelected) // Girl's Top Names
        {
            babyNameList = babyNamesDao.getCountrySpecificGirlTopNames(language);
            favoriteList = babyNamesDao.getFavoriteNamesOnly("girl");
            doFavoriteMarkUnmark(babyNameList, favoriteList, topSelected);
        } else if (!topSelected && !boySelected) // Girl's A to Z Names
        {
            babyNameList = babyNamesDao.getCountrySpecificGirlAtoZNames(language);
            favoriteList = babyNamesDao.getFavoriteNamesOnly("girl");
            doFavoriteMarkUnmark(babyNameList, favoriteList, false);
        } else if (!topSelected && boySelected) // Boy's A to Z Names
        {
            babyNameList = babyNamesDao.getCountrySpecificBoyAtoZNames(language);
            favoriteList = babyNamesDao.getFavoriteNamesOnly("boy");
            doFavoriteMarkUnmark(babyNameList, favoriteList, false);
        }
    }

    /**
     * Sets each entry's favourite flag by a case-insensitive match against the favourites list.
     * The inner loop sets false for each miss until a hit sets true and stops, so the result is
     * true if any favourite matches; with an empty favourites list no flag is touched and entries
     * keep what the DAO gave them.
     */
    private void doFavoriteMarkUnmark(ArrayList checklist, ArrayList favoritelist,
            boolean numberedlist)
    {
        String name1 = "";
        for (Iterator it1 = checklist.iterator(); it1.hasNext(); )
        {
            BabyName babyName = (BabyName) it1.next();
            String name = babyName.getName();
            // The prefix is cut at the first dot, so "12. Liam" becomes "Liam"; a name with no dot
            // gives indexOf of -1, plus 1 is 0, and the whole trimmed name is kept.
            if (numberedlist) // Starts with the list number ("1." etc.), need to strip
                name1 = name.substring(name.indexOf(".") + 1).trim();
            else
                name1 = name;
            for (Iterator it = favoritelist.iterator(); it.hasNext(); )
            {
                String temp = (String) it.next();
                if (name1.equalsIgnoreCase(temp))
                {
                    babyName.setFavorite(true);
                    break;
                } else
                    babyName.setFavorite(false);
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        // Phones and tablets split here: tablets get popups inside this screen, phones get a new
        // activity.
        if (v == infoBtn)
        {
            if (LandingScreenPhoneActivity.isTablet(getActivity()))
                showHelpPopUp();
            else
            {
                Bundle bundle = new Bundle();
                bundle.putString("filename", "Info_baby_names.html");
                Intent infoScreen = new Intent(getActivity(), HelpViewScreen.class);
                infoScreen.putExtras(bundle);
                // Cleared before leaving for a screen of the same app, and again before
                // AddBabyNameScreen below; the flag is owned by LandingScreenPhoneActivity and
                // read there.
                LandingScreenPhoneActivity.isDbBackupNeeded =false;
                getActivity().startActivity(infoScreen);
            }
        } else if (v == createName)
        {
            if (LandingScreenPhoneActivity.isTablet(getActivity()))
                showAddNameDialog();
            else
            {
                Intent addName = new Intent(getActivity(), AddBabyNameScreen.class);
                LandingScreenPhoneActivity.isDbBackupNeeded =false;
                startActivity(addName);
            }
        } else if (v == cancelBtn)
        {
            imm.hideSoftInputFromWindow(nameText.getWindowToken(), 0);
            addNameDialog.dismiss();
            addNameDialog = null;
        } else if(v == saveBtn)
        {
            imm.hideSoftInputFromWindow(nameText.getWindowToken(), 0);
            // Any text still in the field is turned into a cell first, so a name typed without
            // pressing done is saved too.
            AddNewNameToList();
            if (babyNamesLinearLayout.getChildCount() > 0)
            {
                for (int i = 0; i < babyNamesLinearLayout.getChildCount(); i++)
                {
                    cells = babyNamesLinearLayout.getChildAt(i);
                    cellBabyName = (TextView) cells.findViewById(R.id.cell_baby_name);
                    cellBabyGender = (ToggleButton) cells.findViewById(R.id.cell_baby_gender);
                    boolean cellState = cellBabyGender.isChecked();
                    // A checked cell toggle means boy, unchecked means girl, matching how
                    // AddNewNameToList sets the toggle from dialogBoySelected.
                    String gen = cellState ? "boy" : "girl";
                    new BabyNamesDao(getActivity()).addBabyNameToUserDB(cellBabyName.getText().toString(), gen);
                    AnalyticsManager.sendEvent("Baby Names", "Added Favourite");
                }
            }
            addNameDialog.dismiss();
            addNameDialog = null;
        } else if (v == nameText)
        {
            imm.showSoftInputFromInputMethod(nameText.getWindowToken(), 0);
        } else
        {
            String tag = v.getTag().toString();
            if (tag != null)
            {
                displayDialog(v, tag);
            }
        }
    }

    /**
     * Asks for confirmation and, on yes, removes the tapped cell from the dialog's list; the cell
     * was never written to the database, so only the on-screen entry goes away.
     */
    private void displayDialog(final View v, String tag)
    {
        getResources().getStringArray(R.array.more_apps_titles);
        AlertDialogStub.getAlertDialog(getActivity(), null, getResources().getString(R.string.remove_name_from_list_title), getResources().getString(R.string.remove_name_from_list_text), new View.OnClickListener()
        {
            @Override
            public void onClick(View button)
            {
                babyNamesLinearLayout.removeView(v);
                AlertDialogStub.dismiss();
            }
        }, getResources().getString(R.string.dialog_no_text), new View.OnClickListener()
        {
            @Override
            public void onClick(View button)
            {
                AlertDialogStub.dismiss();
            }
        }, true);

        AlertDialogStub.show();
    }

    /**
     * Builds the tablet add-name popup through the base class, anchored at the top bar and the add
     * button, starting on the gender of the list being viewed.
     */
    private void showAddNameDialog()
    {
        showAddNameDialog(topLayout, createName, boySelected ? "boy" : "girl", new AddNameDialogActionListener()
        {
            @Override
            public void onSelectionLayout(EditText editText, TextView tvAddName)
            {

            }

            @Override
            public void onCheckedChange(CompoundButton buttonView, boolean isChecked)
            {
                if(isChecked)
                {
                    dialogBoySelected= true;
                    buttonView.setBackgroundResource(R.drawable.male);
                }else
                {
                    dialogBoySelected=false;
                    buttonView.setBackgroundResource(R.drawable.female);
                }
            }

            @Override
            public boolean onEditorAction(TextView tv, int action, KeyEvent event, EditText editText, LinearLayout babyNamesLinearLayout)
            {

                boolean handled = false;
                // The dialog's layout and field are captured on every editor action, because
                // AddNewNameToList and the save handler read them from these fields.
                CountrySpecificNameScreen.this.babyNamesLinearLayout = babyNamesLinearLayout;
                CountrySpecificNameScreen.this.nameText = editText;
                System.out.println("actionid - " + action);
                // Action 0 is IME_ACTION_UNSPECIFIED, and some keyboards send an Enter key event
                // instead of an action, so all three forms count as done.
                if (action == EditorInfo.IME_ACTION_DONE || action == 0 || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                {
                    InputMethodManager inp = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (nameText != null)
                    {
                        inp.hideSoftInputFromWindow(nameText.getWindowToken(), 0);
                    }
                    System.out.println("Keyboard gone.......");
                    AddNewNameToList();
                    handled = true;
                }
                // Returning true tells the editor that the action was consumed, so the keyboard's
                // default handling does not run as well.
                return handled;
            }

            @Override
            public void onSaveClick(EditText editText, LinearLayout babyNamesLayout)
            {

            }

            @Override
            public void onCancelClick(EditText editText)
            {

            }
        });
        // The popup is shown only if one exists and is not already on screen, so a repeated tap
        // does not show it twice.
        if (addNameDialog != null)
        {
            if (!addNameDialog.isShowing())
            {
                addNameDialog.show();
            }
        }
    }

    /**
     * Plain title, message and one OK button that dismisses; it is static so it needs only a
     * Context, not this fragment.
     */
    public static void showAlertDialog(Context context, String message, String title)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Turns the trimmed text in nameText into a new cell in the dialog's list. Blank or
     * whitespace-only input adds nothing, but the field is still cleared. It needs layoutInflater
     * from initUI and babyNamesLinearLayout from onEditorAction to be set first.
     */
    protected void AddNewNameToList()
    {
        String newName = "";
        if (nameText != null)
            newName = nameText.getText().toString().trim();

        if (!newName.isEmpty())
        {
            cells = layoutInflater.inflate(R.layout.cell_babyname, null);
            cells.setTag(childLayoutTag);
            childLayoutTag++;

            cellBabyName = (TextView) cells.findViewById(R.id.cell_baby_name);
            cellBabyName.setText(newName);
            cellBabyName.setTypeface(tfLight);
            cellBabyName.setPaintFlags(cellBabyName.getPaintFlags() |Paint.SUBPIXEL_TEXT_FLAG);
            cellBabyGender = (ToggleButton) cells.findViewById(R.id.cell_baby_gender);

            // The cell's starting gender comes from the dialog toggle, not from the list being
            // browsed.
            if(dialogBoySelected)
            {
                cellBabyGender.setChecked(true);
                cellBabyGender.setBackgroundResource(R.drawable.male);
            }else
            {
                cellBabyGender.setChecked(false);
                cellBabyGender.setBackgroundResource(R.drawable.female);
            }

            // Cell toggles route to onCheckedChanged and cell taps to onClick, where they end up
            // in the else branches meant for cells.
            cellBabyGender.setOnCheckedChangeListener(this);
            cells.setOnClickListener(this);
            babyNamesLinearLayout.addView(cells);
        }

        if (nameText != null)
            nameText.setText("");

    }

    /**
     * The host activity builds the popup and owns the web view and spinner; the references are
     * copied here and then the baby-names help page is loaded into it.
     */
    private void showHelpPopUp()
    {
        ((PregnancyActivity)getActivity()).showHelpPopUp(mPregDataManager,topLayout,infoBtn,this);
        mMainWebView =  ((PregnancyActivity)getActivity()).mMainWebView;
        progressDialog = ((PregnancyActivity)getActivity()).progressDialog;
        startWebView("Info_baby_names.html");
    }

    private void startWebView(String url)
    {
        // The file name gets a folder prefix chosen by the device locale, so the same name loads
        // the localized page.
        url = PregnancyAppUtils.getFolderAccordingToDeviceLocale() + url;
        final PregnancyActivity hostActivity = (PregnancyActivity) getActivity();
        ((PregnancyActivity)getActivity()).mMainWebView.setWebViewClient(new WebViewClient()
        {

            @Override
            public void onPageFinished(WebView view, String url)
            {
                // The host activity captured as a final local is used here, so the spinner can
                // still be hidden when the page finishes.
                hostActivity.progressDialog.clearAnimation();
                hostActivity.progressDialog.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                ((PregnancyActivity)getActivity()).progressDialog.startAnimation(((PregnancyActivity)getActivity()).getRotateAnimation());
                ((PregnancyActivity)getActivity()).progressDialog.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Links inside help pages load in this same web view instead of opening a browser.
                view.loadUrl(url);
                return true;
            }
        });
        ((PregnancyActivity)getActivity()).mMainWebView.getSettings().setJavaScriptEnabled(true);
        ((PregnancyActivity)getActivity()).mMainWebView.loadUrl(url);
    }


    @Override
    public void onResume()
    {
        super.onResume();
        AnalyticsManager.setScreen("Baby Names");
        // The analytics screen name is set on every return to the screen, not only on first
        // creation.
        mLastClickTime = 0;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id)
    {
        // This fragment also listens to the activity's help popup list, so the adapter is compared
        // with that list to tell the two sources apart.
        if (adapter == ((PregnancyActivity)getActivity()).helpListView) { // item was clicked from Help List
            String mFilename = ((PregnancyActivity)getActivity()).lstInfo.get(position).getFileName();
            mMainWebView = null;
            progressDialog = null;
            helpListView = null;
            lstInfo = null;
            ((PregnancyActivity)getActivity()).initHelpView(this);
            startWebView(mFilename);

        } else // item was clicked from Country Specific Baby Names List
        {
            ImageView favorite = (ImageView) view.findViewById(R.id.heart_image);
            TextView babyName = (TextView) view.findViewById(R.id.list_item_babyname_text);
            // The header row shifts adapter positions by one, e.g. tapping position 3 maps to list
            // index 2; a tap on the header gives -1 and is ignored.
            int realposition = position - listView.getHeaderViewsCount();
            if (realposition < 0)
                return;
            String selectedName = ((BabyName) babyNameList.get(realposition)).getName();
            // Top lists store names with a rank prefix, which is cut off so the database holds the
            // bare name, the same form doFavoriteMarkUnmark matches against.
            if (topSelected)
                selectedName =
                        selectedName.substring(selectedName.indexOf(".") + 1).trim();

            // The in-memory flag and the database are changed together, so the heart stays correct
            // without a reload; the gender written is the list's, from boySelected.
            if (((BabyName) babyNameList.get(realposition)).isFavorite()) {
                ((BabyName) babyNameList.get(realposition)).setFavorite(false);
                if (boySelected)
                    babyNamesDao.deleteFavoriteName(selectedName, "boy");
                else
                    babyNamesDao.deleteFavoriteName(selectedName, "girl");
            } else {
                ((BabyName) babyNameList.get(realposition)).setFavorite(true);
                if (boySelected)
                    babyNamesDao.addBabyNameToUserDB(selectedName, "boy");
                else
                    babyNamesDao.addBabyNameToUserDB(selectedName, "girl");


                AnalyticsManager.sendEvent("Baby Names", "Added Favourite");

                View likeImage = view.findViewById(R.id.heart_image);
                if(likeImage != null) {
                    // The particle drawable follows the list gender, and the heart view is
                    // null-checked so rows without it still get the sound.
                    EffectHelpers.playLikeParticleAnimation(likeImage, boySelected ? R.drawable.xml_like_guy : R.drawable.xml_like, getContext());
                }
                EffectHelpers.playSoundEffect(getContext(), R.raw.like_tune);
            }
            // Only notified, not rebuilt, because babyNameList is the same object the adapter
            // holds and was edited in place.
            if (countrySpecificNameAdapter!=null) {
                countrySpecificNameAdapter.notifyDataSetChanged();
            }
        }
    }
}
