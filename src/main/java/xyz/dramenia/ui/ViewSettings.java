/*
 * Access to view styling: sizes, line limits, padding, title texts, style flags and two font
 * colors. Text size is the only value with a setter.
 */
package xyz.dramenia.ui;

public interface ViewSettings {
    int getCornerRadius();

    int getElevation();

    int getIconSize();

    int getMarginTop();

    int getMaxLines();

    int getMinLines();

    int getPadding();

    int getRadius();

    String getSubtitle();

    int getTextSize();

    void setTextSize(int size);

    String getTitle();

    boolean isBold();

    boolean isEnabled();

    boolean isItalic();

    ColorValue getPrimaryFont();

    ColorValue getSecondaryFont();
}
