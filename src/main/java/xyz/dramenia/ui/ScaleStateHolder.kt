package xyz.dramenia.ui

/**
 * The field read through LocalScaleState when no field provides itself: no texts, options, image
 * or rules.
 */
class ScaleStateHolder : ScreenContent {
    override fun getImage(): FeedbackFieldImage? = null

    override fun getItems(): List<FieldItem> = emptyList()

    override fun getRequirement(): FeedbackFieldRequired? = null

    override fun getRating(): IndexedContent? = null

    override fun getItemType(): ScreenItemType? = null

    override fun getSubtitle(): String? = null

    override fun getInputSettings(): ScreenBackground? = null

    override fun getTitle(): String = ""

    override fun getValue(): String? = null

    override fun getScreenshotCaptions(): FieldScreenshot? = null

    override fun getFieldPrivacy(): FeedbackFieldPrivacy? = null
}
