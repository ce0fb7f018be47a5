/*
 * Creates a ScreenshotTakeDialog bound to the given DialogCallback.
 */
package xyz.dramenia.ui;

public interface ScreenFactory2 {
    ScreenshotTakeDialog create(DialogCallback callback);
}
