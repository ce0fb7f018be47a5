package xyz.dramenia.ui;

import dagger.internal.Preconditions;

public final class ScreenComponentBuilder {
    public final SdkComponent component;
    public final CampaignComponent campaign;

    public ScreenComponentBuilder(SdkComponent component, CampaignComponent campaign) {
        this.component = component;
        this.campaign = campaign;
    }

    public final ScreenComponent createScreen(TransformManagerDelegate holder, ScreenEvents screenshots) {
        // Both arguments go through Preconditions.b before the ScreenComponent is built.
        Preconditions.checkNotNull(holder);
        Preconditions.checkNotNull(screenshots);
        // Each screen gets a fresh Placeholder and shares this campaign component.
        return new ScreenComponent(this.component, this.campaign, new Placeholder(), holder, screenshots);
    }
}
