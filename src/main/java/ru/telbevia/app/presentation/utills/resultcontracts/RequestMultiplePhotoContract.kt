/*
 * Offers one chooser that combines a multi-select gallery picker with every installed camera app,
 * and turns the result into a PictureContractData. createIntent makes a fresh temporary file and
 * points each camera at it. parseResult prefers URIs in the returned intent (MEMORY) and otherwise
 * falls back to that file (CAMERA). The file is kept in a field between the two calls, so the same
 * contract instance must build the intent and parse its result.
 */
package ru.telbevia.app.presentation.utills.resultcontracts

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import java.io.File
import ru.telbevia.app.presentation.utills.resultcontracts.PictureContractData.Companion.PicturesSource

class RequestMultiplePhotoContract : ActivityResultContract<String, PictureContractData>() {

    /**
     * Set by each createIntent call and read by parseResult; a second launch replaces the file
     * from the first.
     */
    private var photoFile: File? = null

    /**
     * Gallery picker over external images that lets the user select several at once.
     */
    private fun createPickIntent(): Intent =
        Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        ).apply {
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): PictureContractData {
        return when (resultCode) {
            Activity.RESULT_OK -> {
                // Null only when there is no result intent or reading its URIs throws; a camera
                // that returns no intent therefore falls through to cameraUri.
                val pickUris = intent?.let {
                    try {
                        it.collectIntentUris()
                    } catch (e: Exception) {
                        null
                    }
                }

                // Non-null whenever createIntent has run on this instance, since it always sets
                // photoFile.
                val cameraUri = try {
                    photoFile?.let {
                        listOf(
                            Uri.fromFile(it)
                        )
                    }
                } catch (e: Exception) {
                    null
                }

                when {
                    pickUris != null -> PictureContractData(
                        uris = pickUris,
                        urisSource = PicturesSource.MEMORY
                    )
                    cameraUri != null -> PictureContractData(
                        uris = cameraUri,
                        urisSource = PicturesSource.CAMERA
                    )
                    else -> PictureContractData(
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

    override fun createIntent(context: Context, input: String): Intent {
        photoFile = PictureContractData.createImageFile(context)
        // Camera apps are offered in the chooser next to the gallery picker
        val chooserIntents: MutableList<Intent> = ArrayList()
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val allCamera: List<ResolveInfo> =
            context.packageManager.queryIntentActivities(captureIntent, PackageManager.MATCH_ALL)
        // Each camera activity gets its own explicit copy of the capture intent, so the chooser
        // can list them separately.
        for (res in allCamera) {
            val packageName = res.activityInfo.packageName
            val intent = Intent(captureIntent)
            intent.setComponent(ComponentName(res.activityInfo.packageName, res.activityInfo.name))
            intent.setPackage(packageName)

            val f = photoFile!!
            // Every camera writes to the same file, so parseResult finds the photo at photoFile
            // whichever camera is chosen. Another app gets it through the app's FileProvider, with
            // leave to write, as it may not open a file path in the app's folder.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, "ru.telbevia.app.fileprovider", f))
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            chooserIntents.add(intent)
        }

        // The gallery picker is the chooser's main target, titled with input; the camera intents
        // are added as extra entries.
        return Intent.createChooser(
            createPickIntent(),
            input
        ).apply {
            putExtra(Intent.EXTRA_INITIAL_INTENTS, chooserIntents.toTypedArray())
        }
    }
}
