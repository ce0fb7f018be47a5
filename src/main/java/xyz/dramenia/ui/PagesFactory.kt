/*
 * Dagger factory that reads fresh CampaignInfo on each get and wraps its pages in a new
 * CampaignPages. checkNotNullFromProvides would throw on a null result.
 */
package xyz.dramenia.ui

import dagger.internal.Factory
import dagger.internal.Preconditions
import feedback.shared.sdk.api.network.entities.CampaignInfo

class PagesFactory(
    private val module: ComponentModule,
    private val campaignInfoProvider: Factory<CampaignInfo>
) : Factory<CampaignPages> {

    override fun get(): CampaignPages {
        val campaignInfo = campaignInfoProvider.get()
        return Preconditions.checkNotNullFromProvides(CampaignPages(campaignInfo.pages))
    }
}
