/*
 * Builds CampaignComponent instances under one AppComponent. Each build creates a fresh
 * ComponentModule, so campaign-scoped instances are never shared between builds.
 */
package xyz.dramenia.ui;

import dagger.internal.Preconditions;

import feedback.shared.sdk.api.network.entities.CampaignInfo;

import java.util.Map;

public final class CampaignComponentBuilder {
    public final AppComponent component;

    public CampaignComponentBuilder(AppComponent component) {
        this.component = component;
    }

    public final CampaignComponent build(CampaignInfo info, ThemeSpec theme, Map campaignProperties, String invocationId) {
        // Every argument goes through Preconditions.checkNotNull before anything is built.
        Preconditions.checkNotNull(info);
        Preconditions.checkNotNull(theme);
        Preconditions.checkNotNull(campaignProperties);
        Preconditions.checkNotNull(invocationId);
        // The invocationId becomes the component's key, and campaignProperties becomes its
        // attributes map.
        return new CampaignComponent(this.component, new ComponentModule(), info, theme, campaignProperties, invocationId);
    }
}
