/*
 * A TermsClickListener bound to a SubmitInfoActivity, adding nothing of its own.
 */
package com.rennenex.coolcaptions;

public class AgreeClickListener extends TermsClickListener {

    public AgreeClickListener(SubmitInfoActivity submitInfoActivity) {
        super(submitInfoActivity);
    }
}
