/*
 * Abstract base for screens gated by purchase state. On each resume it takes the root view, finds
 * the upgrade and share buttons, and shows exactly one of them depending on
 * PregnancyAppUtils.isAppPurchased(). Subclasses ask checkAndDisplayUpgradeDialog before a gated
 * action; it returns true when a purchase prompt is due. getScreenName maps the concrete subclass
 * type to a short label.
 */
package com.hp.pregnancy.base;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.baby.kickcounter.KickCounterScreen;
import com.hp.pregnancy.lite.me.birthplan.BirthPlanListScreen;
import com.hp.pregnancy.lite.more.contraction.ContractionsScreen;
import com.hp.pregnancy.lite.more.hospitalbag.HospitalBagCategoryScreen;
import com.hp.pregnancy.util.PregnancyAppUtils;

public abstract class PaidContentFragment extends PregnancyFragment{

    private int trimesterNumber;
    private String mDueDate;
    /**
     * Root view cached by InitComponents; null until the fragment's view exists.
     */
    View mSuperView;
    private View mUnlockBtn;
    private View mBuyNowBtn;
    private View mFreeTrail,mPremiumText;
    private View mTopInfoOtherBtn;
    private View mShareButton;
    private Animation mAnimScale;

    /**
     * Needs mSuperView set first. The cast assumes the text sits inside a RelativeLayout. Converts
     * 7dp and 10dp to pixels for the current display density.
     */
    private void setFreeTrailTextMargin(){
        View freeTrailTextView = mSuperView.findViewById(R.id.free_trial_text);
        if(freeTrailTextView !=null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) freeTrailTextView.getLayoutParams();
            layoutParams.topMargin = PregnancyAppUtils.dpToPx(7, getActivity());
            layoutParams.rightMargin = PregnancyAppUtils.dpToPx(10, getActivity());
            freeTrailTextView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Layouts may lack a given button, so null views are skipped.
     */
    private void setViewVisibility(View view, int visibility) {
        if(view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * getView() is only non-null after onCreateView. If it is null, the button fields keep their
     * earlier values.
     */
    public void InitComponents(){
        mSuperView = getView();
        if (mSuperView != null){
            mUnlockBtn = mSuperView.findViewById(R.id.upgrade_btn);
        }

        if (mSuperView != null){
            mShareButton = mSuperView.findViewById(R.id.share_info_btn);
        }

    }

    /**
     * Returns true when the app is not purchased, and plays mAnimScale on mBuyNowBtn when that
     * view is set.
     */
    protected Boolean checkAndDisplayUpgradeDialog(){
        if(shouldShowPurchaseDialog()){
            if(mBuyNowBtn!=null) {mBuyNowBtn.startAnimation(mAnimScale);}
            return true;
        }
        return false;
    }

    protected Boolean checkAndDisplayUpgradeDialog(View tagView){
        if(shouldShowPurchaseDialog(tagView)){
            if(mBuyNowBtn!=null) {mBuyNowBtn.startAnimation(mAnimScale);}
            return true;
        }
        return false;
    }

    /**
     * The first matching subclass wins; any other subclass gets an empty string.
     */
    public String getScreenName()
    {
        String strScreenName = "";
        if (this instanceof ContractionsScreen)
        {
            strScreenName = "contraction";
        }
        else if (this instanceof KickCounterScreen)
        {
            strScreenName = "kickcounter";
        }
        else if (this instanceof HospitalBagCategoryScreen)
        {
            strScreenName = "hospitalbag";
        }
        else if (this instanceof BirthPlanListScreen)
        {
            strScreenName = "birthplan";
        }
        return strScreenName;
    }

    @Override
    public void onResume() {
        super.onResume();
        InitComponents();
        // For example, when purchased the upgrade button is GONE and the share button is VISIBLE;
        // when not purchased it is the reverse.
        if (mSuperView!=null) {
            if (PregnancyAppUtils.isAppPurchased()) {
                setViewVisibility(mUnlockBtn,View.GONE);
                setViewVisibility(mShareButton,View.VISIBLE);
            } else {
                setViewVisibility(mUnlockBtn,View.VISIBLE);
                setViewVisibility(mShareButton,View.GONE);
            }
        }
    }

    /**
     * Same result as !isAppPurchased().
     */
    public Boolean shouldShowPurchaseDialog(){
        Boolean show = false;
        if(!PregnancyAppUtils.isAppPurchased()){
            show = true;
        }
        return show;
    }

    /**
     * Trace: a null view or null tag gives false. A hospital bag tag gives true only if
     * unpurchased. Any other tag gives true even when purchased. getString requires the fragment
     * to be attached.
     */
    public Boolean shouldShowPurchaseDialog(View view){
        Boolean show = false;
        if(view != null && view.getTag()!=null) {
            if(!(view.getTag().equals(getString(R.string.hospital_bag_title_hospial_drawer)) && PregnancyAppUtils.isAppPurchased())){
                show = true;
            }
        }
        return show;
    }
}
