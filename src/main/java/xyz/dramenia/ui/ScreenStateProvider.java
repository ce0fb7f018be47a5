/*
 * Wires the core dialog on each get(): ten providers are resolved and their objects are cast to
 * the types CoreDialogImpl takes, then passed into one new CoreDialogImpl that is returned as the
 * ComposeScreen. The parent dialog is the one exception: its provider goes in unresolved, so when
 * that dialog is made is left to CoreDialogImpl.
 */
package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import feedback.shared.sdk.api.network.entities.CampaignInfo;
import feedback.shared.sdk.ui.dialogs.core.impl.CoreDialogImpl;

/**
 * Dagger factory for the campaign dialog's {@link ComposeScreen}, the core dialog the popup and
 * slide-in dialogs delegate to.
 */
public final class ScreenStateProvider implements Factory<ComposeScreen> {
    public final Provider activityHostProvider;
    public final Provider campaignInfoProvider;
    public final Provider themeProvider;
    public final Provider copyrightProvider;
    public final Provider scrollControllerProvider;
    public final Provider transformListenerProvider;
    public final Provider campaignEngineProvider;
    public final Provider settingsProvider;
    public final Provider parentDialogProvider;
    public final Provider componentProvider;
    public final Provider sharedStateProvider;

    /**
     * All eleven parameters share the raw Provider type, so the compiler cannot catch a swapped
     * pair; a swap shows up, if at all, only at the casts in get().
     */
    public ScreenStateProvider(Provider activityHostProvider, Provider campaignInfoProvider,
            Provider themeProvider, Provider copyrightProvider, Provider scrollControllerProvider,
            Provider transformListenerProvider, Provider campaignEngineProvider, Provider settingsProvider,
            Provider parentDialogProvider, Provider componentProvider, Provider sharedStateProvider) {
        this.activityHostProvider = activityHostProvider;
        this.campaignInfoProvider = campaignInfoProvider;
        this.themeProvider = themeProvider;
        this.copyrightProvider = copyrightProvider;
        this.scrollControllerProvider = scrollControllerProvider;
        this.transformListenerProvider = transformListenerProvider;
        this.campaignEngineProvider = campaignEngineProvider;
        this.settingsProvider = settingsProvider;
        this.parentDialogProvider = parentDialogProvider;
        this.componentProvider = componentProvider;
        this.sharedStateProvider = sharedStateProvider;
    }

    @Override
    public ComposeScreen get() {
        // Every call yields a new core dialog; two results share an object only where its provider
        // returns the same instance each time.
        return new CoreDialogImpl((ActivityHost) activityHostProvider.get(), (CampaignInfo) campaignInfoProvider.get(),
                (ThemeSpec) themeProvider.get(), (CopyrightHolder) copyrightProvider.get(),
                (ScrollController) scrollControllerProvider.get(), (Listener) transformListenerProvider.get(),
                (CampaignEngine) campaignEngineProvider.get(), (ViewSettings) settingsProvider.get(),
                parentDialogProvider, (FeedbackActivityComponent) componentProvider.get(),
                (SharedState) sharedStateProvider.get());
    }
}
