/*
 * Opens a fixed licences page from the About screen.
 */
package com.rennenex.coolcaptions;

public class LicencesClickListener extends LinkClickListener {

    public LicencesClickListener(About about) {
        super(about, "https://coolcaptions.example/licences/");
    }
}
