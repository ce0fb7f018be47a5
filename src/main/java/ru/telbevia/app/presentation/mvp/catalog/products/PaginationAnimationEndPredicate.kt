/*
 * Predicate over transaction animation states that returns true only for ANIMATION_END, using
 * plain enum equality, so every other state yields false.
 */
package ru.telbevia.app.presentation.mvp.catalog.products

import ru.telbevia.app.presentation.utills.TransactionAnimationListener

class PaginationAnimationEndPredicate : (TransactionAnimationListener.AnimationStates) -> Boolean {

    override fun invoke(receiver: TransactionAnimationListener.AnimationStates): Boolean =
        receiver == TransactionAnimationListener.AnimationStates.ANIMATION_END
}
