/*
 * Wraps a network Field and answers each ScreenContent query by reading or converting one part of
 * it, so screen code never touches the network entity. Nothing is cached: every getter rebuilds
 * its result from field on each call. Optional parts that are absent mostly map to null or an
 * empty list, with a few fallbacks noted on their getters.
 */
package xyz.dramenia.ui

import feedback.shared.sdk.api.network.entities.Field
import feedback.shared.sdk.api.network.entities.FieldType
import feedback.shared.sdk.api.network.entities.ModeType

/**
 * Maps a network Field onto ScreenContent. Some property names don't describe their content; for
 * example, title carries the field's id.
 */
class FieldAdapter(val field: Field) : ScreenContent {

    /**
     * Fields from this source never carry privacy settings.
     */
    override fun getFieldPrivacy(): FeedbackFieldPrivacy? = null

    override fun getInputSettings(): ScreenBackground? {
            // A set mode wins, and its placeholder defaults to "". With no mode, an EMAIL field
            // still gets single-selection settings so its placeholder is carried over. Any other
            // type without a mode gets null.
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

    override fun getRequirement(): FeedbackFieldRequired? {
            val isRequired = field.required
            // Only a null required flag gives no requirement. A flag that is present, even false,
            // gives an object whose warning defaults to "".
            return if (isRequired != null) {
                FeedbackFieldRequired(
                    warning = field.warning ?: "",
                    isRequired = isRequired
                )
            } else {
                null
            }
        }

    override fun getImage(): FeedbackFieldImage? {
            // The position stays null when the image has none; alignment and type are always
            // converted.
            return field.image?.let {
                FeedbackFieldImage(
                    url = it.src,
                    position = it.position?.toFeedbackFieldImagePosition(),
                    alignment = it.alignment.toFeedbackFieldImageAlignment(),
                    type = it.imageType.toFeedbackFieldImageType()
                )
            }
        }

    override fun getItems(): List<FieldItem> {
            // The index is the option's place in the server list, so the third option gets index
            // 2. Missing options give an empty list, and an unset exceptional flag counts as
            // false.
            return field.options?.mapIndexed { index, option ->
                FieldItem(
                    id = option.id,
                    index = index,
                    value = option.value,
                    isException = option.exceptional ?: false
                )
            } ?: emptyList()
        }

    /**
     * This when has no else branch, so adding a FieldType constant stops compilation here until it
     * is mapped.
     */
    override fun getItemType(): ScreenItemType = when (field.type) {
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

    override fun getRating(): IndexedContent? {
            // NPS is checked first and always gets 11 points, whatever ratingCount holds. Any
            // other type gets a scale only when ratingCount is nonzero. For example, 5 gives
            // IndexedContent(5, messages) and 0 gives null. Messages are null when the field has
            // none.
            return when {
                field.type == FieldType.NPS -> IndexedContent(
                    11,
                    field.messages?.let {
                        RatingMessages(
                            negative = it.negative,
                            positive = it.positive
                        )
                    }
                )

                field.ratingCount != 0 -> IndexedContent(
                    field.ratingCount,
                    field.messages?.let {
                        RatingMessages(
                            negative = it.negative,
                            positive = it.positive
                        )
                    }
                )

                else -> null
            }
        }

    override fun getSubtitle(): String? = field.description

    /**
     * Without buttons there are no screenshot captions.
     */
    override fun getScreenshotCaptions(): FieldScreenshot? = field.buttons?.let {
            FieldScreenshot(
                createCaption = it.create,
                uploadCaption = it.upload
            )
        }

    override fun getTitle(): String = field.id

    /**
     * FieldTextLambda shows this value as the visible text for Header and Text items.
     */
    override fun getValue(): String? = field.value

}
