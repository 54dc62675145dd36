/*
 * Fetches a remote feed in a background task and turns the first qualifying feed item's title into
 * a shuffled list of captions. A pull parser builds those items, and the captions are shown in a
 * RecyclerView. onCreate sets up banner and interstitial ads, the toolbar, a floating button and
 * an attention animation, then starts FeedLoader once. A swipe-refresh listener is registered
 * after that. FeedLoader writes feedItems and captions on its worker thread. onPostExecute then
 * reads captions on the UI thread to build a new adapter, or shows an error toast.
 */
package com.rennenex.coolcaptions;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Xml;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.captions.adapters.CaptionAdapter;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class BestPicksActivity extends AppCompatActivity {

    public Toolbar toolbar;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Every element parseFeed accepted on the latest load; only index 0 is used.
     */
    private List<CaptionItem> feedItems;

    /**
     * Rebuilt on each successful load and handed straight to a new CaptionAdapter.
     */
    private List<CaptionItem> captions;

    AdView adView;
    InterstitialAd interstitialAd;


    /**
     * Returns one CaptionItem per item element that has title, link and description, keeping only
     * the title text.
     */
    public List<CaptionItem> parseFeed(InputStream inputStream)
            throws IOException, XmlPullParserException {
        String title = null;
        String link = null;
        String description = null;
        // True between an item start tag and its end tag, so channel-level fields are not taken
        // for captions.
        boolean isItem = false;

        List<CaptionItem> items = new ArrayList<CaptionItem>();
        try {
            XmlPullParser xmlPullParser = Xml.newPullParser();
            xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            xmlPullParser.setInput(inputStream, null);
            // Moves onto the root element so the loop starts inside the document.
            xmlPullParser.nextTag();
            while (xmlPullParser.next() != XmlPullParser.END_DOCUMENT) {
                int eventType = xmlPullParser.getEventType();

                String name = xmlPullParser.getName();
                // Text and other nameless events are skipped; text is read only right after a
                // start tag, below.
                if (name == null)
                    continue;

                if (eventType == XmlPullParser.END_TAG) {
                    if (name.equalsIgnoreCase("item")) {
                        isItem = false;
                    }
                    continue;
                }

                if (eventType == XmlPullParser.START_TAG) {
                    if (name.equalsIgnoreCase("item")) {
                        isItem = true;
                        continue;
                    }
                }

                String result = "";
                // Reads the element's text and nextTag jumps to its end tag, so that end tag never
                // reaches the END_TAG branch. For an empty element such as <title/>, result stays
                // "".
                if (xmlPullParser.next() == XmlPullParser.TEXT) {
                    result = xmlPullParser.getText();
                    xmlPullParser.nextTag();
                }

                if (name.equalsIgnoreCase("title")) {
                    title = result;
                } else if (name.equalsIgnoreCase("link")) {
                    link = result;
                } else if (name.equalsIgnoreCase("description")) {
                    description = result;
                }

                // Once all three fields are set, they are cleared whether or not they were inside
                // an item. For example, a channel's title, link and description are gathered with
                // isItem false and dropped. The first item's three fields then form element 0.
                if (title != null && link != null && description != null) {
                    if (isItem) {
                        CaptionItem caption = new CaptionItem(title);

                        items.add(caption);

                    }

                    title = null;
                    link = null;
                    description = null;
                    isItem = false;
                }
            }

            return items;
        } finally {
            // Runs on success and on any parse or read error, so the stream is closed in every
            // case.
            inputStream.close();

        }
    }




    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_best_picks);

        //Ad integration
        adView=(AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);

        adView.setAdListener(new BestPicksAdListener(this));

        //Full screen(Interstitial) ad integration..

        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Top_Row_Ads));

        //initialize and request a new ad...

        interstitialAd.loadAd(new AdRequest.Builder().build());

        //set an AdListener for the interstitial ad...

        interstitialAd.setAdListener(new BestPicksInterstitialListener(this));

        //Set the navigation Icon and the title of the toolbar.
        toolbar = (Toolbar) findViewById(R.id.fab_toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setTitle("Best Picks");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new BestPicksBackClickListener(this));

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new BestPicksFabClickListener(BestPicksActivity.this));

        TextView pull=(TextView) findViewById(R.id.pull);

        // Plays the Tada animation on the pull hint once, over 3000 ms.
        YoYo.AnimationComposer fx = YoYo.with(Techniques.Tada);
        fx.repeat(0);
        fx.duration(3000);
        fx.playOn(pull);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Starts the first load right away; later loads come from the refresh listener set on the
        // next line.
        new FeedLoader().execute((Void) null);
        swipeRefreshLayout.setOnRefreshListener(new BestPicksRefreshListener(BestPicksActivity.this));
    }

    class FeedLoader extends AsyncTask<Void, Void, Boolean> {
        /**
         * Only the first entry is fetched, because the loop in doInBackground runs for i = 0
         * alone.
         */
        private String[] feedUrls = {
                "https://blog.example/feed/",

        };


        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground and shows the refresh spinner during the
            // fetch.
            swipeRefreshLayout.setRefreshing(true);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                for (int i = 0; i < 1; i++) {

                    if (!feedUrls[i].startsWith("http://") && !feedUrls[i].startsWith("https://"))
                        feedUrls[i] = "http://" + feedUrls[i];
                    URL url = new URL(feedUrls[i]);
                    InputStream inputStream = url.openConnection().getInputStream();
                    feedItems = parseFeed(inputStream);
                    CaptionItem caption;
                    // A feed with no qualifying item throws IndexOutOfBoundsException here, which
                    // ends the load as a failure below.
                    caption = feedItems.get(0);

                    // The first feed item holds all captions separated by "##"
                    String captionText = caption.getCaption();
                    String[] captionTexts = captionText.split("##");

                    List<String> captionList = new ArrayList<String>(Arrays.asList(captionTexts));
                    // Shuffles the pieces, so each load or refresh shows the same captions in a
                    // new order. For example, "a##b##c" gives three captions in a random order.
                    Collections.shuffle(captionList);

                    captions = new ArrayList<CaptionItem>();

                    for (int j =0; j<captionList.size(); j++) {


                        CaptionItem captionItem = new CaptionItem(captionList.get(j));
                        captions.add(captionItem);

                    }

                }
                // Reached only if fetching, parsing and splitting all complete.
                return true;
            } catch (IOException e) {
                // Network failures and malformed URLs are both IOExceptions, so they end here and
                // the load reports false.
                e.printStackTrace();
            } catch (XmlPullParserException | IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // Runs on the UI thread and always stops the spinner before showing either result.
            swipeRefreshLayout.setRefreshing(false);
            if (success) {
                // A new adapter replaces the previous one, so a refresh redraws the whole list.
                recyclerView.setAdapter(new CaptionAdapter(captions));
            } else {
                //Custom toast with a red background for better visibility..
                Toast toast=Toast.makeText(BestPicksActivity.this, "   No internet Connection ! Connect to internet and try again later.    ", Toast.LENGTH_SHORT);
                View view = toast.getView();
                // A text toast has no view from Android 11 on (targetSdk 30), nor under Robolectric.
                if (view != null) view.setBackgroundColor(Color.RED);
                toast.show();
            }
        }
    }
}
