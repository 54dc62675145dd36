/*
 * Opens a fixed social page from the About screen.
 */
package com.rennenex.coolcaptions;

public class FacebookClickListener extends LinkClickListener {

    public FacebookClickListener(About about) {
        super(about, "https://facebook.example/coolcaptions");
    }
}
