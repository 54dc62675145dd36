/*
 * Runs the launch screen: it initializes the ads SDK, starts loading an interstitial, sets fonts
 * from assets on the appTitle text, the fading text and the start button, and bounces the icon. A
 * progress bar fills to 100 over 4500 ms, and a runnable is posted to run 6500 ms after onCreate.
 * What happens when each finishes, and on the buttons, is left to listener and runnable classes
 * that receive this activity. The interstitial, progress bar and shake animation are kept in
 * fields rather than locals, so they outlive onCreate.
 */
package com.rennenex.coolcaptions;

import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.tomer.fadingtextview.FadingTextView;

public class Splash extends AppCompatActivity {
    Button startButton;
    Animation shakeAnimation;
    RoundCornerProgressBar progressBar;
    InterstitialAd interstitialAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        // On KitKat and later the window may lay out beyond the screen decorations, so the splash
        // can reach under the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS );
        }
        // The SDK is initialized before the first ad request below.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.captions_coolad));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);


        interstitialAd.setAdListener(new SplashInterstitialListener(this));



        Button aboutButton = findViewById(R.id.about_app);
        aboutButton.setOnClickListener(new AboutClickListener(this));



        ImageView imageView = (ImageView)findViewById(R.id.splash_icon);
        // fit() waits until the ImageView has been measured and scales the image to its bounds;
        // centerCrop fills those bounds and crops what overflows.
        RequestCreator requestCreator = Picasso.get().load(R.drawable.front_icon);
        requestCreator.fit();
        requestCreator.centerCrop();
        requestCreator.into(imageView);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        imageView.startAnimation(animation);




        Button privacyPolicyButton = findViewById(R.id.privacy_policy);
        privacyPolicyButton.setOnClickListener(new PrivacyPolicyClickListener(this));





        TextView titleText = (TextView)findViewById(R.id.appTitle);
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(),"fonts/Quikhand.ttf");
        titleText.setTypeface(myCustomFont);
        titleText.setTextSize(27);


        FadingTextView textView = (FadingTextView)findViewById(R.id.fadingTextView);
        Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/futura medium bt.ttf");
        textView.setTypeface(typeface);
        textView.setTextSize(19);




        progressBar = (RoundCornerProgressBar) findViewById(R.id.progress);
        // With only an end value given, the animator starts from the bar's current progress and
        // drives its progress setter up to 100.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(progressBar, "progress",100);
        objectAnimator.setDuration(4500);
        objectAnimator.start();


        objectAnimator.addListener(new ProgressAnimationListener(this));



        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_animation);

        startButton = (Button)findViewById(R.id.start_button);
        startButton.setTypeface(typeface);
        startButton.setTextSize(20);
        startButton.setOnClickListener(new StartClickListener(this));


        final Handler handler = new Handler();
        // The Handler is tied to the main thread's looper, so the runnable runs on the UI thread
        // about 2000 ms after the 4500 ms progress animation ends.
        handler.postDelayed(new SplashDelayRunnable(this, handler), 6500);

    }


    @Override
    protected void onPause() {
        super.onPause();


    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
