package ru.telbevia.app.presentation.utills.extension

import android.net.Uri
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLConnection
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.telbevia.app.R
import ru.telbevia.core_ui.showShortToast

/**
 * The copy lands in the cache directory and nothing here deletes it, so the caller owns cleanup.
 * Throws IOException when the provider gives no stream.
 */
fun Fragment.copyUriToTempFile(uri: Uri): File {
    val contentResolver = requireContext().contentResolver
    val inputStream = contentResolver.openInputStream(uri)
        ?: throw IOException("Cannot open input stream for URI: $uri")

    // MIME-тип, например, "image/jpeg", "application/pdf"
    val mimeType = contentResolver.getType(uri)

    // определяем расширение по MIME-типу
    val ext = mimeTypeToExtension(mimeType)

    // создаём временный файл с правильным расширением
    val tempFile = File.createTempFile(
        if (mimeType?.startsWith("image/") == true) "img_" else "doc_",
        ".$ext",
        requireContext().cacheDir
    )

    // use closes both streams even if copying throws.
    FileOutputStream(tempFile).use { out ->
        inputStream.use { input ->
            input.copyTo(out)
        }
    }
    return tempFile
}

// фильтрация с репортингом больших изображений
fun List<File>.filterImagesBelowSizeLimit(
    bigFiles: (List<String>) -> Unit = {},
): List<File> {
    // bigFiles is called once with the names of images over 8 MB, or not at all if there are none.
    this
        .filter { file -> file.isImage() && file.sizeInMegaBytes() > 8 }
        .map { it.name }
        .takeIf { it.isNotEmpty() }
        ?.let { list ->
            bigFiles.invoke(list)
        }
    // Only images come back, so non-images are dropped whatever their size. Exactly 8.0 MB is
    // kept.
    return this.filter { file -> file.isImage() && file.sizeInMegaBytes() <= 8 }
}

/**
 * The form field is always "file". The content type is guessed from the name alone.
 */
fun File.toMultipartPart(): MultipartBody.Part {
    val mimeType = URLConnection.guessContentTypeFromName(name) // например "application/pdf"
    val requestBody =
        asRequestBody(mimeType.toMediaTypeOrNull())
    return MultipartBody.Part.createFormData("file", name, requestBody)
}

// текстовое поле
fun String.toPlainTextBody(): RequestBody =
    toRequestBody("text/plain".toMediaTypeOrNull())

/**
 * Binary megabytes: 12582912 bytes gives 12.0.
 */
fun File.sizeInMegaBytes(): Double = length().toDouble() / (1024 * 1024)

fun File.getFileExtension(): String {
    return this.extension
}

fun File.isDocument(): Boolean {
    return DocumentType.entries.any { type ->
        // тип файла[getFileExtension()] ссответсвует формату документов
        type.value == getFileExtension()
    }
}

fun File.isImage(): Boolean {
    return ImageType.entries.any { type ->
        // тип файла[getFileExtension()] ссответсвует формату изображений
        type.value == getFileExtension()
    }
}

/**
 * Inclusive: a file of exactly 8 × 1048576 bytes passes the default limit.
 */
fun File.isWithinSizeLimit(sizeLimitMb: Int = 8): Boolean {
    return sizeInMegaBytes() <= sizeLimitMb
}

fun mimeTypeToExtension(mime: String?): String {
    return when {
        // изображения
        mime == ImageMimeType.JPEG.value || mime == ImageMimeType.JPG.value -> ImageType.JPG.value
        mime == ImageMimeType.PNG.value -> ImageType.PNG.value

        // документы
        mime == DocMimeType.PDF.mimeType -> DocumentTypeBff.PDF.value
        mime == DocMimeType.DOC.mimeType -> DocumentTypeBff.DOC.value
        mime == DocMimeType.DOCX.mimeType -> DocumentTypeBff.DOCX.value
        mime == DocMimeType.TXT.mimeType -> DocumentTypeBff.TXT.value
        mime == DocMimeType.XLS.mimeType -> DocumentTypeBff.XLS.value
        mime == DocMimeType.XLSX.mimeType -> DocumentTypeBff.XLSX.value

        // запасные варианты по основному типу
        mime?.startsWith("image/") == true -> ImageType.JPG.value

        else -> "bin"
    }
}

/**
 * Each picked file goes to [upload] when it is a document type; any other file shows the
 * unsupported-format toast instead.
 */
fun Fragment.checkDocumentsAndUpload(files: List<File>, upload: (File) -> Unit) {
    files.forEach { if (it.isDocument()) upload(it) else showShortToast(R.string.file_not_support_format) }
}

/**
 * Each picked file goes to [upload] when it is an image type; any other file shows the
 * unsupported-format toast instead.
 */
fun Fragment.checkPhotosAndUpload(files: List<File>, upload: (File) -> Unit) {
    files.forEach { if (it.isImage()) upload(it) else showShortToast(R.string.file_not_support_format) }
}
