/*
 * Gathers every URI a result Intent carries, from its data field and each clip-data item, dropping
 * duplicates and keeping first-seen order.
 */
package ru.telbevia.app.presentation.utills.resultcontracts

import android.content.Intent
import android.net.Uri

fun Intent.collectIntentUris(): List<Uri> {
    val result = mutableSetOf<Uri>()

    data?.let(result::add)

    if (clipData != null) {
        val count = clipData?.itemCount ?: 0

        for (i in 0 until count) {
            clipData?.getItemAt(i)?.uri?.let(result::add)
        }
    }

    return result.toList()
}
