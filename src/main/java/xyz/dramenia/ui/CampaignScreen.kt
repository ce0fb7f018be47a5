package xyz.dramenia.ui

import feedback.shared.sdk.api.network.entities.CampaignInfo
import feedback.shared.sdk.api.network.entities.CampaignPagesResult
import javax.inject.Inject

/**
 * A screen that shows a campaign; the campaign's screen graph injects its parts.
 */
internal class CampaignScreen {
    @Inject
    lateinit var overlay: Overlay

    @Inject
    lateinit var campaign: CampaignInfo

    @Inject
    lateinit var stateController: CampaignPages

    @Inject
    lateinit var campaignPages: CampaignPagesResult

    @Inject
    lateinit var campaignManager: CampaignManager

    @Inject
    lateinit var scrollController: ScrollController
}
