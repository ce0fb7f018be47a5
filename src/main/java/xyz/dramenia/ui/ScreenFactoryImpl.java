package xyz.dramenia.ui;

import java.util.List;

public final class ScreenFactoryImpl implements ScreenFactory {
    public final FactoryPair factories;

    public ScreenFactoryImpl(FactoryPair factories) {
        this.factories = factories;
    }

    @Override
    public final ThemedScreen create(ImageData imageData, List screenshots) {
        ActivityHost activityHost = (ActivityHost) this.factories.firstProvider.get();
        ThemeSpec themeSpec = (ThemeSpec) this.factories.secondProvider.get();
        // The argument order differs from create, where the image comes first and the screenshots last.
        // The first provider must yield an ActivityHost and the second a ThemeSpec.
        return new ThemedScreen(activityHost, themeSpec, screenshots, imageData);
    }
}
