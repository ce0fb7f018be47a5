/*
 * Routes a WebView's touch events so that vertical drags are first offered to a nested-scrolling
 * parent before the page scrolls itself. handleTouch remembers the previous touch point and
 * decides on the first real move whether the gesture is horizontal. Horizontal gestures go
 * straight to the default handler until the next ACTION_DOWN. For vertical moves, distance the
 * parent consumes is added to fakeScrollY and taken out of the event, so the WebView sees a finger
 * that moved less. Nested-scroll calls go to the delegated NestedScrollingChild, and all gesture
 * state is reset on ACTION_DOWN.
 */
package com.vk.superapp.utils

import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.ViewCompat
import kotlin.math.abs

internal class DefaultWebViewScrollHandler(
    private val webView: WebView,
    private val delegate: NestedScrollingChild,
) : ScrollHandler, NestedScrollingChild by delegate {

    // Ручная обработка нестандартных скроллов
    private var fakeScrollY = 0
    /**
     * Deltas are previous minus current, so a finger moving up gives a positive dy: with lastY 500
     * and touchY 480, currentDeltaY is 20.
     */
    private var lastX = 0
    private var lastY = 0
    private var nestedScrollActive = false
    private var touchDownY = 0
    private var touchStarted = false
    private var isHorizontal = false
    private var directionDetected = false
    private var firstMove = false

    /**
     * Scratch arrays reused on every move; index 1 holds the vertical value written by the
     * dispatch calls.
     */
    private val nestedScrollOffset = IntArray(2)
    private val nestedScrollData = IntArray(2)

    override fun handleTouch(event: MotionEvent, defaultHandler: (MotionEvent) -> Boolean): Boolean {
        val action = event.actionMasked
        val touchY = event.y.toInt()
        val touchX = event.x.toInt()
        val currentDeltaX = lastX - touchX
        val currentDeltaY = lastY - touchY

        lastX = touchX
        lastY = touchY

        if (action == MotionEvent.ACTION_DOWN) {
            fakeScrollY = 0
            touchDownY = touchY
            isHorizontal = false
            directionDetected = false
            firstMove = true
        }

        if (isHorizontal) return defaultHandler(event)

        if (action == MotionEvent.ACTION_MOVE) {
            // Before the gesture starts, moves under 2 px from the down point are swallowed and
            // reported as handled.
            if (!touchStarted && abs(touchDownY - touchY) < 2) return true
            touchStarted = true
            // A page that is already scrolled, with no fake offset, scrolls itself through the
            // default handler.
            if (webView.scrollY > 0 && fakeScrollY == 0) {
                return defaultHandler(event)
            }
        }

        // Adds back the consumed distance so the event's y matches what the WebView last saw.
        event.offsetLocation(0F, fakeScrollY.toFloat())
        var remainingDy = currentDeltaY

        when (action) {
            // Cancel clears the fake offset and ends nested scrolling without calling the default
            // handler.
            MotionEvent.ACTION_CANCEL -> {
                touchStarted = false
                fakeScrollY = 0
                stopNestedScroll()
                return true
            }
            MotionEvent.ACTION_DOWN -> return defaultHandler(event)
            // If the parent consumed part of the gesture, the release is kept from the WebView and
            // false is returned; otherwise the default handler decides.
            MotionEvent.ACTION_UP -> {
                stopNestedScroll()
                touchStarted = false
                if (fakeScrollY != 0) {
                    fakeScrollY = 0
                } else {
                    return defaultHandler(event)
                }
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                // Only the first decisive move can mark the gesture horizontal, which then
                // short-circuits all later events at the isHorizontal check.
                if (abs(currentDeltaX) > abs(currentDeltaY) && !directionDetected) {
                    directionDetected = true
                    isHorizontal = true
                    return defaultHandler(event)
                }

                directionDetected = true
                // Nested scrolling starts only on the first move, and only when the finger moves
                // up by more than 2 px.
                if (currentDeltaY > 2 && firstMove) {
                    startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                }

                firstMove = false

                val handled: Boolean

                // When the parent consumes, lastY is shifted by the consumed amount so the next
                // delta is measured from the adjusted position.
                if (dispatchNestedPreScroll(currentDeltaX, currentDeltaY, nestedScrollOffset, nestedScrollData)) {
                    remainingDy -= nestedScrollOffset[1]
                    lastY = touchY - nestedScrollData[1]
                    event.offsetLocation(0F, -nestedScrollData[1].toFloat())
                    fakeScrollY += nestedScrollData[1]
                    handled = true
                    nestedScrollActive = true
                } else {
                    if (fakeScrollY == 0) {
                        // When the parent stops consuming after being active, the flag is cleared
                        // and the event is passed on moved by 1 px on each axis.
                        if (nestedScrollActive) {
                            lastY = touchY
                            fakeScrollY = 0
                            nestedScrollActive = false
                            event.setLocation(touchX.toFloat() + 1, touchY.toFloat() + 1)
                            return defaultHandler(event)
                        }
                        handled = defaultHandler(event)
                    } else {
                        nestedScrollActive = true
                        handled = defaultHandler(event)
                    }
                }

                // If the parent reports movement here, the event, fakeScrollY and lastY are all
                // shifted by the value in nestedScrollData[1].
                if (dispatchNestedScroll(0, nestedScrollData[1], 0, remainingDy, nestedScrollData)) {
                    event.offsetLocation(0F, nestedScrollData[1].toFloat())
                    fakeScrollY += nestedScrollData[1]
                    lastY -= nestedScrollData[1]
                }
                return handled
            }
        }
        return false
    }

    companion object {
    }
}
