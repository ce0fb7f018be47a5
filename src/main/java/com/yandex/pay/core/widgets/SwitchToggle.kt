/*
 * Builds a switch whose thumb and track drawables, spacing and minimum width are set in code, and
 * whose colours come from two ColorStateLists. The init block sets the look first, then
 * applyTintLists builds each list through createColorStateList from four SwitchColorState entries,
 * one for each combination of checked and enabled.
 */
package com.yandex.pay.core.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.SwitchCompat
import com.yandex.pay.core.design.R.color
import com.yandex.pay.core.design.extensions.getColor
import com.yandex.pay.core.typography.R.dimen

class SwitchToggle(
    context: Context,
    attrs: AttributeSet?
) : SwitchCompat(context, attrs) {

    init {
        // Set drawable resources
        setThumbResource(R.drawable.switch_toggle_thumb)
        setTrackResource(R.drawable.switch_toggle_track)

        // Configure basic properties
        setEnforceSwitchWidth(false)
        thumbTextPadding = 0
        switchPadding = 0
        background = null
        switchMinWidth = resources.getDimensionPixelSize(dimen.switch_toggle_min_width)

        applyTintLists()
    }

    /**
     * Each entry's two state attributes and its resolved colour go to the same index. A negative
     * attribute means that state must be absent, and the list uses the first spec that matches, so
     * the order of entries sets their priority.
     */
    private fun createColorStateList(vararg switchTints: SwitchColorState): ColorStateList {
        val states = Array(switchTints.size) { IntArray(0) }
        val colors = IntArray(switchTints.size)

        switchTints.forEachIndexed { index, tint ->
            states[index] = intArrayOf(tint.checkedAttributeState, tint.enableAttributeState)
            colors[index] = getColor(tint.colorRes)
        }

        return ColorStateList(states, colors)
    }

    private fun applyTintLists() {
        // Track colour varies with both checked and enabled. For example, an unchecked, disabled
        // switch matches only the fourth spec.
        trackTintList = createColorStateList(
            SwitchColorState(color.switch_track_checked_enabled, android.R.attr.state_checked, android.R.attr.state_enabled),
            SwitchColorState(color.switch_track_checked_disabled, android.R.attr.state_checked, -android.R.attr.state_enabled),
            SwitchColorState(color.switch_track_unchecked_enabled, -android.R.attr.state_checked, android.R.attr.state_enabled),
            SwitchColorState(color.switch_track_unchecked_disabled, -android.R.attr.state_checked, -android.R.attr.state_enabled)
        )

        // Thumb colour depends only on enabled, because the checked and unchecked entries share
        // the same colour resource.
        thumbTintList = createColorStateList(
            SwitchColorState(color.switch_thumb_enabled, android.R.attr.state_checked, android.R.attr.state_enabled),
            SwitchColorState(color.switch_thumb_disabled, android.R.attr.state_checked, -android.R.attr.state_enabled),
            SwitchColorState(color.switch_thumb_enabled, -android.R.attr.state_checked, android.R.attr.state_enabled),
            SwitchColorState(color.switch_thumb_disabled, -android.R.attr.state_checked, -android.R.attr.state_enabled)
        )
    }

    /**
     * One row of a tint list: a colour resource plus the checked and enabled attributes. Each
     * attribute is positive to require the state or negated to require its absence.
     */
    private inner class SwitchColorState(
        @ColorRes val colorRes: Int,
        val checkedAttributeState: Int,
        val enableAttributeState: Int
    )
}
