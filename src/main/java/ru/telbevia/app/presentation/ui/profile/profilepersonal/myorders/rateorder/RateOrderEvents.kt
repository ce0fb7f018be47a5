/*
 * User and upload events passed into the rate-order logic. Init carries two optional order
 * identifiers. Most other events target an item by a Long id, and uploads are keyed by parentId.
 * UploadFile holds both the multipart part to send and the local File, and UploadFileError carries
 * a message that may be null.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.rateorder

import java.io.File
import okhttp3.MultipartBody
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates.ImageData

sealed class RateOrderEvents {

    data class Init(val orderUID: String?, val preOrderUID: String?) : RateOrderEvents()

    data class OnLeaveFeedbackClicked(val id: Long) : RateOrderEvents()

    object OnCommentInputSelected : RateOrderEvents()

    data class OnRatingUpdate(val id: Long, val rating: Float) : RateOrderEvents()

    data class OnInputsUpdate(
        val id: Long,
        val name: String,
        val email: String,
        val comment: String
    ) : RateOrderEvents()

    data class DeleteFile(val id: Long, val imageData: ImageData) : RateOrderEvents()

    data class UploadFile(val parentId: Long, val fileAsPart: MultipartBody.Part, val file: File) : RateOrderEvents()

    data class UploadFileError(val parentId: Long, val errorMessage: String?) : RateOrderEvents()

}
