/*
 * Deletes a file by id through the checkout repository; the block body discards any value the call
 * returns.
 */
package ru.telbevia.app.domain.useCase.checkout.bff

import ru.telbevia.app.data.screens.checkout.CheckoutRepository

class DeleteFileUseCase(
    private val repository: CheckoutRepository,
) {

    suspend fun deleteFile(fileId: String) {
        repository.deleteFile(fileId)
    }

}
