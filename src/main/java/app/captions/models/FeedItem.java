/*
 * Holds the four strings of one feed post, set once through the constructor and read through
 * getters.
 */
package app.captions.models;

/**
 * One post of a blog feed. image is null when the post's content names no image.
 */
public class FeedItem {
    /**
     * No setter exists, so these never change after construction.
     */
    private String title, link, content, image;

    public FeedItem(String title, String link, String content, String image) {
        this.title = title;
        this.link = link;
        this.content = content;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }
}
