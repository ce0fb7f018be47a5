/*
 * Picks a TermsLink's accusative name, as link text for getTermsText.
 */
package com.vk.auth.main

internal object TermsAccusativeMapper : Function1<TermsLink, String> {
    override fun invoke(p1: TermsLink): String = p1.accusativeCaseName
}
