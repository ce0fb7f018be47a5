package xyz.dramenia.ui

import ru.ixrenia.pub.sdk.UxFbTheme

/**
 * Each getter reads theme when it is accessed and nothing is cached, so reassigning theme changes
 * every value returned afterwards.
 */
internal class UxFbThemeAdapter(var theme: UxFbTheme) : ThemeSpec {

	/**
	 * Colours are wrapped with Font, text styles with TextStyleAdapter and dimensions with
	 * DimenAdapter.
	 */
	override val accentBlue: ColorValue
		get() = Font(theme.btnBgColorActive)

	override val accentYellow: ColorValue
		get() = Font(theme.iconSmile1Color)

	override val alertColor: ColorValue
		get() = Font(theme.iconSmile3Color)

	override val backgroundWhite: ColorValue
		get() = Font(theme.controlIconColor)

	override val badgeColor: ColorValue
		get() = Font(theme.errorColorSecondary)

	override val bodyTextSize: TextStyle2
		get() = TextStyleAdapter(theme.fontP1)

	override val buttonColor: ColorValue
		get() = Font(theme.iconStarColor)

	override val captionTextSize: TextStyle2
		get() = TextStyleAdapter(theme.fontBtn)

	override val darkBackground: ColorValue
		get() = Font(theme.iconSmile2Color)

	/**
	 * Both dimensions come from UxFbTheme border radii: dividerSpacing from btnBorderRadius and
	 * spacing from formBorderRadius.
	 */
	override val dividerSpacing: Dimension2
		get() = DimenAdapter(theme.btnBorderRadius)

	override val errorColor: ColorValue
		get() = Font(theme.errorColorPrimary)

	override val grayText: ColorValue
		get() = Font(theme.text03Color)

	override val headerTextSize: TextStyle2
		get() = TextStyleAdapter(theme.fontH1)

	/**
	 * isDarkTheme returns lightNavigationBar directly, with no inversion.
	 */
	override val isDarkTheme: Boolean
		get() = theme.lightNavigationBar

	override val linkColor: ColorValue
		get() = Font(theme.mainColor)

	override val primaryColor: ColorValue
		get() = Font(theme.btnBgColor)

	override val smallTextSize: TextStyle2
		get() = TextStyleAdapter(theme.fontP2)

	override val spacing: Dimension2
		get() = DimenAdapter(theme.formBorderRadius)

	override val surfaceBlue: ColorValue
		get() = Font(theme.controlBgColorActive)

	override val textDark: ColorValue
		get() = Font(theme.bgColor)

	override val textDim: ColorValue
		get() = Font(theme.inputBorderColor)

	override val textLight: ColorValue
		get() = Font(theme.text02Color)

	override val textMedium: ColorValue
		get() = Font(theme.controlBgColor)

	override val textSecondary: ColorValue
		get() = Font(theme.iconColor)

	override val titleTextSize: TextStyle2
		get() = TextStyleAdapter(theme.fontH2)

	override val white: ColorValue
		get() = Font(theme.text01Color)

	override val iconWhite: ColorValue
		get() = Font(theme.btnTextColor)
}
