/*
 * A vertically centred row that inflates an icon and a title into itself. Both are filled once
 * from XML attributes and can be replaced later through setDrawable and setText.
 */
package com.vk.auth.ui.migration

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.vk.auth.client.R

class VkMigrationItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val ivIcon: ImageView
    private val tvTitle: TextView

    init {
        // Because attachToRoot is true, the inflated children sit directly under this layout,
        // where findViewById then finds them.
        LayoutInflater.from(context).inflate(R.layout.h, this, true)
        gravity = Gravity.CENTER_VERTICAL

        // Views are looked up only after the layout has been inflated
        ivIcon = findViewById(R.id.z)
        tvTitle = findViewById(R.id.S)

        // The TypedArray is recycled in finally, so it is released even if reading throws. A
        // missing attribute gives null, which leaves the icon or title empty.
        val a = context.obtainStyledAttributes(attrs, R.styleable.p3, defStyleAttr, 0)

        val drawable: Drawable?
        val text: CharSequence?
        try {
            drawable = a.getDrawable(R.styleable.p3_q3)
            text = a.getText(R.styleable.p3_r3)
        } finally {
            a.recycle()
        }
        ivIcon.setImageDrawable(drawable)
        tvTitle.text = text
    }

    fun setDrawable(@DrawableRes drawable: Int) {
        ivIcon.setImageResource(drawable)
    }

    fun setText(text: String) {
        tvTitle.text = text
    }
}
