package com.rennenex.coolcaptions;

public class PrivacyPolicyClickListener2 extends LinkClickListener {

    public PrivacyPolicyClickListener2(Splash splash) {
        super(splash, "https://coolcaptions.example/privacy-policy/");
    }
}
