/*
 * Material radio button whose `init` runs after the parent has applied XML attributes. It replaces
 * the button tint and text colour with fixed colour state lists and sets a normal sans-serif
 * typeface.
 */
package ru.telbevia.core_ui.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.radiobutton.MaterialRadioButton
import ru.telbevia.core_ui.R

class HoffRadioButton(context: Context, attrs: AttributeSet?) :
    MaterialRadioButton(context, attrs) {
    init {
        buttonTintList = ContextCompat.getColorStateList(context, R.color.hoff_radio_button_tint)
        setTextColor(ContextCompat.getColorStateList(context, R.color.hoff_radio_button_text))
        setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
    }
}
