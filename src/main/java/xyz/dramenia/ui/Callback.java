package xyz.dramenia.ui;

/**
 * Takes no arguments and returns nothing, so any result must travel through side effects.
 */
public interface Callback {
    /** Executes the callback action. */
    void execute();
}
