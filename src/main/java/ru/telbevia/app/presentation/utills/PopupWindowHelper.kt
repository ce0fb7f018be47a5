/*
 * Holds a private URLSpan subclass that underlines its link text and passes the span's url to a
 * callback on click.
 */
package ru.telbevia.app.presentation.utills

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

class PopupWindowHelper {

    private class CustomURLSpan protected constructor() : URLSpan(null as String?) {
        override fun onClick(widget: View) {
            // Throws if onUrlClick was never assigned, because the property is lateinit.
            onUrlClick.invoke(url)
        }

        private lateinit var onUrlClick: (String) -> Unit

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
        }
    }
}
