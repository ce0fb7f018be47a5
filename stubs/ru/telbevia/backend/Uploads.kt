// Stands in for the app's own backend, which can't be had: the files the app uploads (multipart, the
// part "file"), kept in memory with their name, type, bytes and the form fields sent beside them, and
// served back at their address; the items the app sends their ids with carry them.
package ru.telbevia.backend

import okhttp3.MultipartReader
import okio.Buffer

internal class Uploads {

    class Upload(val id: Int, val name: String, val type: String?, val bytes: ByteArray, val fields: Map<String, String>) {
        val size: Int get() = bytes.size
        val extension: String get() = name.substringAfterLast('.', "")
    }

    /** files: the uploaded files, their ids counted from 1. */
    val files = mutableListOf<Upload>()

    /** Reads the request's part "file" and keeps it once [attach] took it; [attach]'s answer answers. */
    fun <T> upload(call: Call, attach: (Upload) -> T): T {
        val boundary = call.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) throw HttpFailure(400, "Нет файла")
        var file: Upload? = null
        val fields = HashMap<String, String>()
        MultipartReader(Buffer().write(call.bytes), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1).orEmpty()
                val fileName = Regex("""\bfilename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
                val bytes = part.body.readByteArray()
                if (name == "file" && fileName != null) {
                    file = Upload(files.size + 1, fileName, part.headers["Content-Type"], bytes, fields)
                } else {
                    fields[name] = bytes.decodeToString()
                }
            }
        }
        val upload = file?.takeIf { it.size > 0 } ?: throw HttpFailure(400, "Нет файла")
        return attach(upload).also { files += upload }
    }

    /** The uploaded file of [id]. */
    fun file(id: String): Upload = files.getOrNull((id.toIntOrNull() ?: 0) - 1) ?: throw HttpFailure(400, "Файл $id не найден")

    /** The files that [params] name as files[0], files[1], …, in that order; blank ids (uploads not finished) left out. */
    fun named(params: Map<String, String>): List<Upload> = params.entries
        .mapNotNull { (key, id) -> Regex("""files\[(\d+)]""").matchEntire(key)?.let { it.groupValues[1].toInt() to id } }
        .sortedBy { it.first }
        .filter { it.second.isNotBlank() }
        .map { file(it.second) }

    /** Where [upload] is served from the stand-in at [origin]. */
    fun url(upload: Upload, origin: String) = "$origin/upload/${upload.id}"

    /** GET upload/{id}: the file's bytes, as uploaded. */
    fun serve(id: String): Reply {
        val upload = file(id)
        return Reply(200, "", mapOf("Content-Type" to (upload.type ?: "application/octet-stream")), upload.bytes)
    }
}
