package xyz.dramenia.ui

import android.util.Base64

/**
 * Decodes this string, which is assumed to be in a URL-safe Base64 format without padding
 * or line wraps, to a [ByteArray].
 */
fun String.decodeUrlSafeBase64(): ByteArray {
    // Throws IllegalArgumentException when the input is not valid Base64.
    return Base64.decode(this, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}
