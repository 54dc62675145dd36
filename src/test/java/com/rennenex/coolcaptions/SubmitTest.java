/*
 * Tests the caption form against the in-process FirebaseDatabase: a complete form with Wi-Fi up
 * adds one entry under captions and finishes the activity, while an empty caption or no connected
 * network adds nothing. Counts are compared before and after rather than assumed to start at zero,
 * since the database is a static singleton that can already hold entries.
 */
package com.rennenex.coolcaptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SubmitTest {

    private static Map<?, ?> stored() {
        // The whole captions node: null until something is written there, then a map from push key
        // to caption.
        return (Map<?, ?>) FirebaseDatabase.getInstance().getReference("captions").getValue();
    }

    private static NetworkInfo network(int type, String name, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? DetailedState.CONNECTED : DetailedState.DISCONNECTED,
                type, 0, true, connected ? State.CONNECTED : State.DISCONNECTED);
        // Sets the private mTypeName field by reflection so getTypeName returns WIFI or MOBILE.
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }

    /**
     * Opens the form on a device with a Wi-Fi and a mobile network, where only Wi-Fi may be connected.
     */
    private static SubmitInfoActivity openForm(boolean wifiConnected) {
        SubmitInfoActivity submit = Robolectric.buildActivity(SubmitInfoActivity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) submit.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi follows the argument and mobile is always disconnected, so openForm(false) leaves
        // no connected network.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", wifiConnected));
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
        return submit;
    }

    @Test
    public void filledFormIsStored() {
        SubmitInfoActivity submit = openForm(true);
        // Runs what setup queued on the main looper, such as listeners of already finished tasks,
        // before currentUser is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(submit.currentUser);
        int before = stored() == null ? 0 : stored().size();
        submit.captionInput.setText("Sunsets and good company");
        submit.instagramIdInput.setText("@sunny");
        submit.findViewById(R.id.addcategory).performClick();
        AlertDialog categories = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 17 of the category list is expected to be Travel Captions, which the next line
        // checks.
        shadowOf(categories.getListView()).performItemClick(17);
        assertEquals("Travel Captions", submit.categoryText.getText().toString());

        submit.findViewById(R.id.submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, stored().size());
        // The new entry is the one at the old count, because the store's maps keep insertion order
        // even though push keys are random.
        Map<?, ?> caption = (Map<?, ?>) stored().values().toArray()[before];
        assertEquals("Sunsets and good company", caption.get("caption"));
        assertEquals("Travel Captions", caption.get("category"));
        assertEquals("@sunny", caption.get("instagramId"));
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), caption.get("userId"));
        assertTrue(submit.isFinishing());
    }

    @Test
    public void emptyCaptionOrNoNetworkIsRefused() {
        SubmitInfoActivity submit = openForm(false);
        int before = stored() == null ? 0 : stored().size();
        // With a category set, the first click can only fail on the empty caption, which must set
        // an error on captionInput.
        submit.categoryText.setText("Love");
        submit.findViewById(R.id.submit_button).performClick();
        assertNotNull(submit.captionInput.getError());
        submit.captionInput.setText("Love is all we need");
        submit.findViewById(R.id.submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The caption is now filled, so the refusal comes from the offline state: a toast, nothing
        // stored, and the activity still open.
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(before, stored() == null ? 0 : stored().size());
        assertFalse(submit.isFinishing());
    }
}
