/*
 * Sets a user's avatar in three server calls made in a fixed order.
 * photos.getOwnerPhotoUploadServer yields an upload URL, the image at fileUri is posted to that
 * URL, and the server, photo and hash fields from the upload response are sent to
 * photos.saveOwnerPhoto. The entry point c delegates to uploadAvatar, which runs this sequence.
 * The first and last calls are wrapped in retry helpers bounded by maxRetryCount, and the same
 * count is also passed to the upload call builder. additionalQueryParams, when given, are added to
 * both API requests.
 */
package com.vk.auth.api.commands

import android.net.Uri
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.VKApiProgressListener
import com.vk.api.sdk.VKHttpPostCall
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.exceptions.VKApiIllegalResponseException
import com.vk.api.sdk.internal.ApiCommand
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.internal.WebApiRequest
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

/**
 * Загружает фото по [fileUri] и устанавливает его аватаром владельца [currentUserId]
 * через photos.getOwnerPhotoUploadServer и photos.saveOwnerPhoto.
 */
class UploadAvatarCommand(
    private val currentUserId: UserId,
    private val fileUri: String,
    private val timeout: Long = TimeUnit.SECONDS.toMillis(30),
    private val maxRetryCount: Int = 2,
    private val additionalQueryParams: Map<String, Int>? = null
) : ApiCommand<Unit>() {

    /**
     * Built once per command, so every retry in fetchUploadServer reuses this same request object.
     */
    private val uploadServerRequest = GetUploadServerRequest(currentUserId, additionalQueryParams)

    /**
     * Holds the three values that photos.saveOwnerPhoto needs, all taken from the upload server's
     * JSON response.
     */
    private class UploadedPhotoInfo(
        val server: String,
        val photo: String,
        val hash: String
    )

    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    private fun uploadPhoto(manager: VKApiManager, uploadUrl: String): UploadedPhotoInfo {
        val lang = manager.l().t()
        val call = VKHttpPostCall.Builder()
            .m(uploadUrl)
            .b("lang", lang)
            .a("photo", Uri.parse(fileUri), "image.jpg")
            .l(timeout)
            .k(maxRetryCount)
            .c()
        // parseUploadedPhoto turns the response JSON into UploadedPhotoInfo, so a response missing
        // any of the three keys fails here with VKApiIllegalResponseException.
        return manager.e(call, VKApiProgressListener.a.a()) { json ->
            parseUploadedPhoto(json)
        }
    }

    private fun fetchUploadServer(manager: VKApiManager, attempt: Int): String {
        return try {
            uploadServerRequest.b(manager)
        } catch (ex: Throwable) {
            // Recursive retry: attempt starts at 0, and the error is rethrown once attempt + 1
            // exceeds maxRetryCount, which allows maxRetryCount + 1 calls in all. With the default
            // of 2, attempts 0, 1 and 2 run, and the third failure propagates. With 0, the first
            // failure is rethrown at once.
            if (attempt + 1 > maxRetryCount) {
                throw ex
            } else {
                fetchUploadServer(manager, attempt + 1)
            }
        }
    }

    private fun saveUploadedPhoto(manager: VKApiManager, request: SaveOwnerPhotoRequest, attempt: Int) {
        try {
            request.b(manager)
        } catch (ex: Throwable) {
            // Same bound as fetchUploadServer: at most maxRetryCount + 1 calls, after which the
            // last error is rethrown.
            if (attempt + 1 > maxRetryCount) {
                throw ex
            } else {
                saveUploadedPhoto(manager, request, attempt + 1)
            }
        }
    }

    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    override fun c(manager: VKApiManager) {
        uploadAvatar(manager)
    }

    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    protected fun uploadAvatar(manager: VKApiManager) {
        // This order is required: the upload needs the URL from this step, and the save request
        // needs the server, photo and hash that the upload produces.
        val fetchedServer = fetchUploadServer(manager, 0)
        val photoInfo = uploadPhoto(manager, fetchedServer)
        val saveReq = SaveOwnerPhotoRequest(currentUserId, photoInfo.server, photoInfo.photo, photoInfo.hash, additionalQueryParams)
        saveUploadedPhoto(manager, saveReq, 0)
    }

    private class GetUploadServerRequest(
        ownerId: UserId,
        additionalQueryParams: Map<String, Int>?
    ) : WebApiRequest<String>("photos.getOwnerPhotoUploadServer") {
        init {
            ownerId?.let {
                f("owner_id", it)
            }
            additionalQueryParams?.forEach { (key, value) ->
                d(key, value)
            }
        }

        @Throws(JSONException::class)
        override fun a(responseJson: JSONObject): String {
            // Throws JSONException when either the response object or its upload_url is absent.
            return responseJson.getJSONObject("response").getString("upload_url")
        }
    }

    private class SaveOwnerPhotoRequest(
        ownerId: UserId,
        server: String,
        photo: String,
        hash: String,
        additionalQueryParams: Map<String, Int>?
    ) : WebApiRequest<Unit>("photos.saveOwnerPhoto") {
        init {
            ownerId?.let {
                f("owner_id", it)
            }
            server?.let { g("server", it) }
            photo?.let { g("photo", it) }
            hash?.let { g("hash", it) }
            additionalQueryParams?.forEach { (key, value) ->
                d(key, value)
            }
        }
    }

    companion object {
        @Throws(VKApiIllegalResponseException::class)
        private fun parseUploadedPhoto(json: JSONObject): UploadedPhotoInfo {
            return try {
                UploadedPhotoInfo(
                    json.getString("server"),
                    json.getString("photo"),
                    json.getString("hash")
                )
            } catch (ex: Exception) {
                // A failure to read any of the three keys, such as a missing key, is rethrown as
                // an illegal-response error that keeps the original as its cause.
                throw VKApiIllegalResponseException(ex)
            }
        }
    }
}
