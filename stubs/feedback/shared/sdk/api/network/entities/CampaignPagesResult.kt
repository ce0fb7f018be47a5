// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): what a campaign's pages give its dialog: the opacity (alpha) the dialog is shown with.
package feedback.shared.sdk.api.network.entities

data class CampaignPagesResult(
    val alpha: Int
)
