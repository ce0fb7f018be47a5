/*
 * Defines the immutable models for the personal-data screen: State holds the profile fields with
 * confirmed, changed and valid flags for email and phone plus a save flag, ProcessState pairs a
 * busy flag with an optional error, and SaveDone is a one-off effect.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal

import java.io.File

import ru.telbevia.app.domain.screens.profile.profilepersonal.utils.PatchHandlerContract

object PersonalDataContract {

    data class State constructor(
        val name: String,
        val lastName: String,
        val email: String,
        val emailState: FieldState,
        val phone: String,
        val phoneState: FieldState,
        val image: Image,
        val canSave: Boolean,
    ) : PatchHandlerContract.State {

        data class FieldState(
            val isConfirmed: Boolean,
            val isChanged: Boolean,
            val isValid: Boolean,
        )

        /**
         * Remote wraps a URL and Local wraps a file; either may be null, so consumers must handle
         * an image with no source.
         */
        sealed class Image {
            data class Remote(val url: String?) : Image()
            data class Local(val file: File?) : Image()
        }
    }

    data class ProcessState(
        val isBusy: Boolean,
        val error: Throwable?,
    )

    sealed class Effects {
        object SaveDone : Effects()
    }

}
