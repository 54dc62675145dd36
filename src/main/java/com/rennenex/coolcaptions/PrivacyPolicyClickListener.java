package com.rennenex.coolcaptions;

public class PrivacyPolicyClickListener extends LinkClickListener {

    public PrivacyPolicyClickListener(About about) {
        super(about, "https://coolcaptions.example/privacy-policy/");
    }
}
