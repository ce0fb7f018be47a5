package xyz.dramenia.ui

/**
 * Layout dimension with a raw value and a pixel conversion.
 */
interface Dimension2 {
    /** Raw numeric value (without units). */
    val value: Int

    /** Converts this dimension to pixels for the current display metrics. */
    fun toPx(): Float
}
