package com.rennenex.coolcaptions;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import app.captions.listeners.CaptionListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Hosts the bottom navigation and receives the CaptionListener calls from its fragments. Category,
 * feed and preview requests all pass the interstitialAd check before anything opens.
 */
public class BottomNavigationActivity extends AppCompatActivity implements CaptionListener {
    /**
     * This is set to true only in the first branch of launchWithAd and reset to false on every
     * onResume, so it covers only the current visit to this activity.
     */
    boolean adShown = false;
    private InterstitialAd interstitialAd;

    /**
     * Shows the interstitial ad if it has been loaded and registers a listener that launches the
     * requested activity afterwards, otherwise launches the activity right away.
     *
     * @param intentIdentifier This identifies which of the two activities does the user want to launch,
     *                         100 for a caption activity and 200 for the feed activity
     * @param activityNumber   This is the position number of the category, 999 is used for the feed activity
     * @param postContent      This array contains the content of the feed post and is only used when
     *                         launching the feed activity
     */
    private void launchWithAd(int intentIdentifier, int activityNumber, String[] postContent) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // This is set before the listener is registered, so the flag is already true when the
            // deferred launch reads it.
            adShown = true;
            interstitialAd.setAdListener(new LaunchAfterAdListener(this,
                    intentIdentifier, activityNumber, postContent));
        } else launchActivity(intentIdentifier, activityNumber, postContent, adShown);
    }

    void launchActivity(int intentIdentifier, int activityNumber, String[] postContent, boolean shown) {
        Intent intent;
        // 100 selects the caption screens. Any other identifier, including 200 from openFeed,
        // opens the feed web view. Within 100, numbers below 4 open TopRowActivity and 4 or more
        // open CaptionsActivity. HomePageFragment offsets its scroller rows by 4, so its row 0
        // arrives here as 4.
        if (intentIdentifier == 100) {
            // A caption category has been chosen
            if (activityNumber < 4) {
                intent = new Intent(this, TopRowActivity.class);
            } else {
                intent = new Intent(this, CaptionsActivity.class);
            }
            intent.putExtra("activityNumber", activityNumber);
            // This reads the field, so it carries whatever launchWithAd last set since the most
            // recent onResume.
            intent.putExtra("adShownStatus", adShown);
        } else {
            // postContent is read only on this path. openCategory passes null, and the caption
            // path never touches it.
            Bundle data = new Bundle();
            data.putStringArray("PostContent", postContent);
            intent = new Intent(this, FeedContentWebViewActivity.class);
            intent.putExtras(data);
        }
        startActivity(intent);
    }

    @Override
    public void openCategory(int activityNumber) {
        launchWithAd(100, activityNumber, null);
    }

    @Override
    public void previewCaption(String caption) {
        // This uses the same check as launchWithAd, but adShown is left unchanged here.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new CaptionAfterAdListener(this, caption));
        } else CaptionUtils.showCaption(this, caption);
    }

    @Override
    public void openFeed(String[] postContent) {
        launchWithAd(200, 999, postContent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_navigation);

        // One ad object is kept per activity instance. onResume repeats the last call of this
        // block on every return to the foreground, so on a first start that call runs twice.
        interstitialAd = new InterstitialAd(BottomNavigationActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.Generate_w_Exit));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // The flag is written only from the dismiss listener below. A dialog closed any way that
        // fires onDismiss is not shown again. If the process ends while the dialog is open, it
        // shows again on the next start.
        final SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        boolean dialogShown = prefs.getBoolean("dialogShown", false);

        if (!dialogShown) {
            // Create the dialog box and set its content view to the "intro_dialog_layout.xml"
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogLayout = getLayoutInflater().inflate(R.layout.intro_dialog_layout, null);
            builder.setView(dialogLayout);
            // Set up the button click to dismiss the dialog
            LinearLayout dismiss_button = dialogLayout.findViewById(R.id.dismiss);
            final AlertDialog intro_dialog = builder.create();
            intro_dialog.show();

            // Dismissing here fires the dismiss listener registered below, and that listener
            // stores the flag.
            dismiss_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intro_dialog.dismiss();
                }
            });
            // Register a dismissListener so that when the dialog box is dismissed we register it in
            // SharedPreferences.
            intro_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("dialogShown", true);
                    // apply writes to disk in the background, but the in-memory value changes at
                    // once, so a later read in this process already sees true.
                    editor.apply();
                }
            });
        }

        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Connecting the bottom navigation view to the navigation host
        NavigationUI.setupWithNavController(navView, Navigation.findNavController(this, R.id.nav_host_fragment));

        // Search button
        FloatingActionButton search_fab = findViewById(R.id.floating_button);
        search_fab.setBackgroundColor(getResources().getColor(R.color.colorSecondary));
        search_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BottomNavigationActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is cleared on each return so the extra sent with the next category launch reflects
        // only an ad shown for that launch.
        adShown = false;
        // Loading the ad
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
