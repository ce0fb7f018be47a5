/*
 * Shared contract that lets ReverseAnimation combine color and float animations.
 */
package ru.telbevia.core_ui.drawover.animation

import android.animation.Animator

/**
 * Абстракция анимации
 *
 */
interface DrawOverViewAnimation {

    fun restore()

    fun start()

    fun getAnimator(): Animator

    val isStarted: Boolean
}
