// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): how a campaign is shown.
package feedback.shared.sdk.api.network.entities

enum class CampaignType {
    POPUP,
    BOTTOM_SHEET
}
