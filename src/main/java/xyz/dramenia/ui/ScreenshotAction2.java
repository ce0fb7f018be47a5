/*
 * Screenshot actions that ConfirmationFactory.create takes to build a CancellableTask.
 */
package xyz.dramenia.ui;

public enum ScreenshotAction2 {
    DELETE_SCREENSHOT,
    DELETE_FROM_GALLERY,
    MAX_SCREENSHOT_NUMBER;
}
