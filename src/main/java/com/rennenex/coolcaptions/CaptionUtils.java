/*
 * Static helpers, never instantiated, for the caption preview dialog and for copying text to the
 * system clipboard.
 */
package com.rennenex.coolcaptions;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

/**
 * The caption preview and the clipboard copy that the caption screens share.
 */
public final class CaptionUtils {

    private CaptionUtils() {
    }

    /**
     * Shows the caption in a dialog with a Copy button.
     */
    public static void showCaption(Context context, String caption) {
        new AlertDialog.Builder(context)
                .setMessage(caption)
                .setPositiveButton("Copy", (dialog, which) -> copyCaption(context, caption))
                .show();
    }

    public static void copyCaption(Context context, String caption) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held with this text, labelled "caption", then confirms
        // with a short toast.
        clipboard.setPrimaryClip(ClipData.newPlainText("caption", caption));
        Toast.makeText(context, "Caption copied", Toast.LENGTH_SHORT).show();
    }
}
