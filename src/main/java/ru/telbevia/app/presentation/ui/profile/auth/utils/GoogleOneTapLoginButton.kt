/*
 * Builds a button-like FrameLayout entirely in code. It holds a centred label and a Google icon
 * pinned to the start edge, over a rounded black background with fixed padding. Both children are
 * lazy, but init reads them at once, so they exist for the view's whole life.
 */
package ru.telbevia.app.presentation.ui.profile.auth.utils

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import ru.telbevia.app.R

class GoogleOneTapLoginButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {
    private val text by lazy {
        TextView(context).apply {
            // setTextAppearance(int) without a Context exists only from API 23, so older devices
            // keep the default TextView look.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setTextAppearance(R.style.HoffText_Bold)
            }
            setText(R.string.sign_in_by_google)
        }
    }
    private val icon by lazy {
        ImageView(context).apply {
            setImageResource(R.drawable.googleg_standard_color_18)
        }
    }

    init {
        // Dimension resources are converted to whole pixels for the device density.
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.dimen_16)
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.dimen_12)
        setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )
        // The label is added first, so the icon added next draws above it where they overlap.
        addView(
            text,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
        // START follows layout direction, so in right-to-left locales the icon sits at the right
        // edge, inside the padding.
        addView(
            icon,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL or Gravity.START
            )
        )
        setBackgroundResource(R.drawable.round_corner_button_black)
    }
}
