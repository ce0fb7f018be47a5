/*
 * Exposes a UxFbTheme through the ThemeSpec interface. Each getter reads one field of the current
 * theme at call time, building a new wrapper except for isDarkTheme. Assigning a new value to
 * theme therefore changes every later result. Getter names do not follow the source field names,
 * so the right-hand field is the one to check.
 */
package xyz.dramenia.ui

import ru.ixrenia.pub.sdk.UxFbTheme

internal class UxFbThemeAdapter(var theme: UxFbTheme) : ThemeSpec {

	/**
	 * Colours are wrapped with ColorValue, text styles with TextStyleAdapter and dimensions with
	 * DimenAdapter.
	 */
	override fun getAccentBlue(): ColorValue = ColorValue(theme.btnBgColorActive.hexString)

	override fun getAccentYellow(): ColorValue = ColorValue(theme.iconSmile1Color.hexString)

	override fun getAlertColor(): ColorValue = ColorValue(theme.iconSmile3Color.hexString)

	/**
	 * getBackgroundWhite reads controlIconColor; the check-item image uses it for the check tint
	 * and the inner fill.
	 */
	override fun getBackgroundWhite(): ColorValue = ColorValue(theme.controlIconColor.hexString)

	override fun getBadgeColor(): ColorValue = ColorValue(theme.errorColorSecondary.hexString)

	override fun getBodyTextSize(): TextStyle2 = TextStyleAdapter(theme.fontP1)

	override fun getButtonColor(): ColorValue = ColorValue(theme.iconStarColor.hexString)

	override fun getCaptionTextSize(): TextStyle2 = TextStyleAdapter(theme.fontBtn)

	override fun getDarkBackground(): ColorValue = ColorValue(theme.iconSmile2Color.hexString)

	/**
	 * Both Dimension2 getters read corner radii: getDividerSpacing reads btnBorderRadius and
	 * getSpacing reads formBorderRadius.
	 */
	override fun getDividerSpacing(): Dimension2 = DimenAdapter(theme.btnBorderRadius)

	override fun getErrorColor(): ColorValue = ColorValue(theme.errorColorPrimary.hexString)

	override fun getGrayText(): ColorValue = ColorValue(theme.text03Color.hexString)

	override fun getHeaderTextSize(): TextStyle2 = TextStyleAdapter(theme.fontH1)

	/**
	 * Returns the lightNavigationBar flag as is, without wrapping.
	 */
	override fun isDarkTheme(): Boolean = theme.lightNavigationBar

	/**
	 * getLinkColor reads mainColor; the check-item image fills its checked box with it.
	 */
	override fun getLinkColor(): ColorValue = ColorValue(theme.mainColor.hexString)

	override fun getPrimaryColor(): ColorValue = ColorValue(theme.btnBgColor.hexString)

	override fun getSmallTextSize(): TextStyle2 = TextStyleAdapter(theme.fontP2)

	override fun getSpacing(): Dimension2 = DimenAdapter(theme.formBorderRadius)

	override fun getSurfaceBlue(): ColorValue = ColorValue(theme.controlBgColorActive.hexString)

	/**
	 * getTextDark reads bgColor, and getTextMedium reads controlBgColor.
	 */
	override fun getTextDark(): ColorValue = ColorValue(theme.bgColor.hexString)

	override fun getTextDim(): ColorValue = ColorValue(theme.inputBorderColor.hexString)

	override fun getTextLight(): ColorValue = ColorValue(theme.text02Color.hexString)

	override fun getTextMedium(): ColorValue = ColorValue(theme.controlBgColor.hexString)

	/**
	 * getTextSecondary reads iconColor; the check-item image draws its unchecked outline with it.
	 */
	override fun getTextSecondary(): ColorValue = ColorValue(theme.iconColor.hexString)

	override fun getTitleTextSize(): TextStyle2 = TextStyleAdapter(theme.fontH2)

	override fun getWhite(): ColorValue = ColorValue(theme.text01Color.hexString)

	override fun getIconWhite(): ColorValue = ColorValue(theme.btnTextColor.hexString)
}
