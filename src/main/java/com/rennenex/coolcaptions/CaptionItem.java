/*
 * Wraps one caption string, set once in the constructor, for the caption adapters.
 */
package com.rennenex.coolcaptions;

/**
 * The text of one caption, as listed by every caption screen.
 */
public class CaptionItem {
    private String caption;

    public CaptionItem(String caption) {
        this.caption = caption;
    }

    public String getCaption() {
        return caption;
    }
}
