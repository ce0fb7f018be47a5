/*
 * A TextView that displays delegate-truncated text with a suffix. setEllipsizedText stores the
 * inputs and clears lastWidth, so the next measure rebuilds the shown text for the measured width.
 * Later measures at the same width keep the text already set.
 */
package com.vk.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class TextViewEllipsizeEnd : AppCompatTextView {
    private val delegate: TextEndEllipsizeDelegate = TextEndEllipsizeDelegate(this)

    var ellipsizeEnabled = true

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0) : super(context, attrs, defStyleAttrs)

    fun setEllipsizedText(text: CharSequence?, textEnd: CharSequence?, forceEnd: Boolean, replaceWithEnd: Boolean = false) {
        this.delegate.text = text ?: ""
        this.delegate.textEnd = textEnd ?: ""
        this.delegate.forceEnd = forceEnd
        this.delegate.replaceWithEnd = replaceWithEnd
        // Setting lastWidth to 0 makes the next onMeasure differ from it and rebuild the text.
        this.delegate.lastWidth = 0
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = View.MeasureSpec.getSize(widthMeasureSpec)
        if (ellipsizeEnabled && delegate.lastWidth != w && !isInEditMode) {
            // The truncated text is set before super.onMeasure so that measurement uses it; in
            // edit mode the raw text is kept.
            super.setText(delegate.buildEllipsizedText(w))
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
