// Stand-in for com.vk.core.ui.bottomsheet.internal.ModalBottomSheetBehavior of VK core UI, which no registry serves: the full-screen sheet's drag behaviour with its state callback and touch-intercept strategy; the stand-in sheet does not drag, so they are only passed on.
package com.vk.core.ui.bottomsheet.internal

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

open class ModalBottomSheetBehavior<V : View> : CoordinatorLayout.Behavior<V>() {

    abstract class BottomSheetCallback

    interface InterceptTouchEventsStrategy
}
