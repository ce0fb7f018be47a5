package xyz.dramenia.ui;

/**
 * Holds an index together with its {@link RatingMessages}.
 */
public final class IndexedContent {
    public final int index;
    public final RatingMessages content;

    /**
     * No null check is made on content; the index is stored as given.
     */
    public IndexedContent(int index, RatingMessages content) {
        this.index = index;
        this.content = content;
    }
}
