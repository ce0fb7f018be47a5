/*
 * Generates PKCE values: a random code verifier, and its challenge, which is the SHA-256 hash of
 * the verifier. Both are encoded as unpadded, URL-safe Base64 on a single line.
 */
package com.vk.superapp.core.utils

import android.util.Base64

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

internal object VkPkceUtils {
    fun generateCodeVerifier(
        entropySource: SecureRandom,
    ): String {
        // 32 random bytes encode to 43 Base64 characters without padding.
        val bits = ByteArray(32)
        entropySource.nextBytes(bits)
        return Base64.encodeToString(bits, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
    }

    fun createCodeChallenge(codeVerifier: String): String {
        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            // The verifier is URL-safe Base64 ASCII, so ISO-8859-1 gives one byte per character.
            val bytes = codeVerifier.toByteArray(charset("ISO_8859_1"))
            digest.update(bytes)
            val digestBytes = digest.digest()
            Base64.encodeToString(digestBytes, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
        } catch (exc: NoSuchAlgorithmException) {
            // Without SHA-256, the verifier itself is returned as the challenge.
            codeVerifier
        } catch (exc: UnsupportedEncodingException) {
            throw IllegalStateException("ISO_8859_1 encoding not supported", exc)
        }
    }
}
