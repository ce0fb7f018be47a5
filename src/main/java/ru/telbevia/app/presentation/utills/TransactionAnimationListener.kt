/*
 * Bridges view animation callbacks into an RxJava Observer by emitting one enum value per start,
 * end or repeat event. It never calls onComplete or onError, so the stream is not ended here.
 */
package ru.telbevia.app.presentation.utills

import android.view.animation.Animation
import io.reactivex.Observer

class TransactionAnimationListener(private val observer: Observer<AnimationStates>) :
    Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        observer.onNext(AnimationStates.ANIMATION_START)
    }

    override fun onAnimationEnd(animation: Animation?) {
        observer.onNext(AnimationStates.ANIMATION_END)
    }

    override fun onAnimationRepeat(animation: Animation?) {
        observer.onNext(AnimationStates.ANIMATION_REPEAT)
    }

    enum class AnimationStates {
        ANIMATION_START,
        ANIMATION_END,
        ANIMATION_REPEAT
    }
}
