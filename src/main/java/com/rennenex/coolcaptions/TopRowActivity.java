/*
 * Shows one of four caption feeds chosen by the "activityNumber" extra. onCreate uses that index
 * to pick the action bar title, loadFeed uses it to pick the feed address and fetches it through a
 * Volley queue, and parseFeed turns the reply into caption rows in a RecyclerView. Pull-to-refresh
 * runs loadFeed again. Each row click goes through showCaptionOrAd, which either shows the caption
 * at once or first shows an interstitial ad, taking turns from click to click.
 */
package com.rennenex.coolcaptions;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import app.captions.adapters.CaptionAdapter;
import app.captions.listeners.CaptionClickHandler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TopRowActivity extends AppCompatActivity {
    AdView adView;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private List<CaptionItem> captions = new ArrayList<>(2);
    private CaptionAdapter adapter;
    private ArrayList<String> captionTexts = new ArrayList<>();
    private int activityNumber;
    private InterstitialAd interstitialAd;
    private int clickCount = 0;
    private boolean adShownStatus;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newest_caption);

        Bundle bundle = getIntent().getExtras();
        // The title array here and the URL array in loadFeed each have four entries, so this index
        // selects from both. The intent must carry extras, because the bundle is read without a
        // null check.
        activityNumber = bundle.getInt("activityNumber");
        // Decides whether the ad is tried on odd or on even clicks in showCaptionOrAd.
        adShownStatus = bundle.getBoolean("adShownStatus");
        String[] actionBarTitles = new String[]{
                "New Captions",
                "Top Captions",
                "Best picks",
                "Calm",
        };
        getSupportActionBar().setTitle(actionBarTitles[activityNumber]);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
        adView.setAdListener(new AdViewListener(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Top_Row_Ads));
        interstitialAd.loadAd(new AdRequest.Builder().build());


        TextView pullText = findViewById(R.id.pull);
        pullText.setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // One queue serves the first load and every refresh; onDestroy stops it.
        requestQueue = Volley.newRequestQueue(this);

        // Only indices below 4 have a feed URL, so only they start a request and get a refresh
        // listener.
        if (activityNumber < 4) {

            // The list stays hidden and the spinner runs until parseFeed fills the list and makes
            // it visible.
            recyclerView.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(true);
            loadFeed();
            swipeRefreshLayout.setOnRefreshListener(() -> {
                swipeRefreshLayout.setRefreshing(true);
                loadFeed();
            });
        }

    }

    // Every other click shows a loaded interstitial ad before the caption.
    private void showCaptionOrAd(String s) {
        if (adShownStatus) {
            // Trace: with adShownStatus true, clicks 0, 2 and 4 show the caption at once, while
            // clicks 1 and 3 try the ad. With false the pattern is reversed, so the very first
            // click tries an ad.
            if (clickCount % 2 == 0) {
                CaptionUtils.showCaption(this, s);
            } else {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    // The caption text goes to the ad listener instead of being shown here.
                    interstitialAd.setAdListener(new ShowCaptionAfterAdLoaded(this, s));
                } else {
                    CaptionUtils.showCaption(this, s);
                }
            }
        } else {
            if (clickCount % 2 == 0) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new ShowCaptionAfterAdClosed(this, s));
                } else {
                    CaptionUtils.showCaption(this, s);
                }

            } else {
                CaptionUtils.showCaption(this, s);
            }
        }
        // The counter rises on every click, whether or not an ad appeared, so the alternation
        // follows clicks and not ads.
        clickCount++;
    }

    private void parseFeed(String s) {
        swipeRefreshLayout.setRefreshing(false);
        int i = 0;
        // Parsing in XML mode reads the feed's tags as written instead of applying HTML rules.
        Document doc = Jsoup.parse(s, "", Parser.xmlParser());
        if (captionTexts != null) {
            captionTexts.clear();
        }
        // The third title in the feed holds all captions separated by "##".
        String captionString = doc.getElementsByTag("title").get(2).text();

        // Example: "A##B##C" gives three captions, A, B and C. A title with no "##" gives a single
        // caption, and empty strings at the end of the split are dropped.
        captionTexts.addAll(Arrays.asList(captionString.split("##")));
        recyclerView.setVisibility(View.VISIBLE);
        int itemCount = captionTexts.size();
        if (captions != null) {
            // Both lists are cleared before they are refilled, so a refresh replaces the rows
            // instead of adding to them.
            captions.clear();
        }
        while (i < itemCount) {
            CaptionItem caption = new CaptionItem(captionTexts.get(i));
            captions.add(caption);
            i++;
        }

        CaptionClickHandler listener = (view, text) -> showCaptionOrAd(text);

        // Each load builds a fresh adapter around the caption list rather than updating the old
        // one.
        adapter = new CaptionAdapter(captions, listener);

        recyclerView.setAdapter(adapter);
    }

    private void loadFeed() {
        String[] urls = new String[]{
                "https://feed-one.example/feed/",
                "https://feed-two.example/feed/",
                "https://feed-three.example/feed/",
                "https://feed-four.example/feed/",
        };

        requestQueue
                .add(new StringRequest(Request.Method.GET, urls[activityNumber], response -> {
                    try {
                        parseFeed(response);
                    } catch (IndexOutOfBoundsException e) {
                        // A feed with fewer than three titles holds no captions.
                        Toast.makeText(this, "Could not load, Please try again later!", Toast.LENGTH_LONG).show();
                    }
                    // Stops the spinner even when parsing failed before parseFeed could stop it.
                    swipeRefreshLayout.setRefreshing(false);
                }, error -> {
                    Toast.makeText(this, "Could not load, Please try again later!", Toast.LENGTH_LONG).show();
                    swipeRefreshLayout.setRefreshing(false);

                    // A network error hides the list. A malformed feed, by contrast, fails before
                    // parseFeed changes visibility, so the previous rows stay on screen.
                    recyclerView.setVisibility(View.GONE);
                }));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {

            // Closes this screen when the action bar up arrow is pressed.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An interstitial can be shown only once, so a new one is requested each time the screen
        // comes back to the foreground.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatching when the screen is destroyed.
        requestQueue.stop();
    }
}
