package xyz.dramenia.ui;

/**
 * Factory helper used by Dagger to create screen presenters.
 */
public final class ScreenFactoryProvider implements ScreenFactory2 {
    public final ScreenFactoryDeps factory;

    @Override
    /** Creates a screenshot capture screen wired with the required dependencies. */
    public final ScreenshotTakeDialog create(DialogCallback callback) {
        // Argument order must match the ScreenshotTakeDialog constructor. The DialogCallback goes
        // last, and every dependency is fetched again on each call.
        return new ScreenshotTakeDialog(
                (ActivityHost) this.factory.activity.get(),
                (ThemeSpec) this.factory.theme.get(),
                (Overlay) this.factory.overlay.get(),
                (BitmapSource) this.factory.bitmapSource.get(),
                (TouchHandler) this.factory.touchHandler.get(),
                callback);
    }


    public ScreenFactoryProvider(ScreenFactoryDeps factory) {
        this.factory = factory;
    }

}
