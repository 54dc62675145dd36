// Stand-in for the Android Material Stepper library, which no registry here serves: one step.
package com.stepstone.stepper;

public interface Step {
    /**
     * Null lets the stepper go on; an error keeps the step on screen.
     */
    VerificationError verifyStep();

    void onSelected();

    void onError(VerificationError error);
}
