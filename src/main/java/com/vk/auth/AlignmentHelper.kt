/*
 * Keeps one keyboard observer per parent view in a shared map and registers it with
 * KeyboardController, so keyboard show and hide events animate the parent with a transition and
 * then run the caller's layout callbacks. Callers attach a parent with both callbacks, may replay
 * the current keyboard state through applyKeyboardState, and detach to unregister.
 */
package com.vk.auth

import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.vk.auth.utils.KeyboardController

object AlignmentHelper {

    private val observers = mutableMapOf<ViewGroup, KeyboardObserver>()

    /**
     * Метод для установки обсервера на изменения состояния клавиатуры на экране.
     */
    fun attach(parent: ViewGroup, withKeyboardConfig: (keyboardLength : Int) -> Unit, withoutKeyboardConfig: () -> Unit) {
        val observer = KeyboardObserver(parent, withKeyboardConfig, withoutKeyboardConfig)
        // put returns the observer previously stored for this parent, which is unregistered so a
        // second attach never leaves two observers firing for one view.
        observers.put(parent, observer)?.let { KeyboardController.removeObserver(it) }
        KeyboardController.addObserver(observer)
    }

    fun detach(parent: ViewGroup) {
        observers[parent]?.let {
            KeyboardController.removeObserver(it)
        }
        observers.remove(parent)
    }

    /**
     * Метод для применения текущего состояния клавиатуры к экрану.
     */
    fun applyKeyboardState(parent: ViewGroup) {
        if (KeyboardController.isKeyboardVisible()) {
            // Does nothing if the parent was never attached, and runs the callbacks directly,
            // without the transition the observer adds.
            observers[parent]?.getKeyboardConfig()?.invoke(KeyboardController.keyboardHeight())
        } else {
            observers[parent]?.getNoKeyboardConfig()?.invoke()
        }
    }

    class KeyboardObserver(private val parent: ViewGroup, private val withKeyboardConfig: (Int) -> Unit, private val withoutKeyboardConfig: () -> Unit) :
        KeyboardController.Observer {
        override fun onKeyboardShown(keyboardHeight: Int) {
            val transition = TransitionSet().apply {
                addTransition(Fade())
                addTransition(ChangeBounds())
                setInterpolator(DecelerateInterpolator())
                setDuration(300)
            }

            // Begun before the callback changes the views, so the transition can capture the start
            // state and animate to the new layout.
            TransitionManager.beginDelayedTransition(parent, transition)
            withKeyboardConfig(keyboardHeight)
            parent.requestLayout()
        }

        override fun onKeyboardHidden() {
            TransitionManager.beginDelayedTransition(parent)
            withoutKeyboardConfig()
            parent.requestLayout()
        }

        fun getKeyboardConfig(): (Int) -> Unit = withKeyboardConfig

        fun getNoKeyboardConfig(): () -> Unit = withoutKeyboardConfig
    }
}
