/*
 * Predicate that is true only for the attachments-selection step.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

internal object IsAttachmentsStep : (Step) -> Boolean {
    override fun invoke(it: Step): Boolean = it is Step.SelectAttachments
}
