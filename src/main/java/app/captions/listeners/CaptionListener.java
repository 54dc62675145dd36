/*
 * Callbacks the fragments use to open a category, preview a caption or open a feed post.
 */
package app.captions.listeners;

/**
 * Implemented by the activity that hosts the home, featured and feeds fragments.
 */
public interface CaptionListener {
    void openCategory(int activityNumber);

    void previewCaption(String caption);

    void openFeed(String[] postContent);
}
