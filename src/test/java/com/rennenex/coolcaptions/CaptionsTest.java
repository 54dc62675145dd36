/*
 * Robolectric tests for the caption list and search screens: openRow clicks a row of the main
 * screen and replays the started intent into a new CaptionsActivity, and the search test drives
 * SearchActivity's text field through matching, unmatched and cleared text while checking the list
 * count and the empty image.
 */
package com.rennenex.coolcaptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.squareup.picasso.PicassoProvider;

@RunWith(RobolectricTestRunner.class)
public class CaptionsTest {

    @Before
    public void setUp() {
        // Registers Picasso's content provider under this app's authority before any screen loads
        // images.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.rennenex.coolcaptions.com.squareup.picasso");
    }

    /**
     * row is the child index in rootLayout; the built screen sees exactly the extras the row click
     * puts on its intent.
     */
    private ActivityController<CaptionsActivity> openRow(int row) {
        BottomNavigationActivity main = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        LinearLayout rows = main.findViewById(R.id.rootLayout);
        rows.getChildAt(row).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(CaptionsActivity.class, intent).setup();
    }

    @Test
    public void homeRowOpensItsCategory() {
        ActivityController<CaptionsActivity> row = openRow(0);
        CaptionsActivity happiness = row.get();
        assertEquals("Happiness", ((Toolbar) happiness.findViewById(R.id.fab_toolbar)).getTitle());
        RecyclerView list = happiness.findViewById(R.id.recyclerView);
        String[] captions = happiness.getResources().getStringArray(R.array.happiness);
        assertEquals(captions.length, list.getAdapter().getItemCount());
        // Without a measure and layout the RecyclerView has no child views, so getChildAt(0) would
        // be null; each child here is a bare TextView.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(captions[0], ((TextView) list.getChildAt(0)).getText().toString());

        // Recreating the screen, as a rotation does, keeps a single captions list.
        assertEquals(1, row.recreate().get().getSupportFragmentManager().getFragments().size());

        // Row 20 is the last of the 21 rows HomeTest counts and opens the Sad_Captions list.
        CaptionsActivity sad = openRow(20).get();
        assertEquals("Sad and Loneliness", ((Toolbar) sad.findViewById(R.id.fab_toolbar)).getTitle());
        assertEquals(sad.getResources().getStringArray(R.array.Sad_Captions).length,
                ((RecyclerView) sad.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void searchNarrowsShowsEmptyImageAndClears() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        int all = list.getAdapter().getItemCount();
        EditText field = search.findViewById(R.id.searchText);

        // setText runs SearchTextWatcher at once, so the count can be read on the next line.
        field.setText("SMILE");
        int found = list.getAdapter().getItemCount();
        assertTrue(found > 0 && found < all);
        assertEquals(View.GONE, search.emptyImage.getVisibility());

        // Text no caption contains must empty the list and show the image.
        field.setText("no caption says this");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.emptyImage.getVisibility());

        // Clearing must restore the full count taken before any typing.
        search.findViewById(R.id.clearText).performClick();
        assertEquals("", field.getText().toString());
        assertEquals(all, list.getAdapter().getItemCount());
        assertEquals(View.GONE, search.emptyImage.getVisibility());

        search.findViewById(R.id.backButton).performClick();
        assertTrue(search.isFinishing());
    }
}
