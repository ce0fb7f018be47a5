// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): the copyright line a campaign may show: whether it is shown, its image and the link it opens.
package feedback.shared.sdk.api.network.entities

data class Copyright(
    val isShow: Boolean,
    val imageUrl: String?,
    val href: String?
)
