package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsControllerFactory implements Factory<SettingsController> {
    public final Provider firstProvider;
    public final Provider secondProvider;

    public SettingsControllerFactory(Factory factory, Factory factory2) {
        this.firstProvider = factory;
        this.secondProvider = factory2;
    }

    @Override
    public final SettingsController get() {
        Object activityHost = this.firstProvider.get();
        Object settings = this.secondProvider.get();
        // The first provider must yield an ActivityHost and the second a ViewSettings, or the
        // casts fail.
        return new SettingsController((ActivityHost) activityHost, (ViewSettings) settings);
    }
}
