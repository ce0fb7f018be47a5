// Stand-in for com.vk.auth.terms.UrlSpanClickHandler of VK SuperApp Kit's auth UI, which no registry
// serves: the click action of a terms link span, made for the link's URLSpan and its controller; the
// kit's terms screens are not opened here, so the click is not passed on.
package com.vk.auth.terms

import android.text.style.URLSpan

class UrlSpanClickHandler(
    private val span: URLSpan,
    private val controller: TermsTextController
) : () -> Unit {
    override fun invoke() = Unit
}
