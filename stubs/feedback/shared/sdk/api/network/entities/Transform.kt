// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): a campaign transform: what it does (to) once one of its scenarios matches.
package feedback.shared.sdk.api.network.entities

data class Transform(
    val to: TransformTo,
    val scenarios: List<TransformScenario>
) {
    /**
     * The transform's target: its action, the kind of target and its value (field id, page id or
     * address); for URL and deeplink targets, the query parameters to add (device parameters and
     * campaign properties).
     */
    data class TransformTo(
        val action: TransformAction,
        val type: TransformType,
        val value: String,
        val queryParams: QueryParams? = null
    )

    data class QueryParams(val system: List<String>, val user: List<String>)
}
