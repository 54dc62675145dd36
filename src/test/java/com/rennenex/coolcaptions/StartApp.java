/*
 * Walks the launch flow in order, advancing the main looper by hand wherever timed work must run
 * before the next step can happen: Splash, its start button, the activity that click started, the
 * intro dialog, then Home. Each stage's visible text comes from a recursive walk of its view tree.
 */
package com.rennenex.coolcaptions;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.squareup.picasso.PicassoProvider;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a user does, under Robolectric: Splash, Start once the bar is full, then the
 * main screen's Home. Prints what the screens show and saves the main screen to target/home.png.
 * Run by the README's start command, not by `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.rennenex.coolcaptions.com.squareup.picasso");
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Advances the main looper by five simulated seconds so delayed work posted by Splash runs
        // before its text is printed and Start is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        print("Splash", splash.getWindow().getDecorView());
        splash.startButton.performClick();
        // getNextStartedActivity returns the intent Splash sent, so the main activity is built
        // from that same intent.
        Activity main = Robolectric.buildActivity(BottomNavigationActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        Dialog intro = ShadowDialog.getLatestDialog();
        print("Intro dialog", intro.getWindow().getDecorView());
        intro.findViewById(R.id.dismiss).performClick();
        // Twenty steps of 100 ms, two seconds in all, let work posted after the dismissal run
        // before the screen is read.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View screen = main.getWindow().getDecorView();
        print("Main screen, Home", screen);
        // The decor view fills the window, so the bitmap is about the 720x1280 px screen that the
        // 360x640dp xhdpi qualifiers give.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved the main screen to target/home.png");
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A shown TextView with text is printed and not descended into, and Buttons count, being
        // TextViews; any other view is walked only if it is a ViewGroup, so hidden or empty text
        // prints nothing.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
