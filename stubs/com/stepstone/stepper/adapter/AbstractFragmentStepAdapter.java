// Stand-in for the Android Material Stepper library, which no registry here serves: gives the
// steps, each a Fragment that implements Step.
package com.stepstone.stepper.adapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.stepstone.stepper.Step;

public abstract class AbstractFragmentStepAdapter {
    private final FragmentManager fragmentManager;

    /**
     * The context is dropped here; the library's adapter keeps it.
     */
    public AbstractFragmentStepAdapter(FragmentManager fragmentManager, Context context) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Step createStep(int position);

    public abstract int getCount();

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
