package xyz.dramenia.ui;

public interface Overlay {
    /**
     * Takes an int; no range is enforced at this level.
     */
    void setAlpha(int alpha);

    /** Shows the overlay. */
    void show();

    /** Hides the overlay. */
    void hide();

    void cancel();
}
