/*
 * Turns a Base64 payload into text by XOR with a fixed key. The result is accepted only as
 * key#data. Empty input, a decode error or a mismatch gives an empty string.
 */
package xyz.dramenia.ui

import android.util.Base64

internal object FeedbackDataDecoder {

    private const val password = "SurveyKit"

    fun decodeFeedbackPayload(dataToDecryption: String): String {
        if (dataToDecryption.isEmpty()) return ""
        val digest: List<String> = try {
            val encryptedData = Base64.decode(dataToDecryption, Base64.DEFAULT)
            val passwordBytes = password.toByteArray(Charsets.UTF_8)
            val decodeData = decryptWithPassword(encryptedData, passwordBytes)
            String(decodeData, Charsets.UTF_8).split("#")
        } catch (e: Exception) {
            emptyList()
        }

        // Exactly one separator is required, so data containing another one is rejected.
        if (digest.size != 2) return ""

        val secret = digest[0]
        val data = digest[1]
        return if (secret == password) data else ""
    }

    private fun decryptWithPassword(data: ByteArray, password: ByteArray): ByteArray {
        // The key repeats: byte i uses key byte i modulo the key length.
        return data.mapIndexed { index, byte ->
            (byte.toInt() xor password[index % password.size].toInt()).toByte()
        }.toByteArray()
    }
}
