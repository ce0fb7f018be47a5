package xyz.dramenia.ui;

/**
 * Creates {@link ImagePreviewDialog} instances from injected providers.
 */
public final class PresenterFactoryProvider implements PresenterFactory {
    public final PresenterInputs factory;

    @Override
    public final ImagePreviewDialog create(String url) {

        // Each call fetches the host and, from the theme provider, the ThemeSpec, then builds a
        // new dialog.
        ActivityHost activityHost = (ActivityHost) this.factory.activity.get();
        return new ImagePreviewDialog(activityHost, (ThemeSpec) this.factory.theme.get(), url);
    }

    public PresenterFactoryProvider(PresenterInputs factory) {
        this.factory = factory;
    }

}
