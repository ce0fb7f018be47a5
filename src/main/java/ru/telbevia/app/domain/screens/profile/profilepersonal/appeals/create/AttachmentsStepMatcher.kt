/*
 * Predicate that is true only for Step.SelectAttachments; UpdateAttachmentsStep passes it to
 * replaceSteps.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

internal object AttachmentsStepMatcher : (Step) -> Boolean {
    override fun invoke(it: Step): Boolean {
        return (it is Step.SelectAttachments)
    }
}
