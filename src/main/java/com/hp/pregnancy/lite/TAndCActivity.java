/*
 * Displays a web page passed in the launching Intent ("Url", with the title in "Heading") in a
 * WebView, and offers a help view behind the info button. Links in the main page are intercepted
 * in startWebView. tel: links go to the dialer and the view then returns to previousURL. Other
 * links are recorded and loaded, then passed to handleEmail, which turns a mailto: link into an
 * ACTION_SEND intent by splitting it with fieldEnd. On tablets the help opens as a popup through
 * superclass helpers, and startDilaogWebView then loads a locale-specific HTML file into the web
 * view taken from the superclass.
 */
package com.hp.pregnancy.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.model.Info;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.util.ArrayList;

public class TAndCActivity extends PregnancyActivity implements PregnancyAppConstants,
        OnClickListener, OnItemClickListener {

  private Typeface tfLight;
  private ListView helpListView;
  private TextView mHeadingTxt;

  private ImageView mInfoBtn;
  /**
   * Progress indicator for the help web view; replaced by the superclass's progressDialog whenever
   * the help view is rebuilt.
   */
  ImageView mDialogprogressDialog;
  private RelativeLayout topLayout;
  private WebView mMainDialogWebView;

  private Dialog helpDialog;
  @SuppressWarnings("rawtypes")
  private ArrayList lstInfo;
  private PregnancyAppDataManager mPregDataManager;
  private String Url;
  /**
   * After the help popup or a help-list click, this is reassigned to the superclass's web view, so
   * later loads target the help view.
   */
  private WebView mMainWebView;
  ProgressBar progressDialog;
  Context mContext;
  /**
   * Last non-tel URL followed, used to return the page after a tel: link hands off to the dialer.
   */
  String previousURL = "";

  private void initDBDetails() {
    mPregDataManager = PregnancyAppDataManager.getSingleInstance(mContext);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.t_and_c_layout);
    // Must be set before initDBDetails, which passes mContext to the data manager.
    mContext = this;
    previousURL = "";
    initDBDetails();
    initUI();

    Bundle bundle = getIntent().getExtras();

    mHeadingTxt.setText(bundle.getString("Heading", ""));
    // The "Url" extra is passed straight to startWebView and from there to loadUrl and Log.d.
    Url = bundle.getString("Url");
    startWebView(Url);
  }

  @Override
  public void onClick(View view) {
    // Tablets show the help inline as a popup. Phones open HelpViewScreen with the same
    // "Info_other_Settings.html" file name.
    if (view == mInfoBtn) {
      if (LandingScreenPhoneActivity.isTablet(TAndCActivity.this)) {
        showHelpPopUp();
      } else {
        Bundle dataBundle = new Bundle();
        dataBundle.putString("filename", "Info_other_Settings.html");
        Intent infoIntent = new Intent(TAndCActivity.this, HelpViewScreen.class);
        infoIntent.putExtras(dataBundle);
        startActivity(infoIntent);
      }
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
    // Reads the superclass's list. This class's own lstInfo field is separate and is cleared
    // below.
    Info lInfo = super.lstInfo.get(position);
    String lFilename = lInfo.getFileName();
    mMainDialogWebView = null;
    mDialogprogressDialog = null;
    helpListView = null;
    lstInfo = null;
    initHelpView(TAndCActivity.this);
    // Once initHelpView has run, the superclass fields refer to the rebuilt help view, so the
    // chosen file loads there.
    mMainWebView = super.mMainWebView;
    mDialogprogressDialog = super.progressDialog;
    startDilaogWebView(lFilename);
  }

  private void initUI() {
    topLayout = (RelativeLayout) findViewById(R.id.layoutTitle);
    tfLight = PregnancyConfiguration.getHelviticaLight(TAndCActivity.this);
    mInfoBtn = (ImageView) findViewById(R.id.ImageBtnRight1);
    mInfoBtn.setOnClickListener(TAndCActivity.this);
    mMainWebView = (WebView) findViewById(R.id.mainWebView);
    progressDialog = (ProgressBar) findViewById(R.id.mainProgressBar);
    mHeadingTxt = (TextView) findViewById(R.id.TxtViewTitle);
    mHeadingTxt.setTypeface(tfLight);
    mHeadingTxt.setPaintFlags(mHeadingTxt.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  }

  private void showHelpPopUp() {

    showHelpPopUp(mPregDataManager, topLayout, mInfoBtn, TAndCActivity.this);
    mMainWebView = super.mMainWebView;
    mDialogprogressDialog = super.progressDialog;
    startDilaogWebView("Info_other_Settings.html");
  }

  private void startDilaogWebView(String fileName) {
    String lFolderAccordingLang = PregnancyAppUtils.getFolderAccordingToDeviceLocale();
    // The locale folder is prefixed to the file name, for example folder +
    // "Info_other_Settings.html".
    String lPath = lFolderAccordingLang + fileName;

    mMainWebView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {

        mDialogprogressDialog.startAnimation(getRotateAnimation());
        mDialogprogressDialog.setVisibility(View.VISIBLE);
      };

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every link in the help view loads in place, and returning true stops the WebView from
        // handling it itself.
        view.loadUrl(url);
        return true;
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        mDialogprogressDialog.clearAnimation();
        mDialogprogressDialog.setVisibility(View.GONE);
      }
    });
    mMainWebView.getSettings().setJavaScriptEnabled(true);
    mMainWebView.loadUrl(lPath);
  }

  private void startWebView(String url) {
    mMainWebView.setWebViewClient(new WebViewClient() {

      @Override
      public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {

        progressDialog.setVisibility(View.VISIBLE);
      };

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The dialer is started through ACTION_VIEW. If a previous URL exists it is reloaded, so
        // the view shows the last followed page.
        if (url.startsWith("tel:")) {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
          startActivity(intent);
          if (previousURL != null && previousURL.isEmpty() == false) {
            view.loadUrl(previousURL);
          }
          return true;

        } else {
          // Any other link is recorded as previousURL, loaded, and then checked for mailto: by
          // handleEmail.
          previousURL = url;
          view.loadUrl(url);
        }
        handleEmail(view, url);
        return true;
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        progressDialog.clearAnimation();
        progressDialog.setVisibility(View.GONE);
      }
    });
    mMainWebView.getSettings().setJavaScriptEnabled(true);
    mMainWebView.loadUrl(url);
    Log.d("url", url);

  }

  void handleEmail(WebView view, String url) {
    String strUri = new String("mailto:");

    if (url.startsWith(strUri)) {

      String mtString = url.replaceFirst("mailto:", "")
          .replaceFirst("\\?(cc|bcc|subject|body)=", "&$1=");
      String mailto = "";
      String mailcc = "";
      String mailbcc = "";
      String mailsubject = "";
      String mailbody = "";
      Boolean mailtoTrue = true;
      Boolean mailccTrue = false;
      Boolean mailbccTrue = false;
      Boolean mailsubjectTrue = false;
      Boolean mailbodyTrue = false;
      int cc = 0, bcc = 0, sb = 0, bd = 0;
      cc = 0;
      bcc = 0;
      sb = 0;
      bd = 0;
      mailccTrue = mtString.contains("&cc=");
      mailbccTrue = mtString.contains("&bcc=");
      mailsubjectTrue = mtString.contains("&subject=");
      mailbodyTrue = mtString.contains("&body=");
      if (mailccTrue) {
        cc = mtString.indexOf("&cc=");
      }
      if (mailbccTrue) {
        bcc = mtString.indexOf("&bcc=");
      }
      if (mailsubjectTrue) {
        sb = mtString.indexOf("&subject=");
      }
      if (mailbodyTrue) {
        bd = mtString.indexOf("&body=");
      }
      if (mailtoTrue && mailccTrue) {
        mailto = mtString.substring(0, fieldEnd(mtString, -1));
      } else if (mailtoTrue && mailbccTrue) {
        mailto = mtString.substring(0, fieldEnd(mtString, -1));
      } else if (mailtoTrue && mailsubjectTrue) {
        mailto = mtString.substring(0, fieldEnd(mtString, -1));
      } else if (mailtoTrue && mailbodyTrue) {
        mailto = mtString.substring(0, fieldEnd(mtString, -1));
      } else if (mailtoTrue) {
        mailto = mtString;
      }
      // A field ends at the nearest later marker, whatever the marker's order, or at the end of
      // the string. The marker text is stripped afterwards.
      if (mailccTrue && mailbccTrue) {
        mailcc = mtString.substring(cc, fieldEnd(mtString, cc));
      } else if (mailccTrue && mailsubjectTrue) {
        mailcc = mtString.substring(cc, fieldEnd(mtString, cc));
      } else if (mailccTrue && mailbodyTrue) {
        mailcc = mtString.substring(cc, fieldEnd(mtString, cc));
      } else if (mailccTrue) {
        mailcc = mtString.substring(cc);
      }
      mailcc = mailcc.replace("&cc=", "");

      if (mailbccTrue && mailsubjectTrue) {
        mailbcc = mtString.substring(bcc, fieldEnd(mtString, bcc));
      } else if (mailbccTrue && mailbodyTrue) {
        mailbcc = mtString.substring(bcc, fieldEnd(mtString, bcc));
      } else if (mailbccTrue) {
        mailbcc = mtString.substring(bcc);
      }
      mailbcc = mailbcc.replace("&bcc=", "");

      if (mailsubjectTrue && mailbodyTrue) {
        // In the example, "&subject=" is at 7 and "&body=" at 18, so substring(7, 18) is
        // "&subject=Hi", which becomes "Hi".
        mailsubject = mtString.substring(sb, fieldEnd(mtString, sb));
      } else if (mailsubjectTrue) {
        mailsubject = mtString.substring(sb);
      }
      mailsubject = mailsubject.replace("&subject=", "");

      if (mailbodyTrue) {
        // The body always runs to the end of the string.
        mailbody = mtString.substring(bd);
      }
      mailbody = mailbody.replace("&body=", "");

      // for replacing %20 with space and %0A with a line break
      mailsubject = mailsubject.replace("%20", " ");
      // Only these two escapes are decoded; other percent escapes stay as written.
      mailbody = mailbody.replace("%20", " ").replace("%0A", "\n");
      Intent mailIntent = new Intent(Intent.ACTION_SEND);
      mailIntent.setType("message/rfc822");
      mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {
        mailto
      });
      if (mailccTrue) {
        mailIntent.putExtra(Intent.EXTRA_CC, mailcc);
      }
      if (mailbccTrue) {
        mailIntent.putExtra(Intent.EXTRA_BCC, mailbcc);
      }
      if (mailsubjectTrue) {
        mailIntent.putExtra(Intent.EXTRA_SUBJECT, mailsubject);
      }
      if (mailbodyTrue) {
        mailIntent.putExtra(Intent.EXTRA_TEXT, mailbody);
      }
      // Starts the chooser from the WebView's context, using the "message/rfc822" type set above.
      view.getContext().startActivity(mailIntent);

    } else {
      // A non-mailto URL is recorded and loaded here as well.
      previousURL = url;
      view.loadUrl(url);

    }
  }

  /**
   * Returns the smallest index of any field marker found after start, or s.length() when none is
   * found. A start of -1 therefore searches from index 0.
   */
  static int fieldEnd(String s, int start) {
    int end = s.length();
    for (String marker : new String[] {"&cc=", "&bcc=", "&subject=", "&body="}) {
      int i = s.indexOf(marker, start + 1);
      if (i >= 0 && i < end) {
        end = i;
      }
    }
    return end;
  }

}
