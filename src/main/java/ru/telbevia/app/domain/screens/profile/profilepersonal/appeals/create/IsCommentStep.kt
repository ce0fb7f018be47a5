/*
 * Predicate that is true only for the comment-selection step.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

internal object IsCommentStep : (Step) -> Boolean {
    override fun invoke(it: Step): Boolean =
        it is Step.SelectComment
}
