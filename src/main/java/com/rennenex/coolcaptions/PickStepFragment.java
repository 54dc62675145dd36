/*
 * One stepper page per list of twelve choices, picked by the step argument: 0 for moods, 1 for
 * activities, 2 for places. The list allows several checks. verifyStep, which the stepper calls
 * before moving on, collects the checks and saves them under that step's preferences file and key.
 * Otherwise it blocks the step with an error, which onError shows as a toast.
 */
package com.rennenex.coolcaptions;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import java.util.HashSet;
import java.util.Set;

/**
 * One step of the generator: picks moods, activities or places among the twelve keys that
 * GeneratedCaptions knows, and stores them as a string set, which GeneratedCaptions reads.
 */
public class PickStepFragment extends Fragment implements Step {
    private static final String[][] CHOICES = {
            {"Angry", "Blush", "Bored", "Confused", "Crazy", "Crying", "Funny", "Happy", "Ill", "Sad",
                    "Surprised", "Unhappy"},
            {"Adventure", "Dancing", "Drinking", "Eating", "Posing", "Sporty", "Study", "Work", "Workout",
                    "Pet", "Travel", "Family"},
            {"Beach", "Cafe", "College", "Crowd", "Gym", "Library", "Mall", "Meeting", "Pub", "Automobile",
                    "Nature", "Home"}};
    private static final String[] NAMES = {"mood", "activity", "place"};
    /**
     * PREFS, KEYS, NAMES and CHOICES are all indexed by step, so all four must stay the same
     * length.
     */
    private static final String[] PREFS = {"PREF_1", "PREF_2", "PREF_3"};
    private static final String[] KEYS = {"fragment_one_pref", "fragment_two_pref", "fragment_three_pref"};

    private ListView listView;

    /**
     * Keeps the step in the arguments bundle, which the system restores if it recreates the
     * fragment.
     */
    static PickStepFragment newInstance(int step) {
        PickStepFragment fragment = new PickStepFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("step", step);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getContext());
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_multiple_choice,
                CHOICES[getArguments().getInt("step")]));
        return listView;
    }

    @Override
    public VerificationError verifyStep() {
        int step = getArguments().getInt("step");
        Set<String> picked = new HashSet<>();
        // The array can also hold positions that were checked and then unchecked, with a false
        // value, hence the valueAt test.
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < checked.size(); i++) {
            if (checked.valueAt(i)) {
                // For example, in step 0, checked positions 7 and 9 give Happy and Sad.
                picked.add(CHOICES[step][checked.keyAt(i)]);
            }
        }
        if (picked.isEmpty()) {
            // Nothing is saved in this case, so a set stored earlier for this step stays.
            return new VerificationError("Pick at least one " + NAMES[step]);
        }
        // apply writes in the background and replaces the whole earlier set stored under that key.
        getContext().getSharedPreferences(PREFS[step], Context.MODE_PRIVATE).edit()
                .putStringSet(KEYS[step], picked).apply();
        return null;
    }

    @Override
    public void onSelected() {
    }

    @Override
    public void onError(VerificationError error) {
        Toast.makeText(getContext(), error.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }
}
