/*
 * Opens a fixed external page from the About screen.
 */
package com.rennenex.coolcaptions;

public class FlaticonClickListener extends LinkClickListener {

    public FlaticonClickListener(About about) {
        super(about, "https://flaticon.example/");
    }
}
