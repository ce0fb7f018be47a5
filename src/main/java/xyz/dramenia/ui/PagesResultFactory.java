/*
 * Each get() builds a new CampaignPagesResult, so no two callers share one instance.
 */
package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import feedback.shared.sdk.api.network.entities.CampaignPagesResult;

/**
 * Dagger factory for {@link CampaignPagesResult}: a campaign's dialog starts fully opaque.
 */
public final class PagesResultFactory implements Factory<CampaignPagesResult> {
    public final ComponentModule module;
    public final Factory infoFactory;

    public PagesResultFactory(ComponentModule module, Factory infoFactory) {
        this.module = module;
        this.infoFactory = infoFactory;
    }

    @Override
    public final CampaignPagesResult get() {
        // 255 is the top of the 0 to 255 alpha range; checkNotNullFromProvides throws
        // NullPointerException on a null result.
        return Preconditions.checkNotNullFromProvides(new CampaignPagesResult(255));
    }
}
