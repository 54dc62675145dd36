/*
 * Robolectric tests for the caption generator: helpers reach into the StepperLayout's view tree to
 * check a choice in the current step's ListView and press a bar button; the first test follows
 * three picks into GeneratedCaptions, and the second checks the guard on an empty step.
 */
package com.rennenex.coolcaptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stepstone.stepper.StepperLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Runs against the blog stand-in of stubs/blogs (README: stubs/blogs/run mvn test).
 */
@RunWith(RobolectricTestRunner.class)
public class GenerateTest {

    /**
     * Child 1 of the stepper is its button bar; index 0 is back and index 1 is next, as the second
     * test shows.
     */
    private static Button button(StepperLayout stepper, int index) {
        return (Button) ((ViewGroup) stepper.getChildAt(1)).getChildAt(index);
    }

    /**
     * The root view of the step on screen, a ListView on the choice steps.
     */
    private static ViewGroup step(GenerateActivity generate) {
        return (ViewGroup) ((ViewGroup) ((ViewGroup) generate.findViewById(R.id.stepperLayout)).getChildAt(0)).getChildAt(0);
    }

    private static void pickAndGoOn(GenerateActivity generate, int position) {
        ((ListView) step(generate)).setItemChecked(position, true);
        button((StepperLayout) generate.findViewById(R.id.stepperLayout), 1).performClick();
    }

    @Test
    public void choicesAreSavedAndWindowTwoGivesIndicesThreeToFive() throws Exception {
        GenerateActivity generate = Robolectric.buildActivity(GenerateActivity.class).setup().get();
        // Positions 1, 5 and 11 are picked on the three steps; afterwards fragment_one_pref in
        // PREF_1 holds the set {Blush}.
        pickAndGoOn(generate, 1);
        pickAndGoOn(generate, 5);
        pickAndGoOn(generate, 11);
        assertEquals(Collections.singleton("Blush"), generate.getSharedPreferences("PREF_1", Context.MODE_PRIVATE)
                .getStringSet("fragment_one_pref", null));
        // Clicking child 1 of the last step's root starts GeneratedCaptions with choice two.
        step(generate).getChildAt(1).performClick();
        Intent intent = shadowOf(generate).getNextStartedActivity();
        assertEquals("two", intent.getStringExtra("choice"));

        GeneratedCaptions generated = Robolectric.buildActivity(GeneratedCaptions.class, intent).setup().get();
        RecyclerView list = generated.findViewById(R.id.recyclerView);
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        List<String> captions = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            captions.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        // Window two takes indices 3 to 5, shown as captions 4 to 6, each index listed for Blush,
        // Sporty and Home in that order, e.g. index 3 gives the first three rows.
        assertEquals(Arrays.asList("Blush caption 4", "Sporty caption 4", "Home caption 4",
                "Blush caption 5", "Sporty caption 5", "Home caption 5",
                "Blush caption 6", "Sporty caption 6", "Home caption 6"), captions);

        // Back from GeneratedCaptions must finish GenerateActivity as well.
        generated.onBackPressed();
        assertTrue(generated.isFinishing());
        assertTrue(generate.isFinishing());
    }

    @Test
    public void aStepWithNothingChosenDoesNotGoOn() {
        GenerateActivity generate = Robolectric.buildActivity(GenerateActivity.class).setup().get();
        StepperLayout stepper = generate.findViewById(R.id.stepperLayout);
        // Next with nothing checked must toast and stay on the first step, its button still
        // reading Next; back there finishes the screen.
        button(stepper, 1).performClick();
        assertEquals("Pick at least one mood", ShadowToast.getTextOfLatestToast());
        assertEquals("Next", button(stepper, 1).getText().toString());
        button(stepper, 0).performClick();
        assertTrue(generate.isFinishing());
    }
}
