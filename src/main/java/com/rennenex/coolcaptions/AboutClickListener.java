/*
 * Opens the About screen on click, using the Splash screen as context.
 */
package com.rennenex.coolcaptions;

public class AboutClickListener extends OpenActivityClickListener {

    public AboutClickListener(Splash splash) {
        super(splash, About.class);
    }
}
