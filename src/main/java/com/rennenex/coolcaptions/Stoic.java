/*
 * Lists captions from a remote feed under the title "Calm Captions", shuffled anew on each load.
 * onCreate sets up the banner and interstitial ads, the toolbar and an animated pull hint, then
 * runs a StoicFeedLoadTask. On a worker thread the task downloads the feed, parseFeed extracts the
 * items, and the first item's title is split into captions and shuffled. The result is left in
 * shuffledCaptions for onPostExecute on the UI thread, which gives the list a new adapter or shows
 * a red toast reporting the failure.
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

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Stoic extends AppCompatActivity {
    InterstitialAd interstitialAd;
    AdView adView;
 public Toolbar toolbar;
   private RecyclerView recyclerView;

    private SwipeRefreshLayout refreshLayout;

    private List<CaptionItem> parsedCaptions;
    private List<CaptionItem> shuffledCaptions;


    /**
     * Keeps the latest title, link and description text seen. When all three are present it adds
     * one item, but only while inside an <item> element, and then clears all three. A
     * channel-level title, link and description before any <item> are therefore consumed without
     * adding anything. Names are compared ignoring case, and the stream is closed in finally even
     * when parsing throws.
     */
    public List<CaptionItem> parseFeed(InputStream inputStream) throws XmlPullParserException, IOException {

        List<CaptionItem> items = new ArrayList<>();
        CaptionItem item;
        boolean isItem = false;
        try {

            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(inputStream, null);

            // Positions the parser on the root element before the loop reads its children.
            parser.nextTag();
            String title = null;
            String link = null;
            String description = null;

            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                int eventType = parser.getEventType();

                String tag = parser.getName();

                // Events without a name, such as text, are skipped.
                if (tag == null) {
                    continue;
                }

                if (eventType == XmlPullParser.END_TAG) {
                    if (tag.equalsIgnoreCase("item")) {
                        isItem = false;
                    }
                    continue;
                }

                if (eventType == XmlPullParser.START_TAG) {
                    if (tag.equalsIgnoreCase("item")) {
                        isItem = true;
                        continue;
                    }
                }

                String result = "";
                // Plain element text is read and the parser moves to the closing tag; an element
                // that is empty or holds child elements keeps result as "".
                if (parser.next() == XmlPullParser.TEXT) {
                    result = parser.getText();
                    parser.nextTag();
                }

                if (tag.equalsIgnoreCase("title")) {
                    title = result;
                } else if (tag.equalsIgnoreCase("link")) {
                    link = result;
                } else if (tag.equalsIgnoreCase("description")) {
                    description = result;
                }

                if (title != null && link != null && description != null) {

                    if (isItem) {
                        item = new CaptionItem(title);
                        items.add(item);
                    }

                    title = null;
                    link = null;
                    description = null;
                    // With isItem cleared, further complete triples in the same <item> are not
                    // recorded.
                    isItem = false;
                }
            }
        } finally {
            inputStream.close();
        }
        return items;
    }


    @Override
   public void onBackPressed(){
        // The back press is not passed to super: a loaded interstitial is shown and the activity
        // stays open, otherwise the activity finishes.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        else{

            finish();
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_newest_caption);



        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new StoicAdListener(this));

        interstitialAd = new InterstitialAd(this);
        // The ad is requested as the screen opens, so it may be loaded by the time back is
        // pressed.
        interstitialAd.setAdUnitId(getString(R.string.Top_Row_Ads));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new StoicInterstitialListener(this));

        toolbar = (Toolbar)findViewById(R.id.fab_toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setTitle("Calm Captions");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener( new StoicNavigationListener(this));




        TextView view = findViewById(R.id.pull);
        YoYo.AnimationComposer shimmer = YoYo.with(Techniques.Tada);
        // Plays the 3000 ms Tada animation once; repeat(0) adds no repeats.
        shimmer.repeat(0);
        shimmer.duration(3000);
        shimmer.playOn(view);





        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        StoicFeedLoadTask loadTask = new StoicFeedLoadTask();

        // The null parameter is never read, and an AsyncTask instance can be executed only once.
        loadTask.execute((Void) null);








        refreshLayout.setOnRefreshListener(new StoicRefreshListener(this));


    }


    /**
     * onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a worker
     * thread.
     */
    class StoicFeedLoadTask extends AsyncTask<Void, Void, Boolean> {
        private String[] feedUrls =
                {
                        "https://calm-captions.example/feed/",

                };

        @Override
        protected void onPreExecute() {
            refreshLayout.setRefreshing(true);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {

                for (int i = 0; i < feedUrls.length; i++) {
                    if (!feedUrls[i].startsWith("http://") && !feedUrls[i].startsWith("https://"))
                        feedUrls[i] = "http://" + feedUrls[i];

                    URL url = new URL(feedUrls[i]);
                    URLConnection conn = url.openConnection();
                    InputStream inputStream = conn.getInputStream();

                    // A feed with no complete item gives an empty list, so get(0) throws
                    // IndexOutOfBoundsException; it is caught and the load reports failure.
                    parsedCaptions = parseFeed(inputStream);

                    // the first item's title holds all captions separated by "##"
                    String captionText = parsedCaptions.get(0).getCaption();
                    // "x##y##z" gives three captions. String.split drops trailing empty pieces,
                    // but a leading "##" yields an empty first caption.
                    ArrayList<String> captionList = new ArrayList<String>(Arrays.asList(captionText.split("##")));
                    Collections.shuffle(captionList);

                    // The list is replaced for every URL, so only the last feed's captions are
                    // shown.
                    shuffledCaptions = new ArrayList<CaptionItem>();

                    for (int j = 0; j < captionList.size(); j++) {
                        shuffledCaptions.add(new CaptionItem(captionList.get(j)));


                    }
                }
                return true;
            } catch (IOException e) {
                e.printStackTrace();

            } catch (XmlPullParserException | IndexOutOfBoundsException e) {
                e.printStackTrace();

            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            refreshLayout.setRefreshing(false);
            // A successful reload swaps in a new adapter rather than updating the old one.
            if (success) {

                CaptionAdapter adapter = new CaptionAdapter(shuffledCaptions);
                recyclerView.setAdapter(adapter);
            } else {
                Toast toast = Toast.makeText(Stoic.this, "   No internet Connection ! Connect to internet and try again later.    ", Toast.LENGTH_SHORT);
                View view = toast.getView();
                // A text toast has no view from Android 11 on (targetSdk 30), nor under Robolectric.
                if (view != null) view.setBackgroundColor(Color.RED);

                toast.show();
            }
        }
    }
}
