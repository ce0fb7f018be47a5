/*
 * Reads an installed package's signing certificates and turns each SHA-1 digest into a string via
 * toHexString, for comparison against known fingerprints; any failure yields null instead of an
 * exception.
 */
package com.yandex.pay.internal.strategy.utils

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import com.yandex.pay.core.utils.ext.getPackageInfoCompat
import com.yandex.pay.core.utils.ext.toHexString
import java.security.MessageDigest

internal object StrategyUtils {

    /**
     * Get list of sha-1 hashes of all signers of application apk or null if error
     */
    fun getSignatureHashes(packageManager: PackageManager, packageName: String): List<String>? {
        return try {
            val signatures = getSignatures(packageManager, packageName)
            signatures.map { it.toHexString() }
        } catch (ex: Exception) {
            // Covers a missing package and the non-null assertions in getSignatures, so callers
            // treat null as unverifiable.
            null
        }
    }

    /**
     * Get list of sha-1 digests of the signatures of all signers of application apk
     */
    private fun getSignatures(packageManager: PackageManager, packageName: String): List<ByteArray> {
        val signatures = mutableListOf<ByteArray>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val info =
                packageManager.getPackageInfoCompat(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            val signers = info.signingInfo!!
            // With several signers only the current signers are used; with one, its rotation
            // history is used, so digests of earlier certificates in that lineage also appear in
            // the list.
            if (signers.hasMultipleSigners()) {
                signers.apkContentsSigners.forEach { signatures.add(sha1Digest(it)) }
            } else {
                signers.signingCertificateHistory.forEach { signatures.add(sha1Digest(it)) }
            }
        } else {
            packageManager.getPackageInfoCompat(packageName, PackageManager.GET_SIGNATURES)
                .signatures!!.forEach { signatures.add(sha1Digest(it)) }
        }
        return signatures
    }

    private fun sha1Digest(signature: Signature): ByteArray {
        // "SHA" is the standard algorithm name for SHA-1.
        val digest = MessageDigest.getInstance("SHA")
        digest.update(signature.toByteArray())
        return digest.digest()
    }
}
