/*
 * Opens a third fixed external page from the About screen.
 */
package com.rennenex.coolcaptions;

public class Author3ClickListener extends LinkClickListener {

    public Author3ClickListener(About about) {
        super(about, "https://author-three.example/");
    }
}
