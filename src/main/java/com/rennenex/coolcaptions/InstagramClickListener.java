/*
 * Opens a fixed social page from the About screen.
 */
package com.rennenex.coolcaptions;

public class InstagramClickListener extends LinkClickListener {

    public InstagramClickListener(About about) {
        super(about, "https://instagram.example/coolcaptions");
    }
}
