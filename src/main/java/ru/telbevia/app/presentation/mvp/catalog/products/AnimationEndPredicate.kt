/*
 * Predicate over transaction animation states that returns true only for ANIMATION_END and false
 * for every other state.
 */
package ru.telbevia.app.presentation.mvp.catalog.products

import ru.telbevia.app.presentation.utills.TransactionAnimationListener

class AnimationEndPredicate : (TransactionAnimationListener.AnimationStates) -> Boolean {

    /**
     * The check is plain enum equality, so a newly added state counts as not finished.
     */
    override fun invoke(receiver: TransactionAnimationListener.AnimationStates): Boolean =
        receiver == TransactionAnimationListener.AnimationStates.ANIMATION_END
}
