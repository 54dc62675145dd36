/*
 * Shows the About screen: a toolbar, four buttons and four credit text views, each wired to its
 * own click listener class that receives this activity. Both the hardware back key and the toolbar
 * arrow go through showRatingDialog, which asks for a rating once per install. It records that in
 * shared preferences, and on every later back press it just finishes. The action-bar home item
 * finishes directly and skips the rating check.
 */
package com.rennenex.coolcaptions;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class About extends AppCompatActivity{

    public Toolbar toolbar;
    /**
     * Filled in onCreate from the layout; each view only gets a listener attached there.
     */
    TextView author1View, author2View, author3View, flaticonView;

    @Override
    public void onBackPressed() {

        // super is not called, so the activity does not close here. It stays open behind the
        // dialog on the first back press and finishes only when showRatingDialog takes its else
        // branch.
        showRatingDialog();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        //Set the navigation Icon and the title of the toolbar.
        toolbar = (Toolbar) findViewById(R.id.fab_toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setTitle("About");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Sends the toolbar arrow down the same path as the back key, so it can also
                // trigger the one-time rating prompt.
                onBackPressed();
            }
        });

        //Buttons for privacy policy,licences,facebook,instagram and
        //TextViews for content credits to authors..
        author1View = (TextView) findViewById(R.id.author1);
        author2View = (TextView) findViewById(R.id.author2);
        author3View = (TextView) findViewById(R.id.author3);
        flaticonView = (TextView) findViewById(R.id.flaticon);
        Button privacy_policy = (Button) findViewById(R.id.privacy_policy);
        Button licences_of_lib = (Button) findViewById(R.id.licences_of_lib);
        Button facebook = (Button) findViewById(R.id.facebook);
        Button instagram = (Button) findViewById(R.id.instagram);

        // Each listener is handed this activity so it can start intents or dialogs from it.
        privacy_policy.setOnClickListener(new PrivacyPolicyClickListener(About.this));

        licences_of_lib.setOnClickListener(new LicencesClickListener(About.this));

        facebook.setOnClickListener(new FacebookClickListener(About.this));

        instagram.setOnClickListener(new InstagramClickListener(About.this));

        //TextView Listeners for content credits..
        author1View.setOnClickListener(new Author1ClickListener(About.this));

        author2View.setOnClickListener(new Author2ClickListener(About.this));

        author3View.setOnClickListener(new Author3ClickListener(About.this));

        flaticonView.setOnClickListener(new FlaticonClickListener(About.this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //respond to menu item selection
        switch (id) {

            // The home item closes the screen at once and never shows the rating dialog.
            case android.R.id.home:
                // app icon in action bar clicked
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    //show rating dialog box when a user presses back..

    public void showRatingDialog(){

        // A missing key reads as false, so the first call after install shows the dialog.
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        boolean dialogShown = prefs.getBoolean("ratingDialogShown", false);

        if (!dialogShown) {
            // Show your dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage( "Take some time to rate Captions For Photos?" );
            builder.setPositiveButton( "Yeah, Sure", new RateYesClickListener(About.this));
            builder.setNegativeButton( "No, Thank You", new RateNoClickListener(About.this));
            builder.create();
            // show() returns immediately, so the flag below is written without waiting for a
            // button. Dismissing the dialog in any way still counts as shown.
            builder.show();

            // Then set dialogShown to true
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("ratingDialogShown", true);
            // commit writes synchronously, so the flag is stored before the next back press can
            // read it.
            editor.commit();

        } else {
            // Don't show your dialog
            finish();
        }
    }
}
