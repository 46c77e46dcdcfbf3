/*
 * Lets the user pick a device contact that has a phone number and passes its name and number on to
 * the phone entry screen. initUI reads the contacts, sorts them by name, inserts a letter header
 * row before each run of names with the same first letter, and binds that list to the adapter.
 * onWindowFocusChanged then builds index entries from the adapter's list and fills the side bar
 * with letter labels. Touches and drags on the side bar write the shared static sideIndexX and
 * sideIndexY, and displayListItem turns them into a list position. Typing in the search box
 * filters the adapter and hides the side bar.
 */
package com.hp.pregnancy.lite;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Contacts;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hp.pregnancy.adapter.PhoneContactAdapter;
import com.hp.pregnancy.lite.more.phone.AddPhoneNumberScreenActivity;
import com.hp.pregnancy.lite.more.phone.PhoneScreen;
import com.hp.pregnancy.model.Phone;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.util.ArrayList;
import java.util.Collections;

public class ImportContactActivity extends FragmentActivity implements OnClickListener, OnItemClickListener
{

    /**
     * Sorted contacts with letter header rows mixed in. onItemClick reads the tapped row from here
     * by list position, so this list must hold the same rows in the same order as the list given
     * to the adapter.
     */
    public static ArrayList indexedColleagueData;
    public PhoneContactAdapter adapter;
    public LinearLayout         sideIndex;
    EditText searchText;
    /**
     * Last touch or drag position on the side bar, written by SideIndexTouchListener and
     * SideIndexGestureListener and read by displayListItem.
     */
    static float sideIndexX;
    static float sideIndexY;
    private GestureDetector                 mGestureDetector;
    private int                 sideIndexHeight;
    /**
     * Entries from createIndex, each an Object[] of letter, first row and last row; indexListSize
     * is its size, taken when it was built.
     */
    private ArrayList           indexList     = null;
    private int                  indexListSize;
    private TextView            header, headerCancel;
    private LinearLayout        topLinear, bottomLinear;
    private TextView            tempSearchText;
    private Button              cancelButton;
    private ArrayList<Phone>    phoneContactList           =null;
    private ArrayList<Phone>    tempData                  = null;
    private InputMethodManager  imm;
    private int                 width;
    
    private ListView listColleagues;

    private FragmentManager fragmentManager;
    
    /**
     * Walks the headed list and records, for each run of rows that share a first letter, the
     * letter and the positions of the run's first and last row. When the letter changes it closes
     * the previous run at i-1, and after the loop it closes the last run at the end of the list.
     * Example: [A, Adam, Amy, B, Bob] gives a throwaway ["", -1, -1], then [A, 0, 2] and [B, 3,
     * 4]. An empty list yields only the throwaway entry, so the result is empty.
     */
    private ArrayList<Object[]> createIndex(ArrayList<Phone> tempData)
    {
        ArrayList<Object[]> tmpIndexList = new ArrayList<Object[]>();
        Object[] tmpIndexItem2;
        String curLetter;
        int charCount = 0;

        String alphabet;
        alphabet="";
        tmpIndexItem2 = null;

            for (int i = 0; i < tempData.size(); i++)
            {
                curLetter = tempData.get(i).getName().substring(0,1).toUpperCase();
                if (!curLetter.equalsIgnoreCase(alphabet))
                {
                    tmpIndexItem2 = new Object[3];
                    tmpIndexItem2[0] = alphabet;
                    // charCount holds the start of the current run plus one, so this is the run's
                    // first row, its header; for the empty starting letter it gives -1.
                    tmpIndexItem2[1] = charCount - 1;
                    tmpIndexItem2[2] = i-1;
                    alphabet=curLetter;
                    charCount = i + 1;
                    tmpIndexList.add(tmpIndexItem2);

                }
            }

            tmpIndexItem2 = new Object[3];
            tmpIndexItem2[0] = alphabet;
            tmpIndexItem2[1] = charCount-1;
            tmpIndexItem2[2] = tempData.size()-1;
            tmpIndexList.add(tmpIndexItem2);

        // The first entry only marks the empty starting letter
        if (tmpIndexList != null && tmpIndexList.size() > 0) {
            tmpIndexList.remove(0);
        }




        return tmpIndexList;

    }

    /**
     * Builds the rows shown in the list from names already sorted without regard to case. Before
     * the first name, and whenever the first character changes (ignoring case), it adds a header
     * Phone whose name is that character in upper case and whose number is the marker "abc".
     * Example: [Adam, amy, Bob] becomes [A, Adam, amy, B, Bob]. The result is also stored in
     * tempData, and a null input gives an empty list.
     */
    private ArrayList<Phone> createIndexedAdapter(ArrayList<Phone> phoneList)
    {

        char curLetter = '\0';
        char compareLetter;

        tempData = new ArrayList<Phone>();

        if(phoneList != null)
        {
            for(int i=0;i<phoneList.size();i++)
            {
                // The first name only sets curLetter and its header here; it then passes the
                // equal-letter check below and is added there.
                if(i == 0)
                {
                    curLetter = phoneList.get(i).getName().charAt(0);
                    Phone t = new Phone();
                    t.setName(String.valueOf(curLetter).toUpperCase());
                    t.setNumber("abc");
                    tempData.add(t);
                }

            
                compareLetter = phoneList.get(i).getName().charAt(0);

                if((String.valueOf(compareLetter).equalsIgnoreCase(String.valueOf(curLetter))))
                {
                    tempData.add(phoneList.get(i));
                }

                // A changed first character starts a new group: the header goes in first, then the
                // contact, so each header sits directly above its names.
                if(!(String.valueOf(compareLetter).equalsIgnoreCase(String.valueOf(curLetter))))
                {
                    Phone t = new Phone();
                    t.setName(String.valueOf(compareLetter).toUpperCase());
                    t.setNumber("abc");
                    tempData.add(t);
                    curLetter = compareLetter;
                    tempData.add(phoneList.get(i));
                }
            }
        }
        return tempData;
    }

    private void initUI()
    {
        fragmentManager = getSupportFragmentManager();
        Typeface tfHelvLight = null;
        tfHelvLight = PregnancyConfiguration.getHelviticaLight(ImportContactActivity.this);
        header = (TextView) findViewById(R.id.tvHeader);
        header.setTypeface(tfHelvLight);
        header.setPaintFlags(header.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);


        headerCancel = (TextView) findViewById(R.id.tvDate);
        headerCancel.setTypeface(tfHelvLight);
        headerCancel
                .setPaintFlags(headerCancel.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        headerCancel.setOnClickListener(this);

        tempSearchText = (TextView) findViewById(R.id.tvSearch);
        tempSearchText.setTypeface(tfHelvLight);
        tempSearchText.setPaintFlags(tempSearchText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        topLinear = (LinearLayout) findViewById(R.id.llSearchLookGoodOnTablet);
        topLinear.setOnClickListener(this);
        bottomLinear = (LinearLayout) findViewById(R.id.llSearch);

        listColleagues = (ListView) findViewById(R.id.lvPhoneContactsImport);
        listColleagues.setTextFilterEnabled(true);
        listColleagues.setOnItemClickListener(this);

        sideIndex = (LinearLayout) findViewById(R.id.sideIndexImport);
        sideIndex.setBackgroundColor(Color.parseColor("#00000000"));

        cancelButton = (Button) findViewById(R.id.btnCancel);
        cancelButton.setTypeface(tfHelvLight);
        cancelButton.setOnClickListener(this);
        // Both widths are fractions of the screen width, so onCreate must set width before it
        // calls initUI.
        cancelButton.getLayoutParams().width=(int) (width * .23);

        searchText = (EditText) findViewById(R.id.emailAddress);
        searchText.setTypeface(tfHelvLight);
        searchText.setPaintFlags(searchText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        searchText.getLayoutParams().width=(int) (width * .75);
        searchText.addTextChangedListener(new SearchTextWatcher(this));

        final View activityRootView = findViewById(R.id.llSearchLookgoodOnPAMEOnly);
        // Watches layout changes of this container so the side bar can be hidden while the soft
        // keyboard takes up the screen.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new KeyboardVisibilityListener(this, activityRootView));
        
        
        
        /**************************************** Side Index Scroller ************************************/

        phoneContactList = fetchContacts();
        // Sorting has to come first, because createIndexedAdapter only starts a new letter group
        // when the first character changes and would repeat headers for unsorted names.
        Collections.sort(phoneContactList, new PhoneNameComparator(this));
        indexedColleagueData = null;
        indexedColleagueData = createIndexedAdapter(phoneContactList);

        adapter = new PhoneContactAdapter(this, indexedColleagueData);

        listColleagues.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The detector feeds SideIndexGestureListener, which gets the events this activity passes
        // on in onTouchEvent.
        mGestureDetector = new GestureDetector(ImportContactActivity.this, new SideIndexGestureListener(this));

        /**************************************** Side Index Scroller ************************************/
    }
    
    
    /**
     * Scrolls the list to the row that matches the finger's height on the side bar. The bar's
     * height is split evenly among all index entries to pick an entry, then the offset within that
     * entry's slice is spread over its rows. Example: a height of 520 with 26 entries gives 20 px
     * each; sideIndexY 130 picks entry 6, which starts at y 120; if that entry spans rows 40 to
     * 50, each row gets 2 px, pos is 5 and row 45 is selected.
     */
    public void displayListItem()
    {

        double pixelPerIndexItem = (double) sideIndexHeight / indexListSize;

        int itemPosition = (int) (sideIndexY / pixelPerIndexItem);
        int y = (int)(itemPosition * pixelPerIndexItem);
        Object[] selectedIndexItem = (Object[]) this.indexList.get(itemPosition);
        int indexItemStartIndex = Integer.parseInt(selectedIndexItem[1].toString());
        int indexItemEndIndex = Integer.parseInt(selectedIndexItem[2].toString());

        // Math.max keeps the divisor at 1 or more when an entry's first and last rows are the
        // same, so the division never divides by zero.
        double rangePerIndex = pixelPerIndexItem / (Math.max(1, indexItemEndIndex-indexItemStartIndex));
        double pos = (sideIndexY - y) / rangePerIndex;

        ListView listColleagues1 = (ListView) this.findViewById(R.id.lvPhoneContactsImport);
        listColleagues1.setSelection((int) (indexItemStartIndex + pos));


    }
    /**
     * Reads every contact. For each one whose HAS_PHONE_NUMBER is above zero, it runs a second
     * query on the phone data rows for that contact id and keeps only the first number found.
     * Contacts without a phone number are left out, and the result comes back in provider order,
     * not sorted.
     */
    public ArrayList<Phone> fetchContacts() {

        ContentResolver cr=null;
        ArrayList<Phone> fetchedContacts=new ArrayList<Phone>();
        cr=this.getContentResolver();
        StringBuffer sb = new StringBuffer();
        // Get the contacts first
        Cursor cur = cr.query(Contacts.CONTENT_URI, null, null, null, null);
        if (cur.getCount() > 0) {

            while (cur.moveToNext()) {

                String id = cur.getString(cur.getColumnIndex(Contacts._ID));

                String name = cur.getString(cur.getColumnIndex(Contacts.DISPLAY_NAME));

                if (Integer.parseInt(cur.getString(cur.getColumnIndex(Contacts.HAS_PHONE_NUMBER))) > 0)
                {
                    Phone pc=new Phone();
                    pc.setName(name);
                    Cursor pCur = cr.query(CommonDataKinds.Phone.CONTENT_URI, null,
                            CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[] { id }, null);

                    if (pCur.moveToFirst()) {

                        pc.setNumber(pCur.getString(pCur.getColumnIndex(CommonDataKinds.Phone.NUMBER)));

                    }

                    pCur.close();

                    fetchedContacts.add(pc);

                }

            }

        }

        return fetchedContacts;
    }

    @Override

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v)
    {
        // A tap on the collapsed search bar swaps it for the editable one, focuses it and asks for
        // the keyboard; clearing the text also runs the search watcher with an empty query.
        if (v == topLinear)
        {
            topLinear.setVisibility(View.GONE);
            bottomLinear.setVisibility(View.VISIBLE);
            searchText.requestFocus();
            imm.showSoftInput(searchText, InputMethodManager.SHOW_IMPLICIT);
            searchText.setText("");
        }
        else if (v == cancelButton)
        {
            // Cancel brings back the collapsed bar and hides the keyboard; clearing the text again
            // fires the watcher with an empty query.
            topLinear.setVisibility(View.VISIBLE);
            bottomLinear.setVisibility(View.GONE);
            imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
            searchText.setText("");
        }
        else if(v == headerCancel)
        {
            finish();
            imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The content view is the custom MainSearchLayout, whose measuring hides the side bar when
        // the window shrinks.
        setContentView(new MainSearchLayout(this, null));
        width=getResources().getDisplayMetrics().widthPixels;
        initUI();
        sideIndex.setVisibility(View.VISIBLE);
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Phone pc =(Phone)indexedColleagueData.get(position);
        // Letter header rows are not selectable
        if ((pc.getName().length()==1 && pc.getNumber().equals("abc"))){

        }
        else
        {
            // On tablets the choice goes back through static PhoneScreen fields: the bundle is
            // filled first, and then onContactSelect is called on the current PhoneScreen, if
            // there is one, which reads it.
            if(LandingScreenPhoneActivity.isTablet(this))
            {
                PhoneScreen.bundle = new Bundle();
                PhoneScreen.bundle.putString("name", pc.getName());
                PhoneScreen.bundle.putString("number", pc.getNumber());
                finish();

                if (PhoneScreen.phoneScreen != null) {
                    PhoneScreen.phoneScreen.onContactSelect();
                }
            }
            else
            {
                // On phones the entry screen is started with the name and number as extras;
                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance of it
                // in the task.
                Intent phoneScreen = new Intent(this, AddPhoneNumberScreenActivity.class);
                phoneScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                phoneScreen.putExtra("name", pc.getName());
                phoneScreen.putExtra("number", pc.getNumber());
                startActivity(phoneScreen);
                LandingScreenPhoneActivity.isDbBackupNeeded = false;
                finish();
            }

        }
    }

/********************************** Side Bar Index Scroller *****************************/
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touch events that reach the activity go to the gesture detector, which turns drags into
        // side bar movement.
        return mGestureDetector.onTouchEvent(ev);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFoc)
    {
        super.onWindowFocusChanged(hasFoc);
        // The bar's height is only known once it has been laid out, so the index is rebuilt each
        // time the window's focus changes; the old labels are removed first so they don't pile up.
        sideIndexHeight = sideIndex.getHeight();
        sideIndex.removeAllViews();

        if(adapter != null)
        {
            if(adapter.getPhoneContactList() != null)
            {
                indexList = createIndex(adapter.getPhoneContactList());
            }
        }

        if(indexList != null)
        {
            indexListSize = indexList.size();
        }
        else
        {
            indexList = new ArrayList<Object[]>(0);
        }

        // Allows about one label for every 20 px of bar height. The label count is halved until it
        // fits, and delta then skips entries evenly. Example: 26 letters on a 300 px bar allow 15;
        // 26 halves to 13, delta is 2, and every other letter from the first is shown.
        int indexMaxSize = (int) Math.floor(sideIndex.getHeight() / 20);
        int tmpIndexListSize = indexListSize;
        while (tmpIndexListSize > indexMaxSize) {
            tmpIndexListSize = tmpIndexListSize / 2;
        }
        if (tmpIndexListSize > 0) {
            int delta = indexListSize / tmpIndexListSize;

            TextView tmpTV = null;
            String tmpStr=null;
            for (double i = 1; i <= indexListSize; i = i + delta) {
                tmpStr = ((Object[]) indexList.get((int) i - 1))[0].toString();
                tmpTV = new TextView(ImportContactActivity.this);
                tmpTV.setText(tmpStr);
                tmpTV.setGravity(Gravity.CENTER);
                tmpTV.setTextSize(14);

                tmpTV.setTextColor(Color.parseColor("#4b4b4b"));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                tmpTV.setLayoutParams(layoutParams);
                sideIndex.addView(tmpTV);
            }
        }

        sideIndex.setOnTouchListener(new SideIndexTouchListener(this));

    }
/********************************** Side Bar Index Scroller *****************************/

    public class MainSearchLayout extends LinearLayout
    {

        /**
         * Inflates the activity layout into itself, so onMeasure sees the height changes the soft
         * keyboard causes.
         */
        public MainSearchLayout(Context context, AttributeSet attrs)
         {
            super(context, attrs);
            LayoutInflater layoutInflater =
                    (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layoutInflater.inflate(R.layout.activity_colleagues, this);
         }

        @Override
       protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
       {
          Log.d("Search Layout", "Handling Keyboard Window shown");

          int proposedheight = MeasureSpec.getSize(heightMeasureSpec);
          final int actualHeight = getHeight();

          // A proposed height below the current height means the window is shrinking, as when the
          // keyboard opens, so the side bar is hidden; otherwise it is shown.
          if (actualHeight > proposedheight)
          {
             sideIndex.setVisibility(View.GONE);
          }
          else
          {
             sideIndex.setVisibility(View.VISIBLE);
          }
          super.onMeasure(widthMeasureSpec, heightMeasureSpec);
       }
    }

    public interface OnContactSelectListener {
        public void updatePhoneFragmentWithImportedContact();

        /** Fills the phone form from the imported contact left in PhoneScreen.bundle. */
        public void onContactSelect();
    }
}
