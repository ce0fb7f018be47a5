/*
 * Holds the client's agreement, privacy and optional support links as overridable properties, plus
 * a replaceable termsLinks supplier that returns an empty list by default.
 */
package com.vk.auth.main

open class VkClientLegalInfo(
    clientUserAgreementLink: String,
    clientPrivacyPolicyLink: String,
    clientSupportServiceLink: String?,
) {
    open val userAgreementLink: String = clientUserAgreementLink
    open val privacyPolicyLink: String = clientPrivacyPolicyLink
    open val supportServiceLink: String? = clientSupportServiceLink

    var termsLinks: () -> List<TermsLink> = { emptyList() }
}
