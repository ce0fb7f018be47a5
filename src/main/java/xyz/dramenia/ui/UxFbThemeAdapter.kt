package xyz.dramenia.ui

import ru.ixrenia.pub.sdk.UxFbTheme

/**
 * Each getter reads theme when it is accessed and nothing is cached, so reassigning theme changes
 * every value returned afterwards.
 */
internal class UxFbThemeAdapter(var theme: UxFbTheme) : ThemeSpec {

	/**
	 * Colours are wrapped with ColorValue, text styles with TextStyleAdapter and dimensions with
	 * DimenAdapter.
	 */
	override val accentBlue: ColorValue
		get() = ColorValue(theme.btnBgColorActive.hexString)

	override val accentYellow: ColorValue
		get() = ColorValue(theme.iconSmile1Color.hexString)

	override val alertColor: ColorValue
		get() = ColorValue(theme.iconSmile3Color.hexString)

	override val backgroundWhite: ColorValue
		get() = ColorValue(theme.controlIconColor.hexString)

	override val badgeColor: ColorValue
		get() = ColorValue(theme.errorColorSecondary.hexString)

	override val bodyTextSize: TextStyle2
		get() = TextStyleAdapter(theme.fontP1)

	override val buttonColor: ColorValue
		get() = ColorValue(theme.iconStarColor.hexString)

	override val captionTextSize: TextStyle2
		get() = TextStyleAdapter(theme.fontBtn)

	override val darkBackground: ColorValue
		get() = ColorValue(theme.iconSmile2Color.hexString)

	/**
	 * Both dimensions come from UxFbTheme border radii: dividerSpacing from btnBorderRadius and
	 * spacing from formBorderRadius.
	 */
	override val dividerSpacing: Dimension2
		get() = DimenAdapter(theme.btnBorderRadius)

	override val errorColor: ColorValue
		get() = ColorValue(theme.errorColorPrimary.hexString)

	override val grayText: ColorValue
		get() = ColorValue(theme.text03Color.hexString)

	override val headerTextSize: TextStyle2
		get() = TextStyleAdapter(theme.fontH1)

	/**
	 * isDarkTheme returns lightNavigationBar directly, with no inversion.
	 */
	override val isDarkTheme: Boolean
		get() = theme.lightNavigationBar

	override val linkColor: ColorValue
		get() = ColorValue(theme.mainColor.hexString)

	override val primaryColor: ColorValue
		get() = ColorValue(theme.btnBgColor.hexString)

	override val smallTextSize: TextStyle2
		get() = TextStyleAdapter(theme.fontP2)

	override val spacing: Dimension2
		get() = DimenAdapter(theme.formBorderRadius)

	override val surfaceBlue: ColorValue
		get() = ColorValue(theme.controlBgColorActive.hexString)

	override val textDark: ColorValue
		get() = ColorValue(theme.bgColor.hexString)

	override val textDim: ColorValue
		get() = ColorValue(theme.inputBorderColor.hexString)

	override val textLight: ColorValue
		get() = ColorValue(theme.text02Color.hexString)

	override val textMedium: ColorValue
		get() = ColorValue(theme.controlBgColor.hexString)

	override val textSecondary: ColorValue
		get() = ColorValue(theme.iconColor.hexString)

	override val titleTextSize: TextStyle2
		get() = TextStyleAdapter(theme.fontH2)

	override val white: ColorValue
		get() = ColorValue(theme.text01Color.hexString)

	override val iconWhite: ColorValue
		get() = ColorValue(theme.btnTextColor.hexString)
}
