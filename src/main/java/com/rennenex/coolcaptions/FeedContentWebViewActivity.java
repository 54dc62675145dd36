package com.rennenex.coolcaptions;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows one post's HTML in a WebView. The HTML comes from the first element of the "PostContent"
 * string array in the intent extras. It is wrapped in an html body, percent-encoded and passed to
 * loadData. A progress dialog opens before loading and is handed to FeedWebViewClient with this
 * activity. The share button's listener gets the whole array. An interstitial ad is requested in
 * onCreate; back shows it if it has loaded, and otherwise finishes.
 */
public class FeedContentWebViewActivity extends AppCompatActivity {

    public Toolbar toolbar;
    WebView webView;
    InterstitialAd interstitialAd;
    private ImageView shareImage;

    @Override
    public void onBackPressed() {

        // If the ad has loaded, the activity stays open behind it and back does not finish here.
        if(interstitialAd.isLoaded()){

            interstitialAd.show();
        }
        else {

            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_content_web_view);

        //Full screen(Interstitial) ad integration..

        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Generate_w_Exit));

        //initialize and request a new ad...

        interstitialAd.loadAd(new AdRequest.Builder().build());

        //set an AdListener for the interstitial ad...

        interstitialAd.setAdListener(new FeedInterstitialListener(this));


        shareImage = (ImageView) findViewById(R.id.share_this_post);

        // Loaded from the app's assets; createFromAsset throws if that font file is absent.
        final Typeface typeface = Typeface.createFromAsset(getAssets(),
                "fonts/futura medium bt.ttf");
        TextView fHeading=(TextView)findViewById(R.id.featured_thisweek);
        fHeading.setTypeface(typeface);
        fHeading.setText(R.string.blogs);

        toolbar=(Toolbar) findViewById(R.id.fab_toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new FeedBackClickListener(this));

        // Indeterminate and cancelable, so the user can dismiss it before the page loads.
        final ProgressDialog pDialog=ProgressDialog.show(this, "", "Loading...", true);
        pDialog.setMessage(getResources().getString(R.string.loading));
        pDialog.setCancelable(true);

        webView=(WebView)findViewById(R.id.webkitWebView1);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setWebViewClient(new FeedWebViewClient(this, pDialog));

        Bundle receivedBundle=getIntent().getExtras();
        // Requires the intent to carry extras holding a string array under "PostContent" with at
        // least one element. Otherwise the next lines fail.
        String[] bundlePostContentAry=receivedBundle.getStringArray("PostContent");

        // The encoding keeps characters such as '#' and '%' in the post from being read as URL
        // syntax by loadData.
        String post= Uri.encode("<?xml"+" "+"version='1.0'"+" "+"encoding='utf-8'"+"?>"+
                "<html><body>"+bundlePostContentAry[0]+" "+"</body></html>");

        webView.loadData(post, "text/html", "utf-8");

        // Passes the full array, so the share action can use more than the HTML in element 0.
        shareImage.setOnClickListener(new ShareClickListener(this, bundlePostContentAry));

    }

}
