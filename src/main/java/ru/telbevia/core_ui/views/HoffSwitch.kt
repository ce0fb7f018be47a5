/*
 * Material switch whose `init` runs after the parent constructor, then sets fixed colour state
 * lists for the thumb and track tints.
 */
package ru.telbevia.core_ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.switchmaterial.SwitchMaterial
import ru.telbevia.core_ui.R

class HoffSwitch(context: Context, attrs: AttributeSet?) : SwitchMaterial(context, attrs) {

    init {
        thumbTintList = ContextCompat.getColorStateList(context, R.color.hoff_switch_thumb)
        trackTintList = ContextCompat.getColorStateList(context, R.color.hoff_switch_track)
    }
}
