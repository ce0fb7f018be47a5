/*
 * TextView that draws its text struck through by adding the strike-through flag to its paint once,
 * at construction.
 */
package ru.telbevia.app.presentation.utills

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The old price: its text is drawn struck through.
 */
class StrikeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // The OR keeps flags already set, such as anti-aliasing.
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
