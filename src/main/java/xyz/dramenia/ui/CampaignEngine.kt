package xyz.dramenia.ui

/**
 * The screenshots of one campaign dialog: taken from the screen through [screenshotBuilder] over
 * the activity of [feedbackActivityHelper], kept in [images].
 */
class CampaignEngine(
    val screenshotBuilder: BitmapSource,
    val images: ItemList,
    val feedbackActivityHelper: ActivityHost
)
