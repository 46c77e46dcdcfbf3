/*
 * Shows a three-page sponsor product carousel whose page indicators, back button and auto-advance
 * timer are all wired up in onCreateView. Paging can come from three sources: a tap on an
 * indicator image, a user swipe, or the launch Runnable that timerHandler reposts every 3000 ms.
 * These sources share pageNumber, and every manual or adapter-driven page change removes and
 * reposts launch, so the countdown restarts. The starting page is chosen from the "day" argument
 * when arguments are present, otherwise from the trimester of the stored due date. onPause and
 * onStop remove the pending tick and onResume posts it again.
 */
package com.hp.pregnancy.lite;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.SponsorHelpers;

public class SponsorshipProductScreenFragment extends PregnancyFragment implements
        OnClickListener, OnPageChangeListener {

  /**
   * Moved both by the indicator handlers and by the timer; package-private so the timer and
   * adapter code can reach it.
   */
  ViewPager viewPager;
  private ImageView back_icon;
  private View view;
  /**
   * Page indicators: at any moment one shows ic_sticker_currentpage and the other two show
   * ic_sticker_nextpages.
   */
  private ImageView pagerOne, pagerTwo, pagerThree;
  private Drawable d1, d2, d3;
  private PregnancyAppSharedPrefs mAppPrefs;
  private String mAnalyticsSource;

  @Override
  public void onClick(View v) {
    // Each indicator case marks its own image as current and the other two as next, then jumps the
    // pager to the matching position 0, 1 or 2.
    switch (v.getId()) {
      case R.id.back_icon:
        getActivity().getSupportFragmentManager().popBackStack();
        break;

      case R.id.imgPagerOne:
        pagerOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_sticker_currentpage));
        pagerTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_sticker_nextpages));
        pagerThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_sticker_nextpages));
        viewPager.setCurrentItem(0);
        break;

      case R.id.imgPagerTwo:
        pagerTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_sticker_currentpage));
        pagerOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_sticker_nextpages));
        pagerThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_sticker_nextpages));
        viewPager.setCurrentItem(1);
        break;

      case R.id.imgPagerThree:
        pagerThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_sticker_currentpage));
        pagerOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_sticker_nextpages));
        pagerTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_sticker_nextpages));
        viewPager.setCurrentItem(2);
        break;

      default:
        break;
    }

  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.sponsorship_product_screen_fragment, container, false);
    viewPager = (ViewPager) view.findViewById(R.id.view_pager);
    viewPager
        .setAdapter(new SponsorshipProductPagerAdapter(SponsorshipProductScreenFragment.this,
            getActivity(), getChildFragmentManager()));
    viewPager.addOnPageChangeListener(this);
    pagerOne = (ImageView) view.findViewById(R.id.imgPagerOne);
    pagerOne.setOnClickListener(this);
    pagerTwo = (ImageView) view.findViewById(R.id.imgPagerTwo);
    pagerTwo.setOnClickListener(this);
    pagerThree = (ImageView) view.findViewById(R.id.imgPagerThree);
    pagerThree.setOnClickListener(this);
    back_icon = (ImageView) view.findViewById(R.id.back_icon);
    mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
    // On tablets the back icon is hidden, although its click listener is still attached below.
    if (LandingScreenPhoneActivity.isTablet(getActivity())) {
      back_icon.setVisibility(View.GONE);
    }
    back_icon.setOnClickListener(this);

    // advances to the next page every three seconds
    launch = new Runnable() {

      @Override
      public void run() {
        pageNumber++;
        // Only pageNumber modulo 3 is used, so the carousel wraps: from page 2, pageNumber becomes
        // 3 and 3 % 3 selects page 0.
        viewPager.setCurrentItem((pageNumber) % 3);
        // The Runnable reposts itself, so ticks continue until removeCallbacks is called.
        timerHandler.postDelayed(launch, 3000);
      }
    };
    timerHandler = new Handler();
    timerHandler.postDelayed(launch, 3000);

    // Arguments take precedence, and the stored due date is read only when no arguments were
    // supplied.
    Bundle lBundle = getArguments();
    if (null != lBundle) {
      mCurrentDayNo = lBundle.getInt("day");

      mAnalyticsSource = lBundle.getString("AnalyticsSource");

      // Day ranges map to pages: 0–84 gives page 1, while 85–294 gives page 2. Negative days and
      // days above 294 give page 0. For example, day 100 opens page 2.
      if (mCurrentDayNo >= 0 && mCurrentDayNo <= 84) {
        // first trimester
        viewPager.setCurrentItem(1);
      } else if (mCurrentDayNo >= 85 && mCurrentDayNo <= 183) {
        // second trimester
        viewPager.setCurrentItem(2);
      } else if (mCurrentDayNo >= 184 && mCurrentDayNo <= 294) {
        // third trimester
        viewPager.setCurrentItem(2);
      } else {
        viewPager.setCurrentItem(0);
      }
    } else {
      // With no due date stored, the default is an empty string, and the trimester helper receives
      // that value.
      String lDueDate = mAppPrefs.getAppPrefs().getString("DueDate", "");
      switch (PregnancyAppUtils.trimesterNumber(lDueDate)) {
        case 1: {
          viewPager.setCurrentItem(1);
          break;
        }
        case 2:
        case 3: {
          viewPager.setCurrentItem(2);
          break;
        }
        // Any trimester number other than 1, 2 or 3 opens the first page.
        default: {
          viewPager.setCurrentItem(0);
          break;
        }
      }
    }
    return view;
  }

  @Override
  public void onPageScrollStateChanged(int arg0) {

  }

  /**
   * Holds the last known position. It is set by onPageScrolled and getItem and incremented by each
   * timer tick.
   */
  int pageNumber = 0;

  @Override
  public void onPageScrolled(int arg0, float arg1, int arg2) {
    // Fires repeatedly while a swipe is in progress, so auto-advance waits until 3 s after the
    // last movement.
    pageNumber = arg0;
    timerHandler.removeCallbacks(launch);
    timerHandler.postDelayed(launch, 3000);

  }

  @Override
  public void onPageSelected(int arg0) {
    // Every branch checks getActivity for null because the callback can arrive after the fragment
    // has lost its activity.
    if (!isDetached()) {
      switch (arg0) {
        case 0:
          if (getActivity() != null) {
            pagerOne.setImageDrawable(getActivity().getResources().getDrawable(
                R.drawable.ic_sticker_currentpage));
            pagerTwo.setImageDrawable(getActivity().getResources().getDrawable(
                R.drawable.ic_sticker_nextpages));
            pagerThree.setImageDrawable(getActivity().getResources().getDrawable(
                R.drawable.ic_sticker_nextpages));
            break;
          } else {
            // Returns without reposting the timer, so auto-advance stops once the activity is
            // gone.
            return;
          }
        case 1:
          if (getActivity() != null) {
            pagerTwo.setImageDrawable(getActivity().getResources().getDrawable(
                R.drawable.ic_sticker_currentpage));
            pagerOne.setImageDrawable(getActivity().getResources().getDrawable(
                R.drawable.ic_sticker_nextpages));
            pagerThree.setImageDrawable(getActivity().getResources().getDrawable(
                R.drawable.ic_sticker_nextpages));
            break;
          } else {
            return;
          }
        case 2:
          if (getActivity() != null) {
            pagerThree.setImageDrawable(getActivity().getResources().getDrawable(
                R.drawable.ic_sticker_currentpage));
            pagerOne.setImageDrawable(getActivity().getResources().getDrawable(
                R.drawable.ic_sticker_nextpages));
            pagerTwo.setImageDrawable(getActivity().getResources().getDrawable(
                R.drawable.ic_sticker_nextpages));
            break;
          } else {
            return;
          }
      }
      // Selecting a page restarts the 3 s countdown.
      timerHandler.removeCallbacks(launch);
      timerHandler.postDelayed(launch, 3000);
    }
  }

  @Override
  public void onPause() {
    // Removing the pending tick stops the carousel while paused; onResume posts it again.
    timerHandler.removeCallbacks(launch);
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    AnalyticsManager.setScreen("Product Page", mAnalyticsSource);
    timerHandler.postDelayed(launch, 3000);
  }

  class SponsorshipProductPagerAdapter extends FragmentStatePagerAdapter {

    Context mContext = null;
    final SponsorshipProductScreenFragment fragment;

    public SponsorshipProductPagerAdapter(final SponsorshipProductScreenFragment fragment,
        FragmentActivity activity, FragmentManager fm) {
      super(fm);
      this.fragment = fragment;
      mContext = activity;
    }

    @Override
    public int getCount() {
      // Fixed at three pages, matching the three indicators and the modulo 3 in launch.
      return 3;
    }

    @Override
    public Fragment getItem(int position) {
      // Building a page also updates pageNumber and restarts the countdown.
      fragment.pageNumber = position;
      fragment.timerHandler.removeCallbacks(fragment.launch);
      fragment.timerHandler.postDelayed(fragment.launch, 3000);
      // Every page shares the same title and more-info strings; the ad URL and analytics id are
      // looked up by position through SponsorHelpers.
      return new SponsorshipProductFragment(fragment.getResources().getString(
          R.string.product_title), fragment.getResources().getString(R.string.more_info),
          position, SponsorHelpers.getFemibionAdvertURL(position),
          SponsorHelpers.getFemibionAdvertIDForAnalytics(position));

    }
  }

  @Override
  public void onStop() {
    super.onStop();
    timerHandler.removeCallbacks(launch);

  }

  private int mCurrentDayNo;
  Handler timerHandler;

  Runnable launch;
}
