// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): the answers of one page sent when the page is left: page id, whether the campaign ended, the field answers, the language id and whether the page was passed with no input filled.
package feedback.shared.sdk.api.network.entities

data class PageResult(
    val pageId: String,
    val taskEnd: Int,
    val fields: List<FieldResult>,
    val languageId: Int,
    val skipped: Boolean
)
