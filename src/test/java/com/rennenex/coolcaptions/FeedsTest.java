/*
 * Robolectric tests for the network-backed screens, whose feeds come from the files under
 * stubs/blogs: top-row cards, the featured and feeds tabs, the three feed screens with their
 * refresh, and the failure paths. listed and idleWhile alternate real sleeps, which let background
 * loads run, with main-looper idling, which delivers their results. failedLoadsTellTheUser changes
 * a JVM-wide proxy property and feed files on disk and restores both in finally blocks, so later
 * tests see them unchanged.
 */
package com.rennenex.coolcaptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.squareup.picasso.PicassoProvider;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs against the blog stand-in of stubs/blogs (README: stubs/blogs/run mvn test).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedsTest {

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.rennenex.coolcaptions.com.squareup.picasso");
    }

    /**
     * Idles the main looper until the list has rows, for Volley and the load tasks.
     */
    private static RecyclerView listed(Activity activity) throws InterruptedException {
        // The loop stops once the list has a nonzero count or after 100 rounds, about five
        // seconds; idleFor also advances the paused looper clock, so delayed posts run too.
        RecyclerView list = null;
        for (int i = 0; i < 100 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            list = activity.findViewById(R.id.recyclerView);
        }
        // A tall 1000 by 4000 layout binds every row, e.g. all six of a feed, since only laid-out
        // children can be read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /**
     * Idles the main looper while the condition holds, for at most about five seconds.
     */
    private static void idleWhile(BooleanSupplier busy) throws InterruptedException {
        // Unlike listed, idle() runs only tasks already due and does not move the clock.
        for (int i = 0; i < 100 && busy.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * card becomes the activityNumber extra that picks which card's feed TopRowActivity loads.
     */
    private static TopRowActivity topRow(int card) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopRowActivity.class);
        return Robolectric.buildActivity(TopRowActivity.class, intent.putExtra("activityNumber", card)).setup().get();
    }

    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Reads caption_text inside each child, so only rows already laid out are counted.
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.caption_text)).getText().toString());
        }
        return texts;
    }

    @Test
    public void topRowListsItsFeedAndPreviewsATap() throws Exception {
        // Card 3 must list these six captions in this order.
        TopRowActivity top = topRow(3);
        RecyclerView list = listed(top);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(Arrays.asList("Calm mind, calm life", "Breathe in peace, breathe out stress",
                "Quiet is a kind of strength", "Keep calm and carry on", "Slow mornings, calm heart",
                "Peace begins with a smile"), texts(list));
        // Tapping the second row must open a dialog whose message is that row's caption; the idle
        // lets the dialog's show run.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Breathe in peace, breathe out stress", message.getText().toString());
    }

    @Test
    public void featuredTabListsTheBlogsCaptions() throws Exception {
        // Selecting the featured tab must yield five entries with the given first caption.
        BottomNavigationActivity main = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_featured);
        RecyclerView list = listed(main);
        assertEquals("Featured: make today amazing", texts(list).get(0));
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void feedPostOpensAndIsShared() throws Exception {
        BottomNavigationActivity main = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_feeds);
        RecyclerView list = listed(main);
        // The feeds tab lists three posts; the second one's title is checked before it is tapped.
        assertEquals(3, list.getAdapter().getItemCount());
        View post = list.getChildAt(1);
        assertEquals("How to write a caption that gets noticed",
                ((TextView) post.findViewById(R.id.feed_title)).getText().toString());
        post.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // PostContent carries the post as content, title, link; the HTML content must keep the
        // image's data-orig-file attribute.
        String[] content = open.getStringArrayExtra("PostContent");
        assertTrue(content[0].contains("data-orig-file=\"https://blog-two.example/images/post-2.png\""));

        FeedContentWebViewActivity page = Robolectric.buildActivity(FeedContentWebViewActivity.class, open).setup().get();
        page.findViewById(R.id.share_this_post).performClick();
        // The started intent is the chooser; the send intent is unwrapped from its EXTRA_INTENT,
        // and its text must be title, line break, link.
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("How to write a caption that gets noticed\nhttps://blog-two.example/post-2/",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void feedScreensListAndRefreshTheirFeed() throws Exception {
        // Each feed screen must list six entries at first and again after a refresh.
        for (Class<? extends Activity> screen : Arrays.asList(BestPicksActivity.class, NewestCaptionActivity.class, Stoic.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            RecyclerView.Adapter<?> first = listed(activity).getAdapter();
            assertEquals(screen.getSimpleName(), 6, first.getItemCount());
            // SwipeRefreshLayout exposes no getter for its listener, so the private mListener
            // field is read and onRefresh called directly, without a swipe gesture.
            SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(
                    activity.findViewById(R.id.swipeRefreshLayout), "mListener");
            refresh.onRefresh();
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            // A refresh installs a new adapter, so a change of adapter identity marks the reload
            // as done.
            idleWhile(() -> list.getAdapter() == first);
            assertTrue(screen.getSimpleName(), list.getAdapter() != first && list.getAdapter().getItemCount() == 6);
        }
        // A fresh BestPicksActivity must include the given best-pick caption.
        List<String> picks = texts(listed(Robolectric.buildActivity(BestPicksActivity.class).setup().get()));
        assertTrue(picks.contains("Best pick: collect moments"));
    }

    /**
     * Opens each feed screen and checks that its load ends in the failure message, not a crash.
     */
    private static void loadsFailAndTellTheUser() throws Exception {
        for (Class<? extends Activity> screen : Arrays.asList(Stoic.class, NewestCaptionActivity.class,
                BestPicksActivity.class, GeneratedCaptions.class)) {
            // Resetting per screen keeps the previous screen's toast from ending the wait early.
            ShadowToast.reset();
            Robolectric.buildActivity(screen).setup();
            idleWhile(() -> ShadowToast.getLatestToast() == null);
            // Each screen's failure toast must contain the shown words; contains leaves room for
            // extra text around them.
            assertTrue(screen.getSimpleName(), ShadowToast.getTextOfLatestToast().contains("No internet Connection"));
        }

        TopRowActivity top = topRow(0);
        // The loop above leaves a toast, so the text is not null here and the wait lasts until the
        // new message arrives.
        idleWhile(() -> !ShadowToast.getTextOfLatestToast().startsWith("Could not load"));
        assertEquals("Could not load, Please try again later!", ShadowToast.getTextOfLatestToast());
        // On failure the top-row list is hidden, not merely empty.
        assertEquals(View.GONE, top.findViewById(R.id.recyclerView).getVisibility());

        BottomNavigationActivity main = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_featured);
        // This idle lets the featured fragment start its load and set the refreshing state that
        // the next wait watches.
        shadowOf(Looper.getMainLooper()).idle();
        SwipeRefreshLayout featured = main.findViewById(R.id.swipeRefreshLayout);
        idleWhile(() -> featured.isRefreshing());
        // A failed featured load never sets an adapter.
        assertEquals(null, ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter());
    }

    @Test
    public void failedLoadsTellTheUser() throws Exception {
        // Port 1 is set for HTTPS proxying so every load fails; finally restores the old value for
        // later tests.
        String port = System.getProperty("https.proxyPort");
        System.setProperty("https.proxyPort", "1");
        try {
            loadsFailAndTellTheUser();
        } finally {
            System.setProperty("https.proxyPort", port);
        }

        // Feeds that answer with no item at all.
        Map<Path, byte[]> feeds = new HashMap<>();
        // Second round: each feed file keeps a valid channel but no item, and the same failure
        // messages must follow; the original bytes are saved first.
        for (String host : Arrays.asList("calm-captions", "captions-feed", "blog", "feed-one", "blog-one")) {
            Path feed = Paths.get("stubs/blogs", host + ".example", "feed", "index.xml");
            feeds.put(feed, Files.readAllBytes(feed));
            Files.write(feed, "<rss><channel><title>Blog</title><link>/</link><description>None yet</description></channel></rss>".getBytes());
        }
        try {
            loadsFailAndTellTheUser();
        } finally {
            // Writes back the saved bytes, even when the assertions failed.
            for (Map.Entry<Path, byte[]> feed : feeds.entrySet()) {
                Files.write(feed.getKey(), feed.getValue());
            }
        }
    }
}
