/*
 * Launches a system content picker filtered by the requested MIME type and wraps the returned URIs
 * as a MEMORY PictureContractData, so getFiles later copies them into local files. Cancellation, a
 * missing intent or a failure while reading its URIs all give an empty UNKNOWN result.
 */
package ru.telbevia.app.presentation.utills.resultcontracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.telbevia.app.presentation.utills.resultcontracts.PictureContractData.Companion.PicturesSource

class RequestDocumentsContract : ActivityResultContract<DocumentRequestType, PictureContractData>() {

    override fun createIntent(context: Context, input: DocumentRequestType): Intent {
        return Intent(Intent.ACTION_GET_CONTENT).apply {
            type = input.mimeType
        }
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): PictureContractData {
        return when (resultCode) {
            Activity.RESULT_OK -> {
                // A null intent or any exception while collecting URIs leaves uris null.
                val uris = intent?.let {
                    try {
                        it.collectIntentUris()
                    } catch (e: Exception) {
                        null
                    }
                }

                // An intent carrying no URIs still lands here, giving MEMORY with an empty list.
                if (uris != null) {
                    PictureContractData(
                        uris = uris,
                        urisSource = PicturesSource.MEMORY
                    )
                } else {
                    PictureContractData(
                        uris = listOf(),
                        urisSource = PicturesSource.UNKNOWN
                    )
                }
            }

            else -> PictureContractData(
                uris = listOf(),
                urisSource = PicturesSource.UNKNOWN
            )
        }
    }
}
