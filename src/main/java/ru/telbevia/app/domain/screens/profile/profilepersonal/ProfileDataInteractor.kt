/*
 * Wraps an image file as a multipart form part named me_picture, with its MIME type guessed from
 * the file name.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal

import java.io.File
import java.net.URLConnection

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Returns null when the file name yields no known MIME type, so callers must skip the upload in
 * that case.
 */
private fun buildProfilePicturePart(file: File): MultipartBody.Part? =
    URLConnection.guessContentTypeFromName(file.name)?.let { type ->
        MultipartBody.Part.createFormData(
            name = "me_picture",
            filename = file.name,
            body = file.asRequestBody(type.toMediaTypeOrNull()),
        )
    }

fun createProfilePicturePart(file: File): MultipartBody.Part? =
    buildProfilePicturePart(file)
