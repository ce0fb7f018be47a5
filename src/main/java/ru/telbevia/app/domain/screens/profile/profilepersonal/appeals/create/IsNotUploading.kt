/*
 * Predicate that is true only when the attachments state reports no upload in progress, letting a
 * filter pass settled states.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.attachments.AttachmentsManagerContract

internal object IsNotUploading : (AttachmentsManagerContract.State) -> Boolean {
    override fun invoke(
        it: AttachmentsManagerContract.State
    ): Boolean = !it.isUploading
}
