/*
 * A FrameLayout pay button that inflates its layout into itself and hands rendering to a
 * YPayAdaptiveViewConfigurator. Colour scheme, corner radius and outline come from XML attributes,
 * and the locale starts as SYSTEM; changing any of them, attaching to a window or changing size
 * sends a new host configuration to the configurator. onMeasure keeps the height between 45 dp and
 * 100 dp and the width at or above 100 dp, logging an error when it has to raise a size. The
 * companion's width thresholds are also read by the configurator to pick the content width level.
 */
package com.yandex.pay.wigets.button

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.OneShotPreDrawListener
import com.yandex.pay.widgets.button.R
import com.yandex.pay.widgets.button.databinding.YpayViewButtonPayBinding
import com.yandex.pay.wigets.button.design.extension.dpToPx
import com.yandex.pay.wigets.button.design.extension.pxToDp
import com.yandex.pay.wigets.button.properties.YPayButtonColorScheme
import com.yandex.pay.wigets.button.properties.YPayButtonLocale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.math.roundToInt

open class YPayButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = YpayViewButtonPayBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Mutable; pushConfiguration always calls the configurator held at that moment.
     */
    var configurator = YPayAdaptiveViewConfigurator(binding)

    /**
     * Cancelled in onDetachedFromWindow, after which a cancelled scope runs no new coroutines,
     * even if the view is attached again.
     */
    val buttonScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * The initial value from XML is written straight to the field, so nothing is pushed until the
     * view is attached or the value changes.
     */
    open var buttonColorScheme: YPayButtonColorScheme = readColorScheme(attrs)
        set(value) {
            // Setting the same value again triggers no layout pass.
            if (field == value) return
            field = value
            pushConfiguration()
        }

    var cornerRadius: Float = readCornerRadius(attrs)
        set(value) {
            if (field == value) return
            field = value
            pushConfiguration()
        }

    var hasOutlineBorder: Boolean = readHasOutlineBorder(attrs)
        set(value) {
            if (field == value) return
            field = value
            pushConfiguration()
        }

    protected var locale: YPayButtonLocale = YPayButtonLocale.SYSTEM
        set(value) {
            if (field == value) return
            field = value
            pushConfiguration()
        }

    private fun readColorScheme(attrs: AttributeSet?): YPayButtonColorScheme {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.YPayButton, 0, 0)
        try {
            val colorSchemeId = typedArray.getInt(R.styleable.YPayButton_colorScheme, 0)
            // The attribute is read as an index into the enum entries, 0 when missing; an index
            // outside them throws IllegalStateException.
            return YPayButtonColorScheme.entries.getOrNull(colorSchemeId) ?: error("Unsupported color scheme: $colorSchemeId")
        } finally {
            typedArray.recycle()
        }
    }

    private fun readCornerRadius(attrs: AttributeSet?): Float {
        // Each reader gets and recycles its own TypedArray, and the finally block recycles it even
        // when the read throws.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.YPayButton, 0, 0)
        val defaultCornerRadius = resources.getDimension(R.dimen.defaultCornerRadius)
        try {
            return typedArray.getDimension(R.styleable.YPayButton_cornerRadius, defaultCornerRadius)
        } finally {
            typedArray.recycle()
        }
    }

    private fun readHasOutlineBorder(attrs: AttributeSet?): Boolean {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.YPayButton, 0, 0)
        try {
            // The outline is on unless the XML turns it off.
            return typedArray.getBoolean(R.styleable.YPayButton_hasOutlineBorder, true)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Builds the configuration from the four current property values, so every trigger sends the
     * full set.
     */
    private fun pushConfiguration() {
        configurator.updateConfiguration(
            YPayButtonState.HostConfiguration(
                colorScheme = buttonColorScheme,
                cornerRadius = cornerRadius,
                hasOutline = hasOutlineBorder,
                locale = locale
            )
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Sizes may still be zero here, in which case the configurator updates only the
        // background, colours and logo.
        pushConfiguration()
    }

    override fun onDetachedFromWindow() {
        buttonScope.cancel()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val resultHeight = when {
            // Worked example: a 120 dp height is lowered to 100 dp, a 30 dp height is raised to 45
            // dp, and the original measure mode is kept either way.
            MeasureSpec.getSize(heightMeasureSpec) > maxHeight -> {
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.getMode(heightMeasureSpec))
            }

            MeasureSpec.getSize(heightMeasureSpec) < minHeight -> {
                // Posted, so the log is written on a later main-thread pass, not during measuring.
                post { logMinHeightError() }
                MeasureSpec.makeMeasureSpec(minHeight, MeasureSpec.getMode(heightMeasureSpec))
            }

            else -> heightMeasureSpec
        }

        // There is no upper width limit here; wide buttons only move the configurator to the MAX
        // level.
        val resultWidth = if (MeasureSpec.getSize(widthMeasureSpec) < minWidth) {
            post { logMinWidthError() }
            MeasureSpec.makeMeasureSpec(minWidth, MeasureSpec.getMode(widthMeasureSpec))
        } else {
            widthMeasureSpec
        }

        super.onMeasure(resultWidth, resultHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Deferred to just before the next draw so the configurator reads the new root and frame
        // sizes, which it needs to pick the scale and width level.
        OneShotPreDrawListener.add(this) { pushConfiguration() }
    }

    companion object {
        private fun logMinHeightError() = Log.e("YandexPayButton", minHeightError)
        private fun logMinWidthError() = Log.e("YandexPayButton", minWidthError)

        private val maxHeight = 100.dpToPx()
        private val minHeight = 45.dpToPx()

        /**
         * The configurator scales these thresholds by its content scale, through getMaxWidth and
         * getMediumWidth.
         */
        private val maxWidth = 220.dpToPx()
        private val mediumWidth = 160.dpToPx()
        private val minWidth = 100.dpToPx()
        private val minWidthError = "YPayButton has incorrect width. Min width must be ${minWidth.pxToDp().roundToInt()} dp"
        private val minHeightError = "YPayButton has incorrect height. Min height must be ${minHeight.pxToDp().roundToInt()} dp"

        fun getMaxWidth() = maxWidth
        fun getMediumWidth() = mediumWidth
    }
}
