/*
 * Presents an SDK dimension as Dimension2 by passing through its dp and px values.
 */
package xyz.dramenia.ui

import ru.ixrenia.pub.sdk.UxFbDimen

internal class DimenAdapter(
    private val uxFbDimen: UxFbDimen,
) : Dimension2 {
    override fun getValue(): Int = uxFbDimen.dpValue

    override fun toPx(): Float = uxFbDimen.pxValue
}
