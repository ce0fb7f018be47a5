// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): what a campaign shows and when: its targeting, kind, progress bar, pages, privacy text, transforms and auto-close delay.
package feedback.shared.sdk.api.network.entities

data class CampaignInfo(
    val targeting: Targeting,
    val type: CampaignType = CampaignType.POPUP,
    val progress: Boolean? = null,
    val pages: List<Page> = emptyList(),
    val privacy: String? = null,
    val transforms: List<Transform>? = null,
    val autoclose: Int? = null
)
