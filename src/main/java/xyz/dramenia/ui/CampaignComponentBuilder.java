package xyz.dramenia.ui;

import dagger.internal.Preconditions;

import feedback.shared.sdk.api.network.entities.CampaignInfo;

import java.util.Map;

public final class CampaignComponentBuilder {
    public final AppComponent component;

    public CampaignComponentBuilder(AppComponent component) {
        this.component = component;
    }

    /**
     * The ThemeSpec named analytics here becomes the component's theme.
     */
    public final CampaignComponent build(CampaignInfo info, ThemeSpec analytics, Map extras, String store) {
        // Every argument goes through Preconditions.b before anything is built.
        Preconditions.checkNotNull(info);
        Preconditions.checkNotNull(analytics);
        Preconditions.checkNotNull(extras);
        Preconditions.checkNotNull(store);
        // Each build gets its own new ComponentModule.
        return new CampaignComponent(this.component, new ComponentModule(), info, analytics, extras, store);
    }
}
