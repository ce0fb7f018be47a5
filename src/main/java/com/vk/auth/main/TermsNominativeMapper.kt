/*
 * Picks a TermsLink's nominative name, as link text for linksHtml.
 */
package com.vk.auth.main

internal object TermsNominativeMapper : Function1<TermsLink, String> {
    override fun invoke(p1: TermsLink): String = p1.nominativeCaseName
}
