/*
 * Dagger factory that builds a SettingsController from an ActivityHost and a ViewSettings,
 * resolving both on every get.
 */
package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsControllerFactory implements Factory<SettingsController> {
    public final Provider activityHostProvider;
    public final Provider settingsProvider;

    public SettingsControllerFactory(Factory activityHostProvider, Factory settingsProvider) {
        this.activityHostProvider = activityHostProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final SettingsController get() {
        // Both values arrive as Object and are cast only at construction, so a wrong binding shows
        // up as a ClassCastException here.
        Object activityHost = this.activityHostProvider.get();
        Object settings = this.settingsProvider.get();
        return new SettingsController((ActivityHost) activityHost, (ViewSettings) settings);
    }
}
