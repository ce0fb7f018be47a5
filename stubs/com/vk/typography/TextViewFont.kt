// Stand-in for the TextView font extension of VK's typography library, which no registry serves: a
// text set in the family's font at the size given in sp.
package com.vk.typography

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView

fun TextView.setFont(family: FontFamily, sizeSp: Float) {
    typeface = Typeface.create(family.familyName, Typeface.NORMAL)
    setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
}
