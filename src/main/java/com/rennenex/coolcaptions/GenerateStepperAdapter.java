/*
 * Supplies the generator stepper's steps in order.
 */
package com.rennenex.coolcaptions;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;

/**
 * The generator's steps: moods, activities and places, each stored for GeneratedCaptions, then
 * the choice of captions.
 */
public class GenerateStepperAdapter extends AbstractFragmentStepAdapter {

    public GenerateStepperAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager, context);
    }

    @Override
    public Step createStep(int position) {
        // Positions 0 to 2 become pick steps for mood, activity and place. Position 3, the last,
        // is the choice step, so getCount must stay 4 to match.
        if (position < 3) {
            return PickStepFragment.newInstance(position);
        }
        return new ChoiceStepFragment();
    }

    @Override
    public int getCount() {
        return 4;
    }
}
