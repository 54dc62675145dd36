/*
 * Hosts a multi-step flow in a StepperLayout, with steps supplied by GenerateStepperAdapter. The
 * activity registers itself as the stepper's listener. Of the listener callbacks, only onReturn
 * acts: it finishes the activity. A static instance, set in onCreate and read through getInstance,
 * lets other classes reach the activity.
 */
package com.rennenex.coolcaptions;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

public class GenerateActivity extends AppCompatActivity implements StepperLayout.StepperListener {

    /**
     * Assigned in onCreate and not cleared in this class, so it keeps the latest created instance.
     */
    static GenerateActivity instance;

    private StepperLayout stepperLayout;
    private GenerateStepperAdapter stepperAdapter;

    /**
     * Returns null until the first onCreate has run.
     */
    public static GenerateActivity getInstance(){

        return instance;
    }



    @Override
    public void onStepSelected(int newStepPosition) {



    }

    /**
     * Closes the activity whenever the stepper calls back with a return.
     */
    @Override
    public void onReturn() {

        finish();

    }

    @Override
    public void onCompleted(View completeButton) {


    }

    @Override
    public void onError(VerificationError verificationError) {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate);

        instance=this;

        stepperLayout = (StepperLayout) findViewById(R.id.stepperLayout);
        // The adapter gets the fragment manager and this activity as context to build its step
        // fragments.
        stepperAdapter = new GenerateStepperAdapter(getSupportFragmentManager(), this);
        stepperLayout.setAdapter(stepperAdapter);
        stepperLayout.setListener(this);



    }


}
