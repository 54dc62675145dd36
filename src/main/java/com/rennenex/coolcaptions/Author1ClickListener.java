/*
 * Opens a fixed external page from the About screen.
 */
package com.rennenex.coolcaptions;

public class Author1ClickListener extends LinkClickListener {

    public Author1ClickListener(About about) {
        super(about, "https://author-one.example/");
    }
}
