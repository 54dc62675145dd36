/*
 * The generator stepper's last step. It shows one button per choice, built in code without a
 * layout. Each button opens GeneratedCaptions with a "choice" extra of one, two or three.
 */
package com.rennenex.coolcaptions;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

/**
 * The generator's last step: each choice opens GeneratedCaptions with its own window of captions.
 */
public class ChoiceStepFragment extends Fragment implements Step {
    private static final String[] CHOICES = {"one", "two", "three"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        for (String choice : CHOICES) {
            Button button = new Button(getContext());
            button.setText("Captions " + choice);
            // The lambda captures this iteration's choice, so the second button always sends
            // "two".
            button.setOnClickListener(v -> startActivity(new Intent(getContext(), GeneratedCaptions.class)
                    .putExtra("choice", choice)));
            layout.addView(button);
        }
        return layout;
    }

    @Override
    public VerificationError verifyStep() {
        // Returning null lets the stepper treat this step as valid with no checks, since nothing
        // is picked here.
        return null;
    }

    @Override
    public void onSelected() {
    }

    @Override
    public void onError(VerificationError error) {
    }
}
