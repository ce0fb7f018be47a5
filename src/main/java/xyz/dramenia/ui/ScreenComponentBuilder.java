/*
 * Builds a FeedbackActivityComponent for one screen, tying it to the parent AppComponent and to
 * the CampaignComponent that created this builder.
 */
package xyz.dramenia.ui;

import dagger.internal.Preconditions;

public final class ScreenComponentBuilder {
    public final AppComponent component;
    public final CampaignComponent campaign;

    public ScreenComponentBuilder(AppComponent component, CampaignComponent campaign) {
        this.component = component;
        this.campaign = campaign;
    }

    public final FeedbackActivityComponent createScreen(TransformManagerDelegate holder, ComposeModule screenshots) {
        Preconditions.checkNotNull(holder);
        Preconditions.checkNotNull(screenshots);
        // Runs only after both null checks pass, and a fresh Placeholder is created for every
        // screen component.
        return new FeedbackActivityComponent(this.component, this.campaign, new Placeholder(), holder, screenshots);
    }
}
