/*
 * Builds the terms-of-use sentence for an auth screen from string resources, inserting HTML
 * anchors for custom terms links. Links come from a provider function, taken from AuthLibBridge at
 * construction and replaceable through setLinkProvider. The provider is called again on each
 * hasCustomLinks, buildLinks or linksHtml use.
 */
package com.vk.auth.main

import android.content.Context

import androidx.annotation.StringRes

import com.vk.auth.common.R
import com.vk.auth.internal.AuthLibBridge

import java.util.ArrayList

class TermsTextDelegate(
    @StringRes private val termsCustomRes: Int = 0,
    @StringRes private val termsCustomSingleRes: Int = 0,
    @StringRes private val defaultTermsRes: Int = 0
) {
    companion object {
        fun create(): TermsTextDelegate {
            return TermsTextDelegate(
                R.string.auth_terms_custom,
                R.string.auth_terms_custom_single,
                R.string.auth_terms_default
            )
        }
    }

    private fun buildLinks(function: (TermsLink) -> String): List<String> {
        val customLinks = linkProvider()
        return ArrayList<String>(customLinks.size).apply {
            // Each link becomes an anchor of its URL and the mapper's name, keeping provider
            // order.
            customLinks.forEach { add(String.format("<a href=%s>%s</a>", it.url, function(it))) }
        }
    }

    val linksHtml: List<String>
        get() = buildLinks(TermsNominativeMapper)

    private var linkProvider: () -> List<TermsLink> = AuthLibBridge.authModel.customLinksProvider()

    fun getTermsText(context: Context, buttonText: String): String {
        return if (hasCustomLinks()) {
            val accusativeTerms = buildLinks(TermsAccusativeMapper)
            // With links A, B and C, the format gets "A, B" and C as separate arguments; a single
            // link takes the single-link resource instead.
            if (accusativeTerms.size > 1) {
                context.getString(
                    termsCustomRes,
                    buttonText,
                    accusativeTerms.dropLast(1).joinToString(),
                    accusativeTerms.last()
                )
            } else {
                context.getString(
                    termsCustomSingleRes,
                    buttonText,
                    accusativeTerms.first()
                )
            }
        } else {
            // With no custom links, only the button text goes into the default resource.
            context.getString(defaultTermsRes, buttonText)
        }
    }

    fun hasCustomLinks(): Boolean {
        return linkProvider().isNotEmpty()
    }

    fun setLinkProvider(customLinkProvider: () -> List<TermsLink>) {
        linkProvider = customLinkProvider
    }

}
