/*
 * Theme contract for colors, text sizes and spacings, plus a dark-theme flag. Colors come back as
 * IntValueSource, text sizes as TextStyle2 and spacings as Dimension2. DefaultTheme answers every
 * getter with fixed values and reports isDarkTheme as false.
 */
package xyz.dramenia.ui;

public interface ThemeSpec {
    IntValueSource getAccentBlue();

    IntValueSource getAlertColor();

    IntValueSource getAccentYellow();

    IntValueSource getBackgroundWhite();

    IntValueSource getBadgeColor();

    IntValueSource getButtonColor();

    TextStyle2 getBodyTextSize();

    TextStyle2 getCaptionTextSize();

    Dimension2 getDividerSpacing();

    IntValueSource getDarkBackground();

    IntValueSource getErrorColor();

    TextStyle2 getHeaderTextSize();

    IntValueSource getIconWhite();

    IntValueSource getGrayText();

    IntValueSource getLinkColor();

    IntValueSource getPrimaryColor();

    Dimension2 getSpacing();

    TextStyle2 getSmallTextSize();

    IntValueSource getSurfaceBlue();

    IntValueSource getTextDark();

    IntValueSource getTextDim();

    TextStyle2 getTitleTextSize();

    IntValueSource getTextLight();

    IntValueSource getTextMedium();

    IntValueSource getTextSecondary();

    IntValueSource getWhite();

    boolean isDarkTheme();
}
