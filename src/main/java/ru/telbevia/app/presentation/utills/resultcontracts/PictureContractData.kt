/*
 * Turns URIs from the picture contracts into local files: camera URIs already name a file, while
 * gallery URIs are copied into new temporary JPEG files in the app's external pictures folder. The
 * source enum picks the path getFiles takes, and UNKNOWN yields no files.
 */
package ru.telbevia.app.presentation.utills.resultcontracts

import android.content.Context
import android.net.Uri
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class PictureContractData(
    private val uris: List<Uri> = listOf(),
    private val urisSource: PicturesSource,
) {

    companion object {
        enum class PicturesSource {
            UNKNOWN,
            CAMERA,
            MEMORY;
        }

        /**
         * Throws when the external pictures folder is unavailable; otherwise each call yields a
         * new, empty, uniquely named .jpg file.
         */
        fun createImageFile(context: Context): File {
            val storageDir: File = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                ?: throw  RuntimeException("Can't get pictures directory")

            // createTempFile fails if the folder is missing, so it is created first.
            if (!storageDir.exists()) storageDir.mkdirs()
            return File.createTempFile(UUID.randomUUID().toString(), ".jpg", storageDir)
        }
    }

    private suspend fun collectUriFiles(): List<File> {
        // Camera URIs come from Uri.fromFile, so their path is the file itself; URIs with no path
        // are dropped.
        return uris.mapNotNull { it.path?.let { File(it) } }.toList()
    }

    private suspend fun copyImageFromUriToFile(context: Context, fromUri: Uri, toFile: File) =
        withContext(Dispatchers.IO) {
            val inputStream = context.contentResolver.openInputStream(fromUri)
            val outputStream = FileOutputStream(toFile)
            // The output stream is closed whether or not there is something to copy
            inputStream?.let { fi ->
                try {
                    val buffer = ByteArray(1024)
                    var length: Int
                    // read returns -1 at end of stream, which ends the loop; each pass copies up
                    // to 1024 bytes.
                    while (fi.read(buffer).also { length = it } > 0) {
                        outputStream.write(buffer, 0, length)
                    }
                } finally {
                    fi.close()
                    outputStream.close()
                }
            } ?: outputStream.close()
        }

    /**
     * Copies the URIs one after another; a URI that cannot be opened still leaves an empty file in
     * the list.
     */
    private suspend fun getGalleryFiles(context: Context): List<File> {
        val map = uris.map {
            val file = createImageFile(context)
            copyImageFromUriToFile(context, it, file)
            file
        }
        return map
    }

    /**
     * Runs off the main thread, and the copying itself moves to the IO dispatcher.
     */
    suspend fun getFiles(context: Context): List<File> = withContext(Dispatchers.Default) {
        when (urisSource) {
            PicturesSource.CAMERA -> collectUriFiles()
            PicturesSource.MEMORY -> getGalleryFiles(context)
            PicturesSource.UNKNOWN -> emptyList()
        }
    }

}
