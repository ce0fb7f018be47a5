/*
 * Binds a legal-notes TextView to clickable terms text. Construction hands the view to a
 * TermsTextController and sets the initial text. Link taps go to the presenter for two fixed keys,
 * or to LegalInfoOpenerDelegate for any other URL. After unbind the controller no longer holds the
 * view, so later setBaseText calls change nothing on screen.
 */
package com.vk.auth.terms

import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.vk.auth.common.R
import com.vk.auth.main.LegalInfoOpenerDelegate
import com.vk.core.util.lazyUnsafe
import com.vk.palette.VkThemeHelperBase

class TermsControllerNew(
    private val presenter: TermsPresenter,
    legalNotesView: TextView,
    buttonText: String = "",
    underlineLinks: Boolean = true,
    @ColorInt private val linksColor: Int = 0,
    private var textProvider: ((String) -> String)? = null
) {

    /**
     * The application context is taken once at construction and is used both for string lookups
     * and for the link opener.
     */
    private val appContext = legalNotesView.context.applicationContext

    /**
     * The opener is built only on the first tap on a link that is neither of the two service keys.
     */
    private val legalInfoOpener by lazyUnsafe {
        LegalInfoOpenerDelegate(appContext)
    }

    /**
     * The lambda receives the href of the tapped anchor, so the text's HTML must use these exact
     * hrefs to reach the presenter.
     */
    private val textController: TermsTextController = TermsTextController(
        underlineLinks = underlineLinks,
        linksColor = linksColor,
        linkPressedBackgroundColor = VkThemeHelperBase.resolveColor(R.attr.link_pressed_background_color)
    ) { url ->
        when (url) {
            "service_terms" -> presenter.onTermsClick()
            "service_policy" -> presenter.onPolicyClick()
            else -> legalInfoOpener.openLink(url)

        }
    }

    /**
     * Property initializers and init blocks run in declaration order, so textController already
     * exists here.
     */
    init {
        textController.setTermsTextView(legalNotesView)
        setButtonText(buttonText)
    }

    fun unbind() {
        textController.removeLinkSpans()
    }

    /**
     * A set textProvider replaces the resource entirely and ignores baseText. Otherwise buttonText
     * fills the resource's format argument.
     */
    fun setBaseText(@StringRes baseText: Int, buttonText: String) {
        val text = textProvider?.invoke(buttonText)
            ?: appContext.getString(baseText, buttonText)
        textController.setTextWithUrlTags(text)
    }

    fun setButtonText(buttonText: String) {
        setBaseText(R.string.legal_notes_base_text, buttonText)
    }

    companion object
}
