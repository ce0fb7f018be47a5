package xyz.dramenia.ui

import ru.ixrenia.pub.sdk.UxFbSettings

/**
 * Holds the settings the SDK was set up with, for the parts of the SDK graph that read them.
 * [isEnabled] is the debug switch of [UxFbSettings]; UxFbSettings names none of the other view
 * values, so they keep the SDK's defaults (only the text size can be changed).
 */
class SettingsHolder(val settings: UxFbSettings) : ViewSettings {
    private var textSize: Int = 14

    fun isDebugEnabled(): Boolean = settings.debugEnabled

    override fun isEnabled(): Boolean = settings.debugEnabled

    override fun getCornerRadius(): Int = 0

    override fun getElevation(): Int = 0

    override fun getIconSize(): Int = 0

    override fun getMarginTop(): Int = 0

    override fun getMaxLines(): Int = 0

    override fun getMinLines(): Int = 0

    override fun getPadding(): Int = 0

    override fun getRadius(): Int = 0

    override fun getSubtitle(): String = ""

    override fun getTextSize(): Int = textSize

    override fun setTextSize(size: Int) {
        textSize = size
    }

    override fun getTitle(): String = ""

    override fun isBold(): Boolean = false

    override fun isItalic(): Boolean = false

    override fun getPrimaryFont(): ColorValue = ColorValue("#00000000")

    override fun getSecondaryFont(): ColorValue = ColorValue("#00000000")
}
