/*
 * Holds the activity-host and theme providers that PresenterFactoryProvider reads each time it
 * creates an ImagePreviewDialog.
 */
package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PresenterInputs {
    public final Provider activity;
    public final Provider theme;

    public PresenterInputs(Factory activity, Factory theme) {
        this.activity = activity;
        this.theme = theme;
    }
}
