/*
 * Toolbar that inflates its toolbar_camera layout into itself, sets the ic_back_arrow_white
 * navigation icon and passes false to setVisibleOrGone for the layout's navIconPlaceholder view.
 */
package ru.telbevia.app.presentation.global.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.Toolbar

import ru.telbevia.app.R
import ru.telbevia.app.databinding.ToolbarCameraBinding
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.setVisibleOrGone

class ToolbarCamera @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {

    /**
     * Inflated with this toolbar as parent during construction, and declared before init so the
     * init block can already use it.
     */
    private val binding: ToolbarCameraBinding =
        ToolbarCameraBinding.bind(inflate(context, R.layout.toolbar_camera, this))

    init {
        navigationIcon = context.getDrawableCompat(R.drawable.ic_back_arrow_white)
        binding.navIconPlaceholder.setVisibleOrGone(false)
    }
}
