// Stand-in for the Android Material Stepper library, which no registry here serves: shows one step
// at a time with Back and Next (Complete on the last step), asks the step to verify before going
// on, and tells the listener.
package com.stepstone.stepper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;

public class StepperLayout extends LinearLayout {

    public interface StepperListener {
        void onCompleted(View completeButton);

        void onError(VerificationError verificationError);

        void onStepSelected(int newStepPosition);

        void onReturn();
    }

    /**
     * Only these two buttons show; the library also draws a progress indicator such as dots or
     * tabs.
     */
    private final FrameLayout stepContainer;
    private final Button backButton;
    private final Button nextButton;
    private AbstractFragmentStepAdapter adapter;
    private StepperListener listener;
    private Step currentStep;
    private int position;

    public StepperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        stepContainer = new FrameLayout(context);
        stepContainer.setId(View.generateViewId());
        addView(stepContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(context);
        backButton = new Button(context);
        backButton.setText("Back");
        backButton.setOnClickListener(v -> onBack());
        nextButton = new Button(context);
        nextButton.setOnClickListener(v -> onNext());
        buttons.addView(backButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(nextButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(buttons);
    }

    public void setAdapter(AbstractFragmentStepAdapter adapter) {
        this.adapter = adapter;
        showStep(0);
    }

    public void setListener(StepperListener listener) {
        this.listener = listener;
    }

    private void showStep(int newPosition) {
        position = newPosition;
        // A new step is made on every showing, so Back brings a fresh fragment, where the
        // library's pager keeps the fragments it has created.
        currentStep = adapter.createStep(newPosition);
        adapter.getFragmentManager().beginTransaction()
                .replace(stepContainer.getId(), (Fragment) currentStep)
                .commitNow();
        nextButton.setText(newPosition == adapter.getCount() - 1 ? "Complete" : "Next");
        currentStep.onSelected();
        if (listener != null) {
            listener.onStepSelected(newPosition);
        }
    }

    private void onBack() {
        if (position == 0) {
            listener.onReturn();
        } else {
            showStep(position - 1);
        }
    }

    private void onNext() {
        VerificationError error = currentStep.verifyStep();
        if (error != null) {
            currentStep.onError(error);
            listener.onError(error);
        } else if (position == adapter.getCount() - 1) {
            listener.onCompleted(nextButton);
        } else {
            showStep(position + 1);
        }
    }
}
