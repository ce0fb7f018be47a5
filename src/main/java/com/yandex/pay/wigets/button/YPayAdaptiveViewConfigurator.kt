/*
 * Builds the look of a pay button from a button state: a ripple-wrapped background, a logo chosen
 * by language and colour scheme, a content scale and a width level taken from the root size, and
 * one of three views (loader, error text or title with subtitle). updateConfiguration is the only
 * public entry: it hands the host configuration to the shared state, then runs applyBackground and
 * updateLayout. updateLayout decides the scale and the width level before the content-state
 * branch, because the error texts and the content strings are picked per level. The spinner
 * animator is shared: the loading view starts it, and the error and content views cancel it.
 */
package com.yandex.pay.wigets.button

import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.text.Html
import android.text.Spanned
import android.view.animation.LinearInterpolator
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.yandex.pay.widgets.button.R
import com.yandex.pay.widgets.button.databinding.YpayViewButtonPayBinding
import com.yandex.pay.wigets.button.design.drawable.YPayButtonBackgroundDrawable
import com.yandex.pay.wigets.button.design.extension.dpToPx
import com.yandex.pay.wigets.button.design.extension.isDarkTheme
import com.yandex.pay.wigets.button.design.extension.loadDrawable
import com.yandex.pay.wigets.button.models.ContentWidthLevel
import com.yandex.pay.wigets.button.properties.YPayButtonColorScheme
import com.yandex.pay.wigets.button.properties.YPayButtonPersonalization
import com.yandex.pay.wigets.button.properties.getLanguageCode

open class YPayAdaptiveViewConfigurator(
    private val binding: YpayViewButtonPayBinding,
) {
    /**
     * Shared button state; updateConfiguration feeds new host configurations into it, and every
     * rendering step reads it.
     */
    @Volatile
    private var state: YPayButtonState = YPayButtonState.default()
    /**
     * Kept between calls; it stays MAX until updateLayout sees a non-zero frame width.
     */
    private var contentWidthLevel: ContentWidthLevel = ContentWidthLevel.MAX

    /**
     * One turn per second at constant speed, repeating until cancelled; only showLoadingState
     * starts it.
     */
    private val spinnerAnimator = ObjectAnimator.ofFloat(binding.secondImageView, "rotation", 0f, 360f).apply {
        repeatCount = ObjectAnimator.INFINITE
        duration = 1000
        interpolator = LinearInterpolator()
    }

    /**
     * Keyed by (language code, dark scheme); resolveLogoDrawable covers any other language.
     */
    private val logoDrawableIds = mapOf(
        ("ru" to false) to R.drawable.ic_button_logo_ru_light,
        ("en" to false) to R.drawable.ic_button_logo_en_light,
        ("ru" to true) to R.drawable.ic_button_logo_ru_dark,
        ("en" to true) to R.drawable.ic_button_logo_en_dark,
    )

    /**
     * Same keys as logoDrawableIds, holding the split-style logos that updateLayout uses when
     * split is shown without cashback.
     */
    private val textDrawableIds = mapOf(
        ("ru" to false) to R.drawable.ic_button_split_logo_ru_light,
        ("en" to false) to R.drawable.ic_button_split_logo_en_light,
        ("ru" to true) to R.drawable.ic_button_split_logo_ru_dark,
        ("en" to true) to R.drawable.ic_button_split_logo_en_dark,
    )

    private val rootHeight
        get() = binding.root.height

    private val rootWidth
        get() = binding.root.width

    private val rootContext
        get() = binding.root.context

    /**
     * For a language other than ru or en, the English logo is used, and its dark or light form
     * follows the system theme, not the button scheme.
     */
    private fun resolveLogoDrawable(hostConfig: YPayButtonState.HostConfiguration) = logoDrawableIds[
        hostConfig.locale.getLanguageCode() to hostConfig.colorScheme.isDarkScheme()
    ] ?: if (rootContext.resources.isDarkTheme()) R.drawable.ic_button_logo_en_dark else R.drawable.ic_button_logo_en_light

    private fun resolveTextDrawable(hostConfig: YPayButtonState.HostConfiguration) = textDrawableIds[
        hostConfig.locale.getLanguageCode() to hostConfig.colorScheme.isDarkScheme()
    ] ?: if (rootContext.resources.isDarkTheme()) R.drawable.ic_button_split_logo_en_dark else R.drawable.ic_button_split_logo_en_light

    /**
     * Picks a (subtitle, title) pair of string resources from split and cashback: split with
     * cashback gives splitCashbackSubtitleRes and titleRes, split alone gives splitSubtitleRes and
     * splitTitleRes, cashback alone gives cashbackSubtitleRes and cashbackTitleRes, and neither
     * gives no subtitle and titleRes.
     */
    protected open fun showContent(
        personalization: YPayButtonPersonalization,
        level: ContentWidthLevel,
        colorScheme: YPayButtonColorScheme,
    ) {
        // Shows the content row and hides the loader and the error text, keeping their space
        // because they are made invisible, not gone.
        binding.firstLinearLayout.isVisible = true
        binding.secondImageView.isInvisible = true
        binding.firstTextView.isInvisible = true
        spinnerAnimator.cancel()

        val (cashbackTextId, cardIssuerTextId) = when {
            personalization.hasSplit && personalization.cashback != null -> level.splitCashbackSubtitleRes to level.titleRes
            personalization.hasSplit && personalization.cashback == null -> level.splitSubtitleRes to level.splitTitleRes
            !personalization.hasSplit && personalization.cashback != null -> level.cashbackSubtitleRes to level.cashbackTitleRes
            else -> null to level.titleRes
        }

        // The cashback value is the format argument, and an empty string is passed when it is
        // null; the result is parsed as HTML so inline icons can appear.
        cashbackTextId?.let { cashbackText ->
            binding.secondTextView.apply {
                text = buildHtmlText(rootContext.getString(cashbackText, personalization.cashback ?: ""), colorScheme)
                isVisible = true
            }
        } ?: run {
            // Gone, not invisible, so the title takes the freed space.
            binding.secondTextView.isGone = true
        }

        cardIssuerTextId?.let { cardIssuer ->
            binding.thirdTextView.apply {
                text = rootContext.getString(cardIssuer)
                isVisible = true
            }
        } ?: run {
            binding.thirdTextView.isGone = true
        }
    }

    // Resolves inline HTML images and scales them to the subtitle text height.
    private fun createImageGetter(colorScheme: YPayButtonColorScheme): Html.ImageGetter {
        // A source name not matched here falls back to the cashback icon.
        return Html.ImageGetter { source ->
            when (source) {
                "image_yandex_pay_ru" -> loadDrawable(rootContext, R.drawable.ic_inline_logo_ru)!!
                "image_yandex_pay_en" -> loadDrawable(rootContext, R.drawable.ic_inline_logo_en)!!
                "image_cashback" -> loadDrawable(rootContext, R.drawable.ic_cashback)!!
                "image_split" -> loadDrawable(rootContext, R.drawable.ic_split)!!
                else -> loadDrawable(rootContext, R.drawable.ic_cashback)!!
            }.apply {
                val textSize = binding.secondTextView.textSize
                setTint(rootContext.getColor(resolveIconColor(colorScheme)))
                // Worked example: a 36 px text size and a drawable 24 px wide and 72 px tall give
                // a scale of 0.5, so the bounds become 12 by 36 px.
                val scale = textSize.toFloat() / intrinsicHeight
                setBounds(0, 0, (intrinsicWidth * scale).toInt(), textSize.toInt())
            }
        }
    }

    /**
     * Compact mode keeps block elements from adding blank lines; a new image getter is made per
     * call, so icons are tinted with the scheme passed here.
     */
    protected fun buildHtmlText(text: String, colorScheme: YPayButtonColorScheme): Spanned =
        Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT, createImageGetter(colorScheme), null)

    /**
     * Gives the subtitle and inline-icon colour; updateLayout applies it to secondTextView, and
     * the image getter tints icons with it.
     */
    private fun resolveIconColor(colorScheme: YPayButtonColorScheme): Int =
        when {
            colorScheme.isDarkScheme() -> {
                if (rootContext.resources.isDarkTheme()) {
                    R.color.button_subtitle_on_light
                } else {
                    R.color.button_subtitle_on_dark
                }
            }

            rootContext.resources.isDarkTheme() -> R.color.button_subtitle_on_dark
            else -> R.color.button_subtitle_on_light
        }

    /**
     * Gives the colour for the title, the error text and the loader tint.
     */
    private fun resolveTextColor(state: YPayButtonState): Int =
        when {
            state.hostConfiguration.colorScheme.isDarkScheme() -> {
                if (!rootContext.resources.isDarkTheme()) {
                    R.color.button_title_on_dark
                } else {
                    R.color.button_title_on_light
                }
            }

            rootContext.resources.isDarkTheme() -> R.color.button_title_on_dark
            else -> R.color.button_title_on_light
        }

    private fun YPayButtonColorScheme.isDarkScheme(): Boolean =
        when (this) {
            YPayButtonColorScheme.SYSTEM -> !rootContext.resources.isDarkTheme()
            YPayButtonColorScheme.LIGHT -> false
            YPayButtonColorScheme.DARK -> true
        }

    private fun applyBackground(state: YPayButtonState) {
        val configuration = state.hostConfiguration
        // True only for split without cashback, matching the case where updateLayout picks the
        // split logo.
        val hasSplit = state.personalizationConfig.hasSplit && state.personalizationConfig.cashback == null
        val backgroundDrawable = YPayButtonBackgroundDrawable(
            hasSplit = hasSplit,
            isDark = configuration.colorScheme.isDarkScheme(),
            hasOutline = configuration.hasOutline,
            context = rootContext
        ).apply {
            setCornerRadius(configuration.cornerRadius)
        }

        val rippleColorState = ColorStateList.valueOf(
            ResourcesCompat.getColor(
                rootContext.resources,
                R.color.button_ripple,
                rootContext.theme
            )
        )

        // The background drawable is the ripple's content, so the ripple draws over the
        // scheme-coloured shape on touch.
        val rippleDrawable = RippleDrawable(rippleColorState, backgroundDrawable, null)

        binding.root.background = rippleDrawable
    }

    /**
     * Hides the loader and the content row and shows a single error string sized to the width
     * level.
     */
    private fun showErrorState(state: YPayButtonState, contentWidthLevel: ContentWidthLevel) {
        binding.secondImageView.isInvisible = true
        binding.firstLinearLayout.isInvisible = true
        binding.firstTextView.isVisible = true
        binding.firstTextView.setTextColor(rootContext.getColor(resolveTextColor(state)))
        spinnerAnimator.cancel()

        when (contentWidthLevel) {
            ContentWidthLevel.MAX -> binding.firstTextView.text = rootContext.getString(R.string.button_error_max)
            ContentWidthLevel.MEDIUM -> binding.firstTextView.text = rootContext.getString(R.string.button_error_medium)
            ContentWidthLevel.MIN -> binding.firstTextView.text = rootContext.getString(R.string.button_error_min)
        }
    }

    /**
     * The loader drawable is loaded and tinted again on each call, and a null result leaves the
     * image view empty while the animator still runs.
     */
    private fun showLoadingState(state: YPayButtonState) {
        binding.secondImageView.isVisible = true
        binding.firstLinearLayout.isInvisible = true
        binding.firstTextView.isInvisible = true

        val loaderDrawable = loadDrawable(
            rootContext,
            R.drawable.ic_loader,
        )?.apply {
            setTint(rootContext.getColor(resolveTextColor(state)))
        }
        binding.secondImageView.setImageDrawable(loaderDrawable)

        spinnerAnimator.start()
    }

    /**
     * Order matters: colours and logo are set first, then the scale, then the width level, and the
     * content view runs last because it reads that level.
     */
    private fun updateLayout(state: YPayButtonState) {
        binding.thirdTextView.setTextColor(rootContext.getColor(resolveTextColor(state)))
        binding.secondTextView.setTextColor(rootContext.getColor(resolveIconColor(state.hostConfiguration.colorScheme)))

        val logoRes = when {
            state.personalizationConfig.hasSplit && state.personalizationConfig.cashback == null -> {
                resolveTextDrawable(state.hostConfiguration)
            }
            else -> {
                resolveLogoDrawable(state.hostConfiguration)
            }
                       }

        binding.firstImageView.setImageDrawable(loadDrawable(rootContext, logoRes))

        // Content is scaled relative to the reference button height
        val scale = if (binding.frameLayout.height != 0) {
            // Worked example: a 65 dp root over the 52 dp reference gives 1.25, so the frame is
            // scaled by 1.25; a 39 dp root gives 0.75, which hides the subtitle and becomes 0.85.
            var dynamicScale = rootHeight.toFloat() / referenceHeight

            if (dynamicScale <= 0.75f) {
                binding.secondTextView.isGone = true
                dynamicScale += 0.1f
            }
            // Above 1.3 the frame keeps whatever scale it had, but the larger value is still
            // returned and widens the width thresholds.
            if (dynamicScale <= 1.3f) {
                binding.frameLayout.scaleX = dynamicScale
                binding.frameLayout.scaleY = dynamicScale
            }
            dynamicScale
        } else {
            1.0f
        }

        // The thresholds grow with the scale: at 1.0 they are 220 dp and 160 dp, so a 200 dp root
        // gets MEDIUM with 16 sp and 12 sp text.
        if (binding.frameLayout.width != 0) {
            val maxWidth = (YPayButton.getMaxWidth() * scale).toInt()
            val mediumWidth = (YPayButton.getMediumWidth() * scale).toInt()

            // Ranges are checked in order, so a width equal to maxWidth gets MAX and one equal to
            // mediumWidth gets MEDIUM; a negative width reaches the else branch and gets MIN.
            contentWidthLevel = when (rootWidth) {
                in maxWidth..Int.MAX_VALUE -> {
                    binding.thirdTextView.textSize = 18f
                    binding.secondTextView.textSize = 14f
                    ContentWidthLevel.MAX
                }

                in mediumWidth..maxWidth -> {
                    binding.thirdTextView.textSize = 16f
                    binding.secondTextView.textSize = 12f
                    ContentWidthLevel.MEDIUM
                }

                in 0..mediumWidth -> {
                    ContentWidthLevel.MIN
                }

                else -> ContentWidthLevel.MIN
            }
        } else {
            // Before layout gives the frame a width, nothing below runs, and the background,
            // colours and logo are all that change.
            return
        }

        when (state.contentState) {
            YPayButtonState.ContentState.LOADING -> {
                showLoadingState(state)
                return
            }
            YPayButtonState.ContentState.ERROR -> {
                showErrorState(state, contentWidthLevel)
                return
            }
            YPayButtonState.ContentState.CONTENT -> {
                showContent(
                    personalization = state.personalizationConfig,
                    level = contentWidthLevel,
                    colorScheme = state.hostConfiguration.colorScheme
                )
                // showContent may have made the subtitle visible again, so the height check is
                // repeated to keep it hidden on short buttons.
                if (binding.frameLayout.height != 0 && rootHeight.toFloat() / referenceHeight <= 0.75f) {
                    binding.secondTextView.isGone = true
                }
            }
        }
    }

    /**
     * The state must hold the new configuration before the background and layout steps read it.
     */
    fun updateConfiguration(hostConfig: YPayButtonState.HostConfiguration) {
        state.setHostConfiguration(hostConfig)
        applyBackground(state)
        updateLayout(state)
    }

    private companion object {
        /**
         * The 52 dp height at which content is drawn unscaled; updateLayout divides the root
         * height by it.
         */
        private val referenceHeight = 52.dpToPx()
    }
}
