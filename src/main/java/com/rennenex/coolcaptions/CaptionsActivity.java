package com.rennenex.coolcaptions;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the captions of one category in a fragment. The toolbar title comes from the "key" extra.
 */
public class CaptionsActivity extends AppCompatActivity{

    public Toolbar toolbar;
    AdView adView;
    /**
     * Holds the most recently created instance. It is set in onCreate and cleared in onDestroy.
     */
    static CaptionsActivity instance;
    InterstitialAd interstitialAd;



    @Override
    public void onBackPressed() {

        // When the interstitial is ready it is shown instead of calling finish here. Otherwise the
        // activity finishes at once.
        if(interstitialAd.isLoaded()) {

            interstitialAd.show();
        }
        else
        {
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captions);


        instance=this;

        //Banner ad integration..
        adView=(AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);

        adView.setAdListener(new CaptionsAdListener(this));

        //Full screen(Interstitial) ad integration..

        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.captions_coolad));

        //initialize and request a new ad...

        interstitialAd.loadAd(new AdRequest.Builder().build());

        //set an AdListener for the interstitial ad...

        interstitialAd.setAdListener(new CaptionsInterstitialListener(this));

        //Set the navigation Icon and the title of the toolbar.
        toolbar=(Toolbar)findViewById(R.id.fab_toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        // activityNumber is the Home row plus 4, so the key is 1-based: 1 gives "Happiness" and 21
        // gives "Sad and Loneliness".
        int titleKey = getIntent().getIntExtra("activityNumber",0) - 3;

        //array of all the titles of categories..
        String[] categoryTitles={"Happiness","Cool Captions","Funny Captions","Inspiring Captions","Life","Love",
                "Party Captions","Selfie Captions","Sweet Captions","Success Captions","Savage Captions","Flirty",
                "Friendship","Birthday Captions","Self Love Captions","Sarcastic Captions","Smile Captions",
                "Travel Captions","Gym and Fitness","Food Captions","Sad and Loneliness"};

        // A key of 0 or above 21 throws ArrayIndexOutOfBoundsException.
        String stringTitle = categoryTitles[titleKey-1];
        toolbar.setTitle(stringTitle);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new CaptionsBackClickListener(this));

        CaptionsFragment captionsFragment=new CaptionsFragment();
        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        // Adds the fragment on the first onCreate only; after a recreation the fragment manager
        // restores it.
        if (savedInstanceState == null) fragmentTransaction.add(R.id.fragment_container,captionsFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
