/*
 * Subclasses MaterialCheckBox with no added behaviour, passing the context and XML attributes
 * straight through.
 */
package ru.telbevia.core_ui.designcomponents

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.checkbox.MaterialCheckBox

class HoffCheckBox(context: Context, attrs: AttributeSet?) : MaterialCheckBox(context, attrs)
