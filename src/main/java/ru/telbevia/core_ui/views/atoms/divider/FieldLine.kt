/*
 * Adds no behavior to MaterialDivider; JvmOverloads supplies the constructors that XML inflation
 * needs.
 */
package ru.telbevia.core_ui.views.atoms.divider

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.divider.MaterialDivider

class FieldLine @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialDivider(context, attrs, defStyleAttr)
