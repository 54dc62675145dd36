/*
 * Opens another fixed external page from the About screen.
 */
package com.rennenex.coolcaptions;

public class Author2ClickListener extends LinkClickListener {

    public Author2ClickListener(About about) {
        super(about, "https://author-two.example/");
    }
}
