/*
 * Carries five providers as public final fields set once in the constructor; nothing here calls
 * get(), so each object is made only when a reader resolves that provider.
 */
package xyz.dramenia.ui;

import dagger.internal.Provider;

/**
 * The providers ScreenFactoryProvider builds a screenshot capture dialog from.
 */
public final class ScreenFactoryDeps {
    public final Provider activity;
    public final Provider theme;
    public final Provider overlay;
    public final Provider bitmapSource;
    public final Provider touchHandler;

    public ScreenFactoryDeps(Provider activity, Provider theme, Provider overlay, Provider bitmapSource,
            Provider touchHandler) {
        this.activity = activity;
        this.theme = theme;
        this.overlay = overlay;
        this.bitmapSource = bitmapSource;
        this.touchHandler = touchHandler;
    }
}
