/*
 * Shows nine captions picked from three remote feeds by the user's saved mood, activity and place
 * choices, with a banner ad and an exit interstitial ad. onCreate sets up the views and ads and
 * starts CaptionLoadTask. On a worker thread, that task fetches each feed, runs parseFeed and
 * splits the first item's title into twelve caption lists: the mood lists, then the activity
 * lists, then the place lists. It then looks up the saved choice of each kind through the three
 * getters and copies the captions that the "choice" intent extra selects. onPostExecute, on the UI
 * thread, shows them through a CaptionAdapter or shows an error toast.
 */
package com.rennenex.coolcaptions;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.captions.adapters.CaptionAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GeneratedCaptions extends AppCompatActivity {

    public Toolbar toolbar;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Items parsed from the most recent feed; each pass of the loop in CaptionLoadTask overwrites
     * it, and only its first item is read.
     */
    private List<CaptionItem> feedItems;
    /**
     * The list handed to CaptionAdapter; each load starts it as a new empty list and then adds one
     * mood, one activity and one place caption per selected index.
     */
    private List<CaptionItem> captions;
    /**
     * Filled from the first feed, one list per "555" group in the order declared here, so the
     * sixth group becomes cryingCaptions; getMoodCaptions maps lowercase names to them.
     */
    private List<CaptionItem> angryCaptions, blushCaptions, boredCaptions,
            confusedCaptions, crazyCaptions, cryingCaptions,
            funnyCaptions, happyCaptions, illCaptions,
            sadCaptions, surprisedCaptions, unhappyCaptions;
    /**
     * Filled from the second feed in the same way, with groups in the declared order, and looked
     * up by getActivityCaptions.
     */
    private List<CaptionItem> adventureCaptions, dancingCaptions, drinkingCaptions,
            eatingCaptions, posingCaptions, sportyCaptions,
            studyCaptions, workCaptions, workoutCaptions,
            petCaptions, travelCaptions, familyCaptions;
    /**
     * Filled from the third feed, with groups in the declared order, and looked up by
     * getPlaceCaptions.
     */
    private List<CaptionItem> beachCaptions, cafeCaptions, collegeCaptions,
            crowdCaptions, gymCaptions, libraryCaptions,
            mallCaptions, meetingCaptions, pubCaptions,
            automobileCaptions, natureCaptions, homeCaptions;
    /**
     * Arrays copied from the saved preference sets; only index 0 of each is read.
     */
    String[] moodChoices, activityChoices, placeChoices;
    /**
     * Preference files and string sets that CaptionLoadTask reads under the keys
     * fragment_one_pref, fragment_two_pref and fragment_three_pref.
     */
    SharedPreferences prefsOne, prefsTwo, prefsThree;
    Set<String> moodPrefSet, activityPrefSet, placePrefSet;
    AdView adView;
    /**
     * Loaded in onCreate and shown by onBackPressed once it is ready.
     */
    InterstitialAd interstitialAd;

    /**
     * Streams XML and returns one CaptionItem per item element, built from that item's title text.
     * A title, link and description are collected in any order. When the third one arrives inside
     * an item, an item is built from the title and all three values are cleared, so link and
     * description only gate the item and later fields of the same item are ignored. Triples
     * completed outside an item are discarded. The stream is closed in every case, and parser
     * errors propagate as XmlPullParserException.
     */
    public List<CaptionItem> parseFeed(InputStream inputStream) throws XmlPullParserException, IOException {
        String title = null,
                link = null,
                description = null;
        boolean isItem = false;
        List<CaptionItem> items = new ArrayList<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            // Namespaces are not processed, so a prefixed tag such as atom:link keeps its prefix
            // in getName() and does not match "link".
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(inputStream, null);
            // Moves to the root start tag so the loop begins inside the document; the root element
            // itself is never examined.
            parser.nextTag();
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                int eventType = parser.getEventType();
                String name = parser.getName();
                // Text, comments and other nameless events are skipped here, so only tags go on.
                if (name == null)
                    continue;

                // A closing item tag ends the current item, so the fields after it count as
                // outside an item; other closing tags are ignored.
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

                Log.d("GeneratedCaptions", "Parsing name ==> " + name);
                String result = "";
                // If the next event is text, it is taken and nextTag() steps past the closing tag,
                // so that end tag never reaches the END_TAG branch. An empty element such as
                // <link/> yields "" and its END_TAG is consumed by this next() call. For a
                // non-item container, whitespace text is read and nextTag() lands on its first
                // child's start tag, so that child's name is passed over.
                if (parser.next() == XmlPullParser.TEXT) {
                    result = parser.getText();
                    parser.nextTag();
                }

                // Only these three names are kept; text of any other element is read and dropped,
                // and a repeated name overwrites the earlier value.
                if (name.equalsIgnoreCase("title")) {
                    title = result;
                } else if (name.equalsIgnoreCase("link")) {
                    link = result;
                } else if (name.equalsIgnoreCase("description")) {
                    description = result;
                }

                // Example: inside an item, title "x", then a link, then a description complete the
                // triple and add CaptionItem("x").
                if (title != null && link != null && description != null) {
                    if (isItem) {
                        CaptionItem item = new CaptionItem(title);
                        items.add(item);
                    }

                    title = null;
                    link = null;
                    description = null;
                    // Cleared so that fields after the built item cannot form a second item until
                    // another item tag opens.
                    isItem = false;
                }
            }

            return items;

        } finally {
            // Closed even when parsing throws; the caller opens the stream and parseFeed owns
            // closing it.
            inputStream.close();
        }
    }

    /**
     * Maps an exact, case-sensitive mood name to its list; CaptionLoadTask lowercases the saved
     * choice before calling. Unknown names return null, and every match returns null until the
     * first feed has been split.
     */
    public List<CaptionItem> getMoodCaptions(String s) {
        if (s.equals("angry")) {
            return angryCaptions;
        } else if (s.equals("blush")) {
            return blushCaptions;
        } else if (s.equals("bored")) {
            return boredCaptions;
        } else if (s.equals("confused")) {
            return confusedCaptions;
        } else if (s.equals("crazy")) {
            return crazyCaptions;
        } else if (s.equals("crying")) {
            return cryingCaptions;
        } else if (s.equals("funny")) {
            return funnyCaptions;
        } else if (s.equals("happy")) {
            return happyCaptions;
        } else if (s.equals("ill")) {
            return illCaptions;
        } else if (s.equals("sad")) {
            return sadCaptions;
        } else if (s.equals("surprised")) {
            return surprisedCaptions;
        } else if (s.equals("unhappy")) {
            return unhappyCaptions;
        } else
            return null;
    }

    /**
     * Same lookup for activity names, backed by the lists built from the second feed; unknown
     * names return null.
     */
    public List<CaptionItem> getActivityCaptions(String s) {
        if (s.equals("adventure")) {
            return adventureCaptions;
        } else if (s.equals("dancing")) {
            return dancingCaptions;
        } else if (s.equals("drinking")) {
            return drinkingCaptions;
        } else if (s.equals("eating")) {
            return eatingCaptions;
        } else if (s.equals("posing")) {
            return posingCaptions;
        } else if (s.equals("sporty")) {
            return sportyCaptions;
        } else if (s.equals("study")) {
            return studyCaptions;
        } else if (s.equals("work")) {
            return workCaptions;
        } else if (s.equals("workout")) {
            return workoutCaptions;
        } else if (s.equals("pet")) {
            return petCaptions;
        } else if (s.equals("travel")) {
            return travelCaptions;
        } else if (s.equals("family")) {
            return familyCaptions;
        } else
            return null;
    }

    /**
     * Same lookup for place names, backed by the lists built from the third feed; unknown names
     * return null.
     */
    public List<CaptionItem> getPlaceCaptions(String s) {
        if (s.equals("beach")) {
            return beachCaptions;
        } else if (s.equals("cafe")) {
            return cafeCaptions;
        } else if (s.equals("college")) {
            return collegeCaptions;
        } else if (s.equals("crowd")) {
            return crowdCaptions;
        } else if (s.equals("gym")) {
            return gymCaptions;
        } else if (s.equals("library")) {
            return libraryCaptions;
        } else if (s.equals("mall")) {
            return mallCaptions;
        } else if (s.equals("meeting")) {
            return meetingCaptions;
        } else if (s.equals("pub")) {
            return pubCaptions;
        } else if (s.equals("automobile")) {
            return automobileCaptions;
        } else if (s.equals("nature")) {
            return natureCaptions;
        } else if (s.equals("home")) {
            return homeCaptions;
        } else
            return null;
    }

    /**
     * A loaded interstitial is shown first, and InterstitialCloseListener leaves both screens
     * once it is closed.
     */
    @Override
    public void onBackPressed() {
        // Without a loaded interstitial, both screens close at once: first the activity from
        // GenerateActivity.getInstance() unless it is already finishing, then this one.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            if (!GenerateActivity.getInstance().isFinishing()) {
                GenerateActivity.getInstance().finish();
            }
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generated_captions);
        adView = (AdView) findViewById(R.id.adView);
        // The banner and the interstitial each get their own request; the interstitial is
        // requested here so it can be ready when back is pressed.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdLoadListener(this));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Generate_w_Exit));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new InterstitialCloseListener(this));
        // The toolbar's back arrow is handled by NavigationClickListener, apart from the hardware
        // back key that onBackPressed handles.
        toolbar = (Toolbar) findViewById(R.id.fab_toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setTitle("Captions for You");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        // Set before the task finishes so the adapter assigned in onPostExecute can lay out its
        // rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts the first load; onPreExecute turns the refresh spinner on and onPostExecute turns
        // it off.
        new CaptionLoadTask().execute((Void) null);
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this)); // Refresh items

    }

    /**
     * Loads and selects captions off the UI thread. AsyncTask calls onPreExecute, then
     * doInBackground on a worker thread, then onPostExecute with its result on the UI thread. As
     * an inner class it writes the activity's caption fields directly, and the result tells
     * onPostExecute whether captions is ready to show.
     */
    class CaptionLoadTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * Position decides the category: index 0 fills the mood lists, 1 the activity lists and 2
         * the place lists, so reordering these changes which lists get which captions.
         */
        private String[] feedUrls = {
                "https://feed-one.example/feed/",
                "https://feed-two.example/feed/",
                "https://feed-three.example/feed/"
        };

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // A fresh list for each run, so a reload does not add to the previous captions.
                captions = new ArrayList<>();
                for (int i = 0; i < feedUrls.length; i++) {
                    if (!feedUrls[i].startsWith("http://") && !feedUrls[i].startsWith("https://")) {
                        feedUrls[i] = "http://" + feedUrls[i];
                    }

                    // A malformed address throws MalformedURLException, which is an IOException,
                    // and that ends the load as a failure.
                    URL url = new URL(feedUrls[i]);

                    // The stream is handed to parseFeed, which closes it.
                    InputStream inputStream = url.openConnection().getInputStream();
                    // Only the first parsed item of each feed is used. An empty feed makes get(0)
                    // throw IndexOutOfBoundsException, which ends the load as a failure below.
                    feedItems = parseFeed(inputStream);
                    // The first item's title holds 12 groups split by "555", each group's captions split by "##"
                    if (i == 0) {
                        // The mood lists are replaced rather than cleared before filling, so they
                        // hold only this run's captions.
                        angryCaptions = new ArrayList<>();
                        blushCaptions = new ArrayList<>();
                        boredCaptions = new ArrayList<>();
                        confusedCaptions = new ArrayList<>();
                        crazyCaptions = new ArrayList<>();
                        cryingCaptions = new ArrayList<>();
                        funnyCaptions = new ArrayList<>();
                        happyCaptions = new ArrayList<>();
                        illCaptions = new ArrayList<>();
                        sadCaptions = new ArrayList<>();
                        surprisedCaptions = new ArrayList<>();
                        unhappyCaptions = new ArrayList<>();
                        // Needs at least 12 "555" groups, or tempArray[11] throws
                        // IndexOutOfBoundsException and the load fails; groups after the twelfth
                        // are ignored. String.split drops trailing empty strings, so "a##b##"
                        // gives two captions, while "##a" gives an empty first caption. Example: a
                        // title starting "p##q555r" puts "p" and "q" in angryCaptions and starts
                        // blushCaptions with "r".
                        String[] tempArray = feedItems.get(0).getCaption().split("555");
                        String[] a = tempArray[0].split("##");
                        for (int m = 0; m < a.length; m++) {
                            angryCaptions.add(new CaptionItem(a[m]));
                        }
                        String[] b = tempArray[1].split("##");
                        for (int m = 0; m < b.length; m++) {
                            blushCaptions.add(new CaptionItem(b[m]));
                        }
                        String[] c = tempArray[2].split("##");
                        for (int m = 0; m < c.length; m++) {
                            boredCaptions.add(new CaptionItem(c[m]));
                        }
                        String[] d = tempArray[3].split("##");
                        for (int m = 0; m < d.length; m++) {
                            confusedCaptions.add(new CaptionItem(d[m]));
                        }
                        String[] e = tempArray[4].split("##");
                        for (int m = 0; m < e.length; m++) {
                            crazyCaptions.add(new CaptionItem(e[m]));
                        }
                        String[] f = tempArray[5].split("##");
                        for (int m = 0; m < f.length; m++) {
                            cryingCaptions.add(new CaptionItem(f[m]));
                        }
                        String[] g = tempArray[6].split("##");
                        for (int m = 0; m < g.length; m++) {
                            funnyCaptions.add(new CaptionItem(g[m]));
                        }
                        String[] h = tempArray[7].split("##");
                        for (int m = 0; m < h.length; m++) {
                            happyCaptions.add(new CaptionItem(h[m]));
                        }
                        String[] j = tempArray[8].split("##");
                        for (int m = 0; m < j.length; m++) {
                            illCaptions.add(new CaptionItem(j[m]));
                        }
                        String[] k = tempArray[9].split("##");
                        for (int m = 0; m < k.length; m++) {
                            sadCaptions.add(new CaptionItem(k[m]));
                        }
                        String[] l = tempArray[10].split("##");
                        for (int m = 0; m < l.length; m++) {
                            surprisedCaptions.add(new CaptionItem(l[m]));
                        }
                        String[] n = tempArray[11].split("##");
                        for (int m = 0; m < n.length; m++) {
                            unhappyCaptions.add(new CaptionItem(n[m]));
                        }
                    }
                    // Same split for the second feed into the twelve activity lists, in the
                    // declared order.
                    if (i == 1) {
                        adventureCaptions = new ArrayList<>();
                        dancingCaptions = new ArrayList<>();
                        drinkingCaptions = new ArrayList<>();
                        eatingCaptions = new ArrayList<>();
                        posingCaptions = new ArrayList<>();
                        sportyCaptions = new ArrayList<>();
                        studyCaptions = new ArrayList<>();
                        workCaptions = new ArrayList<>();
                        workoutCaptions = new ArrayList<>();
                        petCaptions = new ArrayList<>();
                        travelCaptions = new ArrayList<>();
                        familyCaptions = new ArrayList<>();
                        String[] tempArray = feedItems.get(0).getCaption().split("555");
                        String[] x = tempArray[0].split("##");
                        for (int o = 0; o < x.length; o++) {
                            adventureCaptions.add(new CaptionItem(x[o]));
                        }
                        String[] y = tempArray[1].split("##");
                        for (int o = 0; o < y.length; o++) {
                            dancingCaptions.add(new CaptionItem(y[o]));
                        }
                        String[] z = tempArray[2].split("##");
                        for (int o = 0; o < z.length; o++) {
                            drinkingCaptions.add(new CaptionItem(z[o]));
                        }
                        String[] a = tempArray[3].split("##");
                        for (int o = 0; o < a.length; o++) {
                            eatingCaptions.add(new CaptionItem(a[o]));
                        }
                        String[] b = tempArray[4].split("##");
                        for (int o = 0; o < b.length; o++) {
                            posingCaptions.add(new CaptionItem(b[o]));
                        }
                        String[] c = tempArray[5].split("##");
                        for (int o = 0; o < c.length; o++) {
                            sportyCaptions.add(new CaptionItem(c[o]));
                        }
                        String[] d = tempArray[6].split("##");
                        for (int o = 0; o < d.length; o++) {
                            studyCaptions.add(new CaptionItem(d[o]));
                        }
                        String[] e = tempArray[7].split("##");
                        for (int o = 0; o < e.length; o++) {
                            workCaptions.add(new CaptionItem(e[o]));
                        }
                        String[] f = tempArray[8].split("##");
                        for (int o = 0; o < f.length; o++) {
                            workoutCaptions.add(new CaptionItem(f[o]));
                        }
                        String[] g = tempArray[9].split("##");
                        for (int o = 0; o < g.length; o++) {
                            petCaptions.add(new CaptionItem(g[o]));
                        }
                        String[] h = tempArray[10].split("##");
                        for (int o = 0; o < h.length; o++) {
                            travelCaptions.add(new CaptionItem(h[o]));
                        }
                        String[] j = tempArray[11].split("##");
                        for (int o = 0; o < j.length; o++) {
                            familyCaptions.add(new CaptionItem(j[o]));
                        }
                    }
                    // Same split for the third feed into the twelve place lists, in the declared
                    // order.
                    if (i == 2) {
                        beachCaptions = new ArrayList<>();
                        cafeCaptions = new ArrayList<>();
                        collegeCaptions = new ArrayList<>();
                        crowdCaptions = new ArrayList<>();
                        gymCaptions = new ArrayList<>();
                        libraryCaptions = new ArrayList<>();
                        mallCaptions = new ArrayList<>();
                        meetingCaptions = new ArrayList<>();
                        pubCaptions = new ArrayList<>();
                        automobileCaptions = new ArrayList<>();
                        natureCaptions = new ArrayList<>();
                        homeCaptions = new ArrayList<>();
                        String[] tempArray = feedItems.get(0).getCaption().split("555");
                        String[] x = tempArray[0].split("##");
                        for (int p = 0; p < x.length; p++) {
                            beachCaptions.add(new CaptionItem(x[p]));
                        }
                        String[] y = tempArray[1].split("##");
                        for (int p = 0; p < y.length; p++) {
                            cafeCaptions.add(new CaptionItem(y[p]));
                        }
                        String[] z = tempArray[2].split("##");
                        for (int p = 0; p < z.length; p++) {
                            collegeCaptions.add(new CaptionItem(z[p]));
                        }
                        String[] a = tempArray[3].split("##");
                        for (int p = 0; p < a.length; p++) {
                            crowdCaptions.add(new CaptionItem(a[p]));
                        }
                        String[] b = tempArray[4].split("##");
                        for (int p = 0; p < b.length; p++) {
                            gymCaptions.add(new CaptionItem(b[p]));
                        }
                        String[] c = tempArray[5].split("##");
                        for (int p = 0; p < c.length; p++) {
                            libraryCaptions.add(new CaptionItem(c[p]));
                        }
                        String[] d = tempArray[6].split("##");
                        for (int p = 0; p < d.length; p++) {
                            mallCaptions.add(new CaptionItem(d[p]));
                        }
                        String[] e = tempArray[7].split("##");
                        for (int p = 0; p < e.length; p++) {
                            meetingCaptions.add(new CaptionItem(e[p]));
                        }
                        String[] f = tempArray[8].split("##");
                        for (int p = 0; p < f.length; p++) {
                            pubCaptions.add(new CaptionItem(f[p]));
                        }
                        String[] g = tempArray[9].split("##");
                        for (int p = 0; p < g.length; p++) {
                            automobileCaptions.add(new CaptionItem(g[p]));
                        }
                        String[] h = tempArray[10].split("##");
                        for (int p = 0; p < h.length; p++) {
                            natureCaptions.add(new CaptionItem(h[p]));
                        }
                        String[] j = tempArray[11].split("##");
                        for (int p = 0; p < j.length; p++) {
                            homeCaptions.add(new CaptionItem(j[p]));
                        }
                    }
                }
                // Reached only after all three feeds were split, so each getter below can find its
                // list.
                prefsOne = getSharedPreferences("PREF_1", Context.MODE_PRIVATE);
                prefsTwo = getSharedPreferences("PREF_2", Context.MODE_PRIVATE);
                prefsThree = getSharedPreferences("PREF_3", Context.MODE_PRIVATE);
                // The default is null, so each set must already be saved with at least one entry.
                // Only element 0 of each array is used, and which element that is follows the
                // set's iteration order.
                moodPrefSet = prefsOne.getStringSet("fragment_one_pref", null);
                moodChoices = moodPrefSet.toArray(new String[moodPrefSet.size()]);
                activityPrefSet = prefsTwo.getStringSet("fragment_two_pref", null);
                activityChoices = activityPrefSet.toArray(new String[activityPrefSet.size()]);
                placePrefSet = prefsThree.getStringSet("fragment_three_pref", null);
                placeChoices = placePrefSet.toArray(new String[placePrefSet.size()]);
                // The "choice" extra must be present. Each value takes three indices and adds nine
                // captions, ordered mood, activity, place per index; "one" takes indices 0 to 2. A
                // list shorter than the range throws IndexOutOfBoundsException and the load fails.
                // Any other value leaves captions empty yet still returns true.
                if (getIntent().getStringExtra("choice").equals("one")) {
                    for (int f = 0; f < 3; f++) {
                        captions.add(getMoodCaptions(moodChoices[0].toLowerCase()).get(f));
                        captions.add(getActivityCaptions(activityChoices[0].toLowerCase()).get(f));
                        captions.add(getPlaceCaptions(placeChoices[0].toLowerCase()).get(f));
                    }
                }
                // Example: "two" with the saved choices Happy, Travel and Beach adds item 3 of
                // happyCaptions, travelCaptions and beachCaptions, then item 4, then item 5, so
                // each list needs at least six entries.
                if (getIntent().getStringExtra("choice").equals("two")) {
                    for (int g = 3; g < 6; g++) {
                        captions.add(getMoodCaptions(moodChoices[0].toLowerCase()).get(g));
                        captions.add(getActivityCaptions(activityChoices[0].toLowerCase()).get(g));
                        captions.add(getPlaceCaptions(placeChoices[0].toLowerCase()).get(g));
                    }
                }
                // "three" takes indices 2 to 4, overlapping both other ranges, so each list needs
                // at least five entries.
                if (getIntent().getStringExtra("choice").equals("three")) {
                    for (int h = 2; h < 5; h++) {
                        captions.add(getMoodCaptions(moodChoices[0].toLowerCase()).get(h));
                        captions.add(getActivityCaptions(activityChoices[0].toLowerCase()).get(h));
                        captions.add(getPlaceCaptions(placeChoices[0].toLowerCase()).get(h));
                    }
                }

                // Reached only when all three feeds parsed and the selected captions were
                // collected. Any IOException, XmlPullParserException or IndexOutOfBoundsException
                // falls through to false.
                return true;
            } catch (IOException e) {
                // Network and stream errors, including a malformed URL, end the load with false.
                e.printStackTrace();
            } catch (XmlPullParserException | IndexOutOfBoundsException e) {
                // Malformed XML and feeds with too few items, groups or captions also end with
                // false.
                e.printStackTrace();
            }
            // Every caught failure reaches here; captions may hold a partial list, but
            // onPostExecute does not show it.
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // Stops the spinner on both outcomes.
            swipeRefreshLayout.setRefreshing(false);
            if (success) {
                Collections.shuffle(feedItems);
                // A new adapter over captions replaces any earlier one, so a reload shows only the
                // new selection.
                recyclerView.setAdapter(new CaptionAdapter(captions));
            } else {
                // Shown for every false result, whatever the cause.
                Toast toast = Toast.makeText(GeneratedCaptions.this, "   No internet Connection ! Connect to internet and try again later.    ", Toast.LENGTH_SHORT);
                View toastView = toast.getView();
                // A text toast has no view from Android 11 on (targetSdk 30), nor under Robolectric.
                if (toastView != null) toastView.setBackgroundColor(Color.RED);
                toast.show();
            }
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the spinner shows during the
            // downloads.
            swipeRefreshLayout.setRefreshing(true);
        }
    }
}
