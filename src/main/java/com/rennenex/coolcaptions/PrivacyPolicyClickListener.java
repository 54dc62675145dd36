/*
 * Opens the fixed privacy policy page from any given context.
 */
package com.rennenex.coolcaptions;

import android.content.Context;

public class PrivacyPolicyClickListener extends LinkClickListener {

    public PrivacyPolicyClickListener(Context context) {
        super(context, "https://coolcaptions.example/privacy-policy/");
    }
}
