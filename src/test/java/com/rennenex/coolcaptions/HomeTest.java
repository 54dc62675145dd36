/*
 * Robolectric tests for the splash and main screens, the About rating prompt and MoreApps sharing.
 * Robolectric resets app state between tests, so each openMain sees the intro dialog afresh; the
 * rating test dismisses it first and then counts it among the shown dialogs. The quote test
 * recomputes the expected quote itself from the day count.
 */
package com.rennenex.coolcaptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.apache.commons.lang3.ArrayUtils;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.squareup.picasso.PicassoProvider;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        // Sets up Picasso's content provider with this app's authority ahead of any image load.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.rennenex.coolcaptions.com.squareup.picasso");
    }

    private BottomNavigationActivity openMain() {
        return Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
    }

    @Test
    public void startOpensTheMainScreen() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Advances the looper clock 4600 ms so the splash's timed posts due by then run, after
        // which the Start button must be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4600));
        assertEquals(View.VISIBLE, splash.startButton.getVisibility());
        // An intent started at once and Splash finishing match StartClickListener's branch for an
        // unloaded ad.
        splash.startButton.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(BottomNavigationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        BottomNavigationActivity main = Robolectric.buildActivity(BottomNavigationActivity.class, next).setup().get();
        TextView quote = main.findViewById(R.id.quote_of_the_day);
        assertTrue(quote.getText().length() > 0);
    }

    @Test
    public void quoteOfTheDayFollowsTheDayRule() {
        TextView quote = openMain().findViewById(R.id.quote_of_the_day);
        Resources res = quote.getResources();
        // days counts from a fixed start day to today, so the expected quote changes daily.
        int days = Days.daysBetween(new LocalDate(2018, 6, 30), new LocalDate()).getDays();
        int[] group;
        // The rule picks one of three array groups, e.g. days 10 gives the first (even, 10 % 4 =
        // 2), 9 the second (odd, divisible by 3), and 8 or 7 the third.
        if (days % 2 == 0 && days % 4 != 0) {
            group = new int[]{R.array.happiness, R.array.Inspiring_Captions, R.array.Life, R.array.Love};
        } else if (days % 2 == 1 && days % 3 == 0) {
            group = new int[]{R.array.Inspiring_Captions, R.array.Sucess_Captions, R.array.Friendship, R.array.Selflove_Captions};
        } else {
            group = new int[]{R.array.Smile_Captions, R.array.Selfie_Captions, R.array.Cool_Captions, R.array.Flirty};
        }
        String[] captions = new String[0];
        // Arrays are joined in the listed order, so the index below depends on that order.
        for (int array : group) {
            captions = ArrayUtils.addAll(captions, res.getStringArray(array));
        }
        // E.g. a joined group of 100 captions passes while days + 365 stays under 3200.
        assertTrue("32 rounds of the group must outlast the days", captions.length * 32 > days + 365);
        // The quote is the entry at days modulo the joined length, so the choice cycles through
        // the group.
        assertEquals(captions[days % captions.length], quote.getText().toString());
    }

    @Test
    public void quoteIsCopiedAndPreviewed() {
        BottomNavigationActivity main = openMain();
        String quote = ((TextView) main.findViewById(R.id.quote_of_the_day)).getText().toString();
        // The copied text is the quote as the first clip item, and the preview dialog's message
        // shows the same text.
        main.findViewById(R.id.CopyButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(quote, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        main.findViewById(R.id.previewbutton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(quote, message.getText().toString());
    }

    @Test
    public void cardsAndRowsOpenTheirCategory() {
        BottomNavigationActivity main = openMain();
        // The picks card opens TopRowActivity with activityNumber 2 and adShownStatus false; the
        // default true in the read proves false was put.
        main.findViewById(R.id.picks).performClick();
        Intent card = shadowOf(main).getNextStartedActivity();
        assertEquals(TopRowActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(2, card.getIntExtra("activityNumber", -1));
        assertFalse(card.getBooleanExtra("adShownStatus", true));
        LinearLayout rows = main.findViewById(R.id.rootLayout);
        // Row index and activityNumber differ: the last of the 21 rows, index 20, sends 24.
        assertEquals(21, rows.getChildCount());
        rows.getChildAt(20).performClick();
        Intent row = shadowOf(main).getNextStartedActivity();
        assertEquals(CaptionsActivity.class.getName(), row.getComponent().getClassName());
        assertEquals(24, row.getIntExtra("activityNumber", -1));
        // Both the search card and the floating button open SearchActivity.
        main.findViewById(R.id.search_card).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.floating_button).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void introDialogShowsUntilDismissedOnce() {
        openMain();
        Dialog intro = ShadowDialog.getLatestDialog();
        assertTrue(intro.isShowing());
        // After the dismiss click, a second main screen adds no dialog, so the dismissal outlives
        // the activity.
        intro.findViewById(R.id.dismiss).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(intro.isShowing());
        openMain();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void ratingPromptShowsOnceBesideTheIntroAndLinksOpen() {
        openMain();
        ShadowDialog.getLatestDialog().findViewById(R.id.dismiss).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        About about = Robolectric.buildActivity(About.class).setup().get();
        // The privacy link opens an ACTION_VIEW intent with a fixed address.
        about.findViewById(R.id.privacy_policy).performClick();
        Intent link = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://coolcaptions.example/privacy-policy/", link.getDataString());
        // The first back press shows the rating prompt, the second dialog after the intro, and
        // does not finish About.
        about.onBackPressed();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertFalse(about.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button opens LinkClickListener.STORE_PAGE and finishes About, as
        // RateYesClickListener does.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LinkClickListener.STORE_PAGE, shadowOf(about).getNextStartedActivity().getDataString());
        assertTrue(about.isFinishing());
        About again = Robolectric.buildActivity(About.class).setup().get();
        // A later About shows no new prompt and finishes on the first back press.
        again.onBackPressed();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(again.isFinishing());
    }

    @Test
    public void moreAppsSharesTheAppsLink() {
        MoreApps moreApps = Robolectric.buildActivity(MoreApps.class).setup().get();
        moreApps.findViewById(R.id.share_app).performClick();
        Intent share = shadowOf(moreApps).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is exactly the store page, with nothing added.
        assertEquals(LinkClickListener.STORE_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
