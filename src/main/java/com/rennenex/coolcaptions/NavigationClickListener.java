/*
 * Sends a click on GeneratedCaptions through its back handling.
 */
package com.rennenex.coolcaptions;

public class NavigationClickListener extends BackClickListener {

    public NavigationClickListener(GeneratedCaptions generatedCaptions) {
        super(generatedCaptions);
    }
}
