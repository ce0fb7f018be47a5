package xyz.dramenia.ui;

/**
 * Layout dimension with a raw value and a pixel conversion.
 */
public interface Dimension2 {
    /** Raw numeric value (without units). */
    int getValue();

    /** Converts this dimension to pixels for the current display metrics. */
    float toPx();
}
