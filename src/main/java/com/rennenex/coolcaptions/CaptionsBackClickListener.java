/*
 * Sends a click on CaptionsActivity through its back handling.
 */
package com.rennenex.coolcaptions;

public class CaptionsBackClickListener extends BackClickListener {

    public CaptionsBackClickListener(CaptionsActivity captionsActivity) {
        super(captionsActivity);
    }
}
