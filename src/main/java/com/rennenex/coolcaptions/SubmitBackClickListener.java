/*
 * Hands the SubmitInfoActivity to BackClickListener; no behaviour of its own.
 */
package com.rennenex.coolcaptions;

public class SubmitBackClickListener extends BackClickListener {

    public SubmitBackClickListener(SubmitInfoActivity submitInfoActivity) {
        super(submitInfoActivity);
    }
}
