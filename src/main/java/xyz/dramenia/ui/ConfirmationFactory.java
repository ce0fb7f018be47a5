package xyz.dramenia.ui;

import kotlin.jvm.functions.Function0;

public interface ConfirmationFactory {
    /**
     * Takes the action plus the no-argument function the dialog runs as its onCancel.
     */
    CancellableTask create(ScreenshotAction2 action, Function0 onCancel);
}
