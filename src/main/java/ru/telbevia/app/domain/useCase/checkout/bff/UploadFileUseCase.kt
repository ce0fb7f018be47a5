/*
 * Uploads a file, given as an OkHttp multipart part, through the checkout repository and returns
 * the result.
 */
package ru.telbevia.app.domain.useCase.checkout.bff

import okhttp3.MultipartBody
import ru.telbevia.app.data.screens.checkout.CheckoutRepository

class UploadFileUseCase(
    private val repository: CheckoutRepository,
) {

    suspend fun uploadFile(file: MultipartBody.Part) =
        repository.uploadFile(file)

}
