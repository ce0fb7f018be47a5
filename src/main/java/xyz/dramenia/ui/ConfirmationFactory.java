package xyz.dramenia.ui;

import kotlin.jvm.functions.Function0;

public interface ConfirmationFactory {
    /**
     * Takes the action plus a no-argument function for the text.
     */
    CancellableTask create(ScreenshotAction2 action, Function0 text);
}
