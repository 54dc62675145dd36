/*
 * Receives the tapped view and its caption text from CaptionAdapter rows.
 */
package app.captions.listeners;

import android.view.View;

public interface CaptionClickHandler {
    void onCaptionClick(View view, String caption);
}
