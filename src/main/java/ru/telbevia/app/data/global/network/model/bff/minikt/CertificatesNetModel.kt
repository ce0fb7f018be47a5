/*
 * Serializable payload pairing a certificate-required flag with a list of document entries.
 */
package ru.telbevia.app.data.global.network.model.bff.minikt

import kotlinx.serialization.Serializable

@Serializable
data class CertificatesNetModel(
    val isCertificateRequired: Boolean,
    val documents: List<DocumentNetModel>,
)
