package xyz.dramenia.ui

/**
 * Theme contract: colours come as IntValueSource, sizes as TextStyle2 and spacing as Dimension2.
 * DefaultTheme provides the light values.
 */
interface ThemeSpec {
    val accentBlue: IntValueSource

    val alertColor: IntValueSource

    val accentYellow: IntValueSource

    val backgroundWhite: IntValueSource

    val badgeColor: IntValueSource

    val buttonColor: IntValueSource

    val bodyTextSize: TextStyle2

    val captionTextSize: TextStyle2

    val dividerSpacing: Dimension2

    val darkBackground: IntValueSource

    val errorColor: IntValueSource

    val headerTextSize: TextStyle2

    val iconWhite: IntValueSource

    val grayText: IntValueSource

    val linkColor: IntValueSource

    val primaryColor: IntValueSource

    val spacing: Dimension2

    val smallTextSize: TextStyle2

    val surfaceBlue: IntValueSource

    val textDark: IntValueSource

    val textDim: IntValueSource

    val titleTextSize: TextStyle2

    val textLight: IntValueSource

    val textMedium: IntValueSource

    val textSecondary: IntValueSource

    val white: IntValueSource

    val isDarkTheme: Boolean
}
