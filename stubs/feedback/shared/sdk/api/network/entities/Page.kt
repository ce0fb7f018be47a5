// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): one page of a campaign: its id, whether it is a regular or the last page, and its fields.
package feedback.shared.sdk.api.network.entities

data class Page(
    val id: String,
    val type: PageType,
    val fields: List<Field> = emptyList()
)
