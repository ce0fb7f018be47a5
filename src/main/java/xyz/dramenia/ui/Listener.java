package xyz.dramenia.ui;

/** Generic callback interface used for simple event notifications. */
public interface Listener {
    /** Called when the source wants to notify the target about an event. */
    void onEvent();
}
