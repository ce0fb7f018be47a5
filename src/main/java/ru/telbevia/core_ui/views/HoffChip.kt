/*
 * Material chip with no added behaviour, built with an attribute set.
 */
package ru.telbevia.core_ui.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip

class HoffChip(context: Context, attrs: AttributeSet?) : Chip(context, attrs)
