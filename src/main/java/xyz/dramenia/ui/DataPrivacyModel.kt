package xyz.dramenia.ui

import feedback.shared.sdk.api.network.entities.FieldType

/**
 * The campaign's privacy text as the field drawn under every page: its declaration, with no page
 * list (so every page shows it) and no reply channel.
 */
class DataPrivacyModel(val privacy: String) : ScreenContent {
    override fun getImage(): FeedbackFieldImage? = null

    override fun getItems(): List<FieldItem> = emptyList()

    override fun getRequirement(): FeedbackFieldRequired? = null

    override fun getRating(): IndexedContent? = null

    override fun getItemType(): ScreenItemType = ScreenItemType.Privacy

    override fun getSubtitle(): String? = null

    override fun getInputSettings(): ScreenBackground? = null

    override fun getTitle(): String = ScreenItemType.Privacy.name

    override fun getValue(): String = privacy

    override fun getScreenshotCaptions(): FieldScreenshot? = null

    override fun getFieldPrivacy(): FeedbackFieldPrivacy =
        FeedbackFieldPrivacy(privacy, emptyList(), ReplyChannel.None, FieldType.TEXT)
}
