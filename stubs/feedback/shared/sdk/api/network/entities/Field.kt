// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): one field of a campaign page as the server sends it: id, kind, texts, options, rating and image.
package feedback.shared.sdk.api.network.entities

data class Field(
    val id: String,
    val type: FieldType,
    val value: String? = null,
    val description: String? = null,
    val placeholder: String? = null,
    val mode: ModeType? = null,
    val required: Boolean? = null,
    val warning: String? = null,
    val ratingCount: Int = 0,
    val messages: FieldMessages? = null,
    val buttons: FieldButtons? = null,
    val options: List<FieldOption>? = null,
    val image: FieldImage? = null
) {
    /** The texts shown at the low and the high end of a rating. */
    data class FieldMessages(val negative: String, val positive: String)

    /** The titles of a screenshot field's two buttons. */
    data class FieldButtons(val create: String, val upload: String)

    /** One option of a radio or check field; an exceptional option excludes the others. */
    data class FieldOption(val id: String, val value: String, val exceptional: Boolean? = null)

    /** The image of a field: its address, where it stands, how it is aligned and its source. */
    data class FieldImage(
        val src: String,
        val position: String? = null,
        val alignment: String? = null,
        val imageType: String? = null
    )
}
