package xyz.dramenia.ui

import feedback.shared.sdk.api.network.entities.Field
import feedback.shared.sdk.api.network.entities.FieldType
import feedback.shared.sdk.api.network.entities.ModeType

/**
 * Maps a network Field onto ScreenContent. The property names don't describe their content; for
 * example, background carries input settings and footer carries the item type.
 */
class FieldAdapter(val field: Field) : ScreenContent {

    override val action: FeedbackFieldPrivacy?
        get() = null

    override val background: ScreenBackground?
        get() {
            // An explicit mode wins. An email field without a mode gets single-selection input.
            // Any other field without a mode gets null. A missing placeholder becomes an empty
            // string.
            return field.mode?.let {
                val mode = when (it) {
                    ModeType.SINGLE -> SelectionMode.Single
                    ModeType.MULTI -> SelectionMode.Multi
                }
                ScreenBackground(mode, field.placeholder ?: "")
            } ?: if (field.type == FieldType.EMAIL) {
                ScreenBackground(SelectionMode.Single, field.placeholder ?: "")
            } else {
                null
            }
        }

    override val alignment: FeedbackFieldRequired?
        get() {
            val isRequired = field.required
            // A null required yields no rule at all, which is distinct from required = false.
            return if (isRequired != null) {
                FeedbackFieldRequired(
                    warning = field.warning ?: "",
                    required = isRequired
                )
            } else {
                null
            }
        }

    override val header: FeedbackFieldImage?
        get() {
            return field.image?.let {
                FeedbackFieldImage(
                    src = it.src,
                    position = it.position?.toFeedbackFieldImagePosition(),
                    alignment = it.alignment.toFeedbackFieldImageAlignment(),
                    imageType = it.imageType.toFeedbackFieldImageType()
                )
            }
        }

    override val items: List<FieldItem>
        get() {
            // index is the option's position in the list. Missing options give an empty list, and
            // a missing exceptional counts as false.
            return field.options?.mapIndexed { index, option ->
                FieldItem(
                    id = option.id,
                    index = index,
                    text = option.value,
                    isException = option.exceptional ?: false
                )
            } ?: emptyList()
        }

    override val footer: ScreenItemType
        get() = when (field.type) {
            FieldType.HEADER -> ScreenItemType.Header
            FieldType.TEXT -> ScreenItemType.Text
            FieldType.COMMENT -> ScreenItemType.Comment
            FieldType.SMILES -> ScreenItemType.Smiles
            FieldType.EMAIL -> ScreenItemType.Email
            FieldType.IMAGE -> ScreenItemType.Image
            FieldType.RADIO_BUTTONS -> ScreenItemType.RadioButtons
            FieldType.CHECK_BOXES -> ScreenItemType.CheckBoxes
            FieldType.NPS -> ScreenItemType.Nps
            FieldType.SCREENSHOT -> ScreenItemType.Screenshot
            FieldType.RATING -> ScreenItemType.Rating
            FieldType.STARS -> ScreenItemType.Stars
        }

    override val style: IndexedContent?
        get() {
            // NPS always gets 11 rating points, whatever ratingCount says. Other types get rating
            // content only when ratingCount is non-zero. The negative message goes first and the
            // positive message last.
            return when {
                field.type == FieldType.NPS -> IndexedContent(
                    rating = 11,
                    messages = field.messages?.let {
                        RatingMessages(
                            first = it.negative,
                            last = it.positive
                        )
                    }
                )

                field.ratingCount != 0 -> IndexedContent(
                    rating = field.ratingCount,
                    messages = field.messages?.let {
                        RatingMessages(
                            first = it.negative,
                            last = it.positive
                        )
                    }
                )

                else -> null
            }
        }

    override val subtitle: String?
        get() = field.description

    override val theme: FieldScreenshot?
        get() = field.buttons?.let {
            FieldScreenshot(
                createTitle = it.create,
                uploadTitle = it.upload
            )
        }

    override val title: String
        get() = field.id

    override val value: String?
        get() = field.value

}
