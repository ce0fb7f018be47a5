package xyz.dramenia.ui;

/**
 * Enumeration of text styles.
 */
public enum TextStyleType {
    Default,
    /**
     * Ordinals follow declaration order, so Default is 0.
     */
    H1,
    H2,
    P1
}
