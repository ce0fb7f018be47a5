/*
 * A layout callback that, on each invocation, passes the node's root-relative position, paired
 * with its pixel size, to the owner's touch dispatcher.
 */
package xyz.dramenia.ui

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

class LayoutBoundsListener(val owner: ScreenshotTakeDialog) :
    Function1<LayoutCoordinates, Unit> {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        val pos = layoutCoordinates.positionInRoot()
        val size = layoutCoordinates.size
        owner.touchEventDispatcher.setSize(Pair(pos, size))
    }
}
