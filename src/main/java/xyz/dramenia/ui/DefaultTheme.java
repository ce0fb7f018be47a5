/*
 * Fixed light theme for ThemeSpec. Each color getter calls ColorParser.parse with a literal hex
 * string, the text "hexString" and the same literal again. Each size getter constructs a new
 * TypefaceAdapter or DpDimension around a literal number on every call. isDarkTheme is always
 * false.
 */
package xyz.dramenia.ui;

public final class DefaultTheme implements ThemeSpec {
    @Override
    public final IntValueSource getAccentBlue() {
        return ColorParser.parse("#319bdf", "hexString", "#319bdf");
    }

    @Override
    public final IntValueSource getAlertColor() {
        return ColorParser.parse("#E84047", "hexString", "#E84047");
    }

    @Override
    public final IntValueSource getAccentYellow() {
        return ColorParser.parse("#FECA00", "hexString", "#FECA00");
    }

    @Override
    public final IntValueSource getBackgroundWhite() {
        return ColorParser.parse("#FFFFFF", "hexString", "#FFFFFF");
    }

    @Override
    public final IntValueSource getBadgeColor() {
        // This is the only color written with eight hex digits; every other literal here has six.
        // Its last six digits match the literal in getErrorColor.
        return ColorParser.parse("#7fff797f", "hexString", "#7fff797f");
    }

    @Override
    public final IntValueSource getButtonColor() {
        // This uses the same literal as getAccentYellow, so the button and the accent stay equal
        // only while both literals are edited together.
        return ColorParser.parse("#FECA00", "hexString", "#FECA00");
    }

    @Override
    public final TextStyle2 getBodyTextSize() {
        return new TypefaceAdapter(16);
    }

    @Override
    public final TextStyle2 getCaptionTextSize() {
        // Caption and small text share the size 14, while body, title and header use 16, 20 and
        // 24.
        return new TypefaceAdapter(14);
    }

    @Override
    public final Dimension2 getDividerSpacing() {
        // Divider spacing is 4, half of the general spacing of 8 returned by getSpacing.
        return new DpDimension(4);
    }

    @Override
    public final IntValueSource getDarkBackground() {
        return ColorParser.parse("#232735", "hexString", "#232735");
    }

    @Override
    public final IntValueSource getErrorColor() {
        return ColorParser.parse("#ff797f", "hexString", "#ff797f");
    }

    @Override
    public final TextStyle2 getHeaderTextSize() {
        return new TypefaceAdapter(24);
    }

    @Override
    public final IntValueSource getIconWhite() {
        // This is the same literal as getBackgroundWhite, and getWhite uses it in lower case.
        return ColorParser.parse("#FFFFFF", "hexString", "#FFFFFF");
    }

    @Override
    public final IntValueSource getGrayText() {
        return ColorParser.parse("#656565", "hexString", "#656565");
    }

    @Override
    public final IntValueSource getLinkColor() {
        return ColorParser.parse("#1983c8", "hexString", "#1983c8");
    }

    @Override
    public final IntValueSource getPrimaryColor() {
        // This shares its literal with getLinkColor, so links and the primary color match.
        return ColorParser.parse("#1983c8", "hexString", "#1983c8");
    }

    @Override
    public final Dimension2 getSpacing() {
        return new DpDimension(8);
    }

    @Override
    public final TextStyle2 getSmallTextSize() {
        return new TypefaceAdapter(14);
    }

    @Override
    public final IntValueSource getSurfaceBlue() {
        return ColorParser.parse("#244255", "hexString", "#244255");
    }

    @Override
    public final IntValueSource getTextDark() {
        return ColorParser.parse("#282828", "hexString", "#282828");
    }

    @Override
    public final IntValueSource getTextDim() {
        return ColorParser.parse("#545454", "hexString", "#545454");
    }

    @Override
    public final TextStyle2 getTitleTextSize() {
        return new TypefaceAdapter(20);
    }

    @Override
    public final IntValueSource getTextLight() {
        return ColorParser.parse("#a7a7a7", "hexString", "#a7a7a7");
    }

    @Override
    public final IntValueSource getTextMedium() {
        return ColorParser.parse("#454545", "hexString", "#454545");
    }

    @Override
    public final IntValueSource getTextSecondary() {
        return ColorParser.parse("#6c6c6c", "hexString", "#6c6c6c");
    }

    @Override
    public final IntValueSource getWhite() {
        return ColorParser.parse("#ffffff", "hexString", "#ffffff");
    }

    @Override
    public final boolean isDarkTheme() {
        // Hard-coded false; no getter in this class changes with a dark mode.
        return false;
    }
}
