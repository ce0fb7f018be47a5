/*
 * Vertical layout that shows consent terms as one TextView per text. Each TextView has link spans
 * from its own TermsTextController, which reports clicks through urlClickListener. bindTerms
 * chooses the texts: the delegate's custom link HTML when a custom provider supplies links and the
 * screen is not a mini app, otherwise the two standard terms strings. The controllers are kept so
 * that their spans can be removed when the view leaves the window.
 */
package com.vk.auth.ui.consent

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.vk.auth.common.R
import com.vk.auth.main.TermsLink
import com.vk.auth.main.TermsTextDelegate
import com.vk.auth.terms.TermsTextController
import com.vk.core.extensions.resolveColorAttr
import com.vk.core.util.Screen
import com.vk.palette.VkThemeHelperBase
import com.vk.typography.FontFamily
import com.vk.typography.applyFont

internal class VkConsentTermsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val termsTextDelegate = TermsTextDelegate()
    /**
     * Keeps every controller built by addTermViews, in insertion order, for cleanup on detach.
     */
    private val controllers = LinkedHashSet<TermsTextController>()
    private val linkColor = VkThemeHelperBase.resolveThemeColor(context, R.attr.consent_link_color)

    /**
     * Must be assigned before bindTerms, because each new controller captures it and reading an
     * unset lateinit property throws.
     */
    internal lateinit var urlClickListener: (url: String) -> Unit

    fun setCustomLinkProvider(customLinkProvider: () -> List<TermsLink>) {
        termsTextDelegate.setLinkProvider(customLinkProvider)
    }

    private fun addTermViews(terms: List<String>) {
        terms.forEachIndexed { index, terms ->
            val textView = TextView(context)
            textView.applyFont(FontFamily.REGULAR, 14f)
            textView.setTextColor(textView.context.resolveColorAttr(R.attr.consent_text_color))

            val controller = TermsTextController(
                underlineTerms = false,
                linkColor = linkColor,
                urlClickListener = urlClickListener
            )
            controller.setTermsTextView(textView)
            controller.setTextWithUrlTags(terms)
            controllers += controller
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Only the texts after the first get a 12dp top gap; with two texts, the second sits
            // 12dp below the first.
            if (index > 0) {
                params.topMargin = Screen.dp(12)
            }
            addView(textView, params)
        }
    }

    /**
     * Each call appends new views and controllers; views added earlier stay in place.
     */
    fun bindTerms(isMiniApp: Boolean) {
        if (termsTextDelegate.hasCustomLinks() && !isMiniApp) {
            addTermViews(termsTextDelegate.linksHtml)
        } else {
            addTermViews(listOf(context.getString(R.string.consent_terms_primary), context.getString(R.string.consent_terms_secondary)))
        }
    }

    init {
        orientation = VERTICAL
    }

    override fun onDetachedFromWindow() {
        // Clears the link spans of every controller created so far before the view detaches.
        for (controller in controllers) {
            controller.removeLinkSpans()
        }
        super.onDetachedFromWindow()
    }
}
