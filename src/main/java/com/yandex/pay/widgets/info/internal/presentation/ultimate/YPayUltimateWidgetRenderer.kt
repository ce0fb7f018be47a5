/*
 * Renders a buy-now-pay-later preview widget into its view binding, choosing colors, drawables and
 * sizes from per-theme lookup maps. The three public bind calls split the work. `bindViewState`
 * applies theme, size, padding and background styling and makes the root visible.
 * `bindLoadingState` shows the shimmer placeholders and hides the content views. `bindLoadedState`
 * reveals the content, rebuilds one button per split plan and fills the progress view and subtitle
 * from the selected plan. Each map lookup that misses returns null, and the matching helper then
 * leaves the view unchanged.
 */
package com.yandex.pay.widgets.info.internal.presentation.ultimate

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.yandex.pay.core.typography.R as TypographyR
import com.yandex.pay.widgets.info.R
import com.yandex.pay.widgets.info.api.model.render.ultimate.WidgetBackground
import com.yandex.pay.widgets.info.api.model.render.ultimate.WidgetHeader
import com.yandex.pay.widgets.info.api.model.render.ultimate.WidgetSize
import com.yandex.pay.widgets.info.api.view.YPayUltimateWidgetView
import com.yandex.pay.widgets.info.databinding.YpayViewBnplPreviewWidgetBinding
import com.yandex.pay.widgets.info.internal.domain.model.RenderTheme
import com.yandex.pay.widgets.info.internal.domain.model.SplitInfo
import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues
import com.yandex.pay.widgets.info.internal.presentation.utils.formatPrice
import java.util.Currency

/**
 * Stateless: every piece of widget state lives in the binding's views, so the same object can
 * render any number of widgets.
 */
internal object YPayUltimateWidgetRenderer {

    private val standardBackgroundColors = mapOf(
        RenderTheme.LIGHT to R.color.ypay_widget_background_light,
        RenderTheme.DARK to R.color.ypay_widget_background_dark
    )

    private val strokeColors = mapOf(
        RenderTheme.LIGHT to R.color.ypay_widget_stroke_light,
        RenderTheme.DARK to R.color.ypay_widget_stroke_dark
    )

    private val shimmerDrawables = mapOf(
        RenderTheme.LIGHT to R.drawable.ypay_widget_shimmer_light,
        RenderTheme.DARK to R.drawable.ypay_widget_shimmer_dark
    )

    private val textColors = mapOf(
        RenderTheme.LIGHT to R.color.ypay_widget_text_light,
        RenderTheme.DARK to R.color.ypay_widget_text_dark
    )

    private val titleIconDrawables = mapOf(
        RenderTheme.LIGHT to R.drawable.ypay_widget_title_icon_light,
        RenderTheme.DARK to R.drawable.ypay_widget_title_icon_dark
    )

    private val infoIconDrawables = mapOf(
        RenderTheme.LIGHT to R.drawable.ypay_widget_info_icon_light,
        RenderTheme.DARK to R.drawable.ypay_widget_info_icon_dark
    )

    /**
     * `to` is left-associative, so each key here is a `Pair<RenderTheme, Boolean>` and the value
     * is the color; the Boolean means "has overpayment", and false falls back to the plain text
     * color.
     */
    private val overpaymentTextColors = mapOf(
        RenderTheme.LIGHT to true to R.color.ypay_widget_overpayment_light,
        RenderTheme.DARK to true to R.color.ypay_widget_overpayment_dark,
        RenderTheme.LIGHT to false to R.color.ypay_widget_text_light,
        RenderTheme.DARK to false to R.color.ypay_widget_text_dark
    )

    private val splitPlansBackgrounds = mapOf(
        RenderTheme.LIGHT to R.drawable.ypay_widget_split_plans_background_light,
        RenderTheme.DARK to R.drawable.ypay_widget_split_plans_background_dark
    )

    /**
     * Keyed by theme and "is selected"; both themes share one drawable for unselected buttons.
     */
    private val planButtonBackgrounds = mapOf(
        RenderTheme.LIGHT to true to R.drawable.ypay_widget_plan_button_selected_light,
        RenderTheme.DARK to true to R.drawable.ypay_widget_plan_button_selected_dark,
        RenderTheme.LIGHT to false to R.drawable.ypay_widget_plan_button,
        RenderTheme.DARK to false to R.drawable.ypay_widget_plan_button
    )

    private val planButtonTextColors = mapOf(
        RenderTheme.LIGHT to true to R.color.ypay_widget_text_light,
        RenderTheme.DARK to true to R.color.ypay_widget_text_dark,
        RenderTheme.LIGHT to false to R.color.ypay_widget_plan_button_text_light,
        RenderTheme.DARK to false to R.color.ypay_widget_plan_button_text_dark
    )

    /**
     * Keyed by the number of payments after the first one, since the lookup uses
     * `planPayments.size - 1`; a promo plan with 5 payments picks the 4 icon, and any count not
     * listed gets no icon.
     */
    private val splitCountIcons = mapOf(
        4 to R.drawable.ypay_widget_split_4,
        6 to R.drawable.ypay_widget_split_6,
        12 to R.drawable.ypay_widget_split_12,
        24 to R.drawable.ypay_widget_split_24
    )

    private val checkoutButtonBackgrounds = mapOf(
        RenderTheme.LIGHT to R.drawable.ypay_widget_checkout_button_light,
        RenderTheme.DARK to R.drawable.ypay_widget_checkout_button_dark
    )

    private val checkoutButtonTextColors = mapOf(
        RenderTheme.LIGHT to R.color.ypay_widget_checkout_button_text_light,
        RenderTheme.DARK to R.color.ypay_widget_checkout_button_text_dark
    )

    /**
     * Styling pass for the current theme and view state; it does not touch plan data and can be
     * called again when the theme changes.
     */
    fun YpayViewBnplPreviewWidgetBinding.bindViewState(
        theme: RenderTheme,
        viewState: YPayUltimateWidgetView.ViewState
    ) {
        root.renderBackground(theme, viewState)
        applySizeDimensions(viewState)
        titleText.renderTitle(theme)
        titleText.applyTitleTextColor(theme)
        iconImage.applyInfoIcon(theme)
        // Resets every existing plan button to the unselected style; only the next
        // `bindLoadedState` restores the selected one.
        planContainer.applySplitPlansStyle(theme)
        payButton.apply {
            applyCheckoutButtonBackground(theme)
            applyCheckoutButtonTextColor(theme)
        }
        secondSpace.isVisible = viewState.hasCheckoutButton
        bnplDivider.isVisible = viewState.hasCheckoutButton
        // The root is made visible here unconditionally, but `bindLoadedState` may hide it again
        // when there are no plans.
        root.isVisible = true
    }

    fun YpayViewBnplPreviewWidgetBinding.bindLoadedState(
        theme: RenderTheme,
        state: YPayUltimateWidgetView.LoadState.Loaded,
        viewState: YPayUltimateWidgetView.ViewState,
        selectPlan: (SplitPlanValues) -> Unit
    ) {
        // The whole widget is hidden when `splitInfo` is null or has an empty plan list.
        root.isVisible = state.splitInfo?.plans?.isNotEmpty() == true
        shimmerContainer.isVisible = false

        // All content views are made visible first, and the following lines then hide what the
        // view state excludes; doing this after those lines would undo the checkout and header
        // rules.
        getContentViews().forEach { it.isVisible = true }

        fifthSpace.isVisible = viewState.hasCheckoutButton
        payButton.isVisible = viewState.hasCheckoutButton

        // The plan selector is shown only for two or more plans; with exactly one plan the buttons
        // are still built below but stay hidden.
        planContainer.isVisible = state.splitInfo?.plans?.let { it.size > 1 } == true
        applyHeaderVisibility(viewState.header)

        state.splitInfo?.let {
            planContainer.renderSplitPlanButtons(it, state.selectedPlan, theme, selectPlan)
        }

        // Without a selected plan, the progress view and subtitle keep whatever they showed
        // before.
        state.selectedPlan?.let {
            progressView.render(it, theme)
            subtitleText.renderSubtitle(it, theme)
        }
    }

    /**
     * Loading placeholder: the shimmer is sized for the current header type, and `bnplDivider`
     * takes the checkout button background so it stands in for the hidden pay button.
     */
    fun YpayViewBnplPreviewWidgetBinding.bindLoadingState(
        theme: RenderTheme,
        viewState: YPayUltimateWidgetView.ViewState
    ) {
        shimmerContainer.isVisible = true
        divider.applyHeaderHeight(viewState.header)
        divider.applyShimmerBackground(theme)
        titleDivider.applyShimmerBackground(theme)
        total.applyShimmerBackground(theme)
        bnplDivider.applyCheckoutButtonBackground(theme)
        getContentViews().forEach { it.isGone = true }
    }

    /**
     * One size-dependent spacer value serves as all four root paddings (or zero without padding)
     * and as the height of every spacer, while a separate value sets the width of `bottomSpace`.
     */
    private fun YpayViewBnplPreviewWidgetBinding.applySizeDimensions(viewState: YPayUltimateWidgetView.ViewState) {
        val spacerHeight = when (viewState.size) {
            WidgetSize.SMALL -> root.resources.getDimension(R.dimen.ypay_widget_spacer_small)
            WidgetSize.MEDIUM -> root.resources.getDimension(R.dimen.ypay_widget_spacer_medium)
        }.toInt()

        val logoSpaceWidth = when (viewState.size) {
            WidgetSize.SMALL -> root.resources.getDimension(R.dimen.ypay_widget_logo_space_small)
            WidgetSize.MEDIUM -> root.resources.getDimension(R.dimen.ypay_widget_logo_space_medium)
        }.toInt()

        root.setPadding(
            if (viewState.hasPadding) spacerHeight else 0,
            if (viewState.hasPadding) spacerHeight else 0,
            if (viewState.hasPadding) spacerHeight else 0,
            if (viewState.hasPadding) spacerHeight else 0
        )

        getSpacers().forEach {
            it.updateLayoutParams { height = spacerHeight }
            it.requestLayout()
        }

        bottomSpace.updateLayoutParams { width = logoSpaceWidth }
        bottomSpace.requestLayout()
    }

    /**
     * Rebuilds the selector from scratch on each call so that stale buttons from an earlier plan
     * list never remain.
     */
    private fun LinearLayout.renderSplitPlanButtons(
        splitInfo: SplitInfo,
        selectedPlan: SplitPlanValues?,
        theme: RenderTheme,
        selectPlan: (SplitPlanValues) -> Unit
    ) {
        removeAllViews()
        splitInfo.plans.forEachIndexed { index, plan ->
            View.inflate(context, R.layout.ypay_view_split_plan_button, this)
            // `View.inflate` with this layout as parent appends the new view, so after
            // `removeAllViews` the child at `index` is the button just inflated for `plan`.
            val button = getChildAt(index) as Button
            // Promo plans show an icon instead of text: a single space carrying an `ImageSpan`
            // chosen by payment count.
            button.text = if (plan.isPromo) {
                SpannableStringBuilder(" ").also {
                    it.setSpan(
                        splitCountIcons[plan.planPayments.size - 1]?.let { ImageSpan(button.context, it) },
                        0, 1,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            } else {
                button.context.getString(R.string.ypay_widget_split_months, plan.months)
            }
            // Selection is decided by `equals` against `selectedPlan`, so exactly the matching
            // plan gets the selected style.
            button.applyPlanButtonStyle(theme, isPlanSelected = selectedPlan == plan)
            // Clicks only report the plan back through `selectPlan`; the new selection becomes
            // visible when the caller binds the loaded state again.
            button.setOnClickListener { selectPlan(plan) }
        }
    }

    /**
     * A fresh `GradientDrawable` replaces the root background on each call, so no fill, stroke or
     * radius from an earlier state carries over.
     */
    private fun View.renderBackground(theme: RenderTheme, viewState: YPayUltimateWidgetView.ViewState) {
        val backgroundColor = when (viewState.background) {
            WidgetBackground.STANDARD -> standardBackgroundColors[theme]?.let { resources.getColor(it) }
            WidgetBackground.TRANSPARENT -> resources.getColor(R.color.ypay_widget_background_transparent)
            // A null custom color leaves the drawable without a fill color, because `setColor` is
            // only called for non-null values.
            WidgetBackground.CUSTOM -> viewState.backgroundColor
        }
        val outlineColor = if (viewState.hasOutline) strokeColors[theme]?.let { resources.getColor(it) } else null
        background = GradientDrawable().apply {
            // Corners are rounded only when the widget has padding; `viewState.radius` overrides
            // the default corner dimension.
            if (viewState.hasPadding) {
                cornerRadius = viewState.radius ?: resources.getDimension(R.dimen.ypay_widget_corner_radius)
            }

            outlineColor?.let {
                setStroke(resources.getDimension(R.dimen.ypay_widget_stroke_width).toInt(), it)
            }

            backgroundColor?.let(::setColor)
        }
    }

    /**
     * Appends one space after the title and puts the theme's icon span on it; for a title of 7
     * characters the span covers 7 to 8.
     */
    private fun TextView.renderTitle(theme: RenderTheme) {
        val text = context.getString(R.string.ypay_widget_title)
        this.text = SpannableStringBuilder(text).apply {
            val icon = titleIconDrawables[theme]?.let { ImageSpan(context, it) }
            append(' ')
            setSpan(
                icon,
                text.length, text.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * The subtitle is "details overpayment": the details part is colored, enlarged and bold, and
     * the overpayment part gets its own color.
     */
    private fun TextView.renderSubtitle(plan: SplitPlanValues, theme: RenderTheme) {
        val detailsText = formatSplitPaymentText(plan)
        val overpaymentText = describeOverpayment(plan)
        val hasOverpayment = plan.overpaymentType is SplitPlanValues.OverpaymentType.Overpayment
        // Span boundary: for a 10-character details part, the first three spans cover 0 to 10, the
        // space sits at 10, and the overpayment span runs from 11 to the end.
        val bodyIndex = detailsText.length

        val text = buildString {
            append("$detailsText $overpaymentText")
        }

        this.text = SpannableStringBuilder().apply {
            append(text)
            setSpan(
                textColorSpan(theme),
                0,
                bodyIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                createRelativeSizeSpan(),
                0,
                bodyIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                createBoldSpan(),
                0,
                bodyIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // When the plan has no overpayment this uses the plain text color instead of the
            // overpayment color.
            setSpan(
                overpaymentTextColorSpan(theme, hasOverpayment),
                bodyIndex + 1,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun TextView.applyTitleTextColor(theme: RenderTheme) {
        // The object qualifier is needed because inside a `TextView` extension `textColors` would
        // resolve to the view's own `getTextColors()` property instead of this map.
        this@YPayUltimateWidgetRenderer.textColors[theme]
            ?.let { resources.getColor(it) }
            ?.let(::setTextColor)
    }

    /**
     * All six spacers receive the same height in `applySizeDimensions`.
     */
    private fun YpayViewBnplPreviewWidgetBinding.getSpacers(): List<Space> = listOf(
        topSpace,
        firstSpace,
        secondSpace,
        thirdSpace,
        fourthSpace,
        fifthSpace
    )

    /**
     * Content views are toggled as a group: gone while loading and visible again once loaded.
     */
    private fun YpayViewBnplPreviewWidgetBinding.getContentViews(): List<View> = listOf(
        logoImage,
        bottomSpace,
        titleText,
        subtitleText,
        planContainer,
        progressView,
        payButton
    )

    private fun LinearLayout.applySplitPlansStyle(theme: RenderTheme) {
        applySplitPlansBackground(theme)
        children
            .mapNotNull { it.asButton() }
            .forEach { it.applyPlanButtonStyle(theme, isPlanSelected = false) }
    }

    private fun LinearLayout.applySplitPlansBackground(theme: RenderTheme) {
        splitPlansBackgrounds[theme]?.let(::setBackgroundResource)
    }

    /**
     * Text color and background are keyed by the same theme and selection pair, so they always
     * match each other.
     */
    private fun Button.applyPlanButtonStyle(theme: RenderTheme, isPlanSelected: Boolean) {
        applyPlanButtonTextColor(theme, isPlanSelected = isPlanSelected)
        applyPlanButtonBackground(theme, isPlanSelected = isPlanSelected)
    }

    private fun View.applyCheckoutButtonBackground(theme: RenderTheme) {
        checkoutButtonBackgrounds[theme]?.let(::setBackgroundResource)
    }

    private fun Button.applyCheckoutButtonTextColor(theme: RenderTheme) {
        checkoutButtonTextColors[theme]
            ?.let { resources.getColor(it) }
            ?.let(::setTextColor)
    }

    private fun Button.applyPlanButtonBackground(theme: RenderTheme, isPlanSelected: Boolean) {
        planButtonBackgrounds[theme to isPlanSelected]?.let(::setBackgroundResource)
    }

    private fun Button.applyPlanButtonTextColor(theme: RenderTheme, isPlanSelected: Boolean) {
        planButtonTextColors[theme to isPlanSelected]
            ?.let { resources.getColor(it) }
            ?.let(::setTextColor)
    }

    private fun View.applyShimmerBackground(theme: RenderTheme) {
        shimmerDrawables[theme]?.let(::setBackgroundResource)
    }

    /**
     * The minified header hides the logo, its spacer and the title; the standard header shows all
     * three.
     */
    private fun YpayViewBnplPreviewWidgetBinding.applyHeaderVisibility(value: WidgetHeader) {
        val visibility = when (value) {
            WidgetHeader.STANDARD -> View.VISIBLE
            WidgetHeader.MINIFIED -> View.GONE
        }
        logoImage.visibility = visibility
        bottomSpace.visibility = visibility
        titleText.visibility = visibility
    }

    /**
     * Keeps the shimmer header placeholder the same height as the header the loaded content will
     * show.
     */
    private fun View.applyHeaderHeight(value: WidgetHeader) {
        val height = when (value) {
            WidgetHeader.STANDARD -> resources.getDimension(R.dimen.ypay_widget_shimmer_header_standard)
            WidgetHeader.MINIFIED -> resources.getDimension(R.dimen.ypay_widget_shimmer_header_minified)
        }
        updateLayoutParams { this.height = height.toInt() }
        requestLayout()
    }

    private fun ImageView.applyInfoIcon(theme: RenderTheme) {
        infoIconDrawables[theme]?.let(::setImageResource)
    }

    /**
     * Public list of the logo, title and subtitle views for callers; this renderer does not use it
     * itself.
     */
    fun YpayViewBnplPreviewWidgetBinding.getHiddenViews(): List<View> = listOf(
        logoImage,
        titleText,
        subtitleText
    )

    private fun View.describeOverpayment(plan: SplitPlanValues): String {
        return when (val overpaymentType = plan.overpaymentType) {
            is SplitPlanValues.OverpaymentType.WithoutOverpayment -> {
                context.getString(R.string.ypay_widget_without_overpayment)
            }

            is SplitPlanValues.OverpaymentType.Overpayment -> {
                // `Currency.getInstance` throws `IllegalArgumentException` when the enum name is
                // not a valid ISO 4217 code.
                val currency = Currency.getInstance(plan.splitCurrencyCode.name)
                val price = overpaymentType.amount.formatPrice(
                    context,
                    currency
                )
                context.getString(R.string.ypay_widget_overpayment, price)
            }
        }
    }

    private fun View.overpaymentTextColorSpan(theme: RenderTheme, hasOverpayment: Boolean): ForegroundColorSpan? {
        return overpaymentTextColors[theme to hasOverpayment]
            ?.let { ForegroundColorSpan(resources.getColor(it)) }
    }

    private fun View.textColorSpan(theme: RenderTheme): ForegroundColorSpan? {
        return textColors[theme]
            ?.let { ForegroundColorSpan(resources.getColor(it)) }
    }

    /**
     * Scales the details text from body size to accent size; for example an accent of 20 and a
     * body of 16 give a factor of 1.25.
     */
    private fun View.createRelativeSizeSpan(): RelativeSizeSpan {
        return RelativeSizeSpan(
            resources.getDimension(TypographyR.dimen.ypay_typography_accent_size) /
                resources.getDimension(TypographyR.dimen.ypay_typography_body_size)
        )
    }

    private fun createBoldSpan(): StyleSpan {
        return StyleSpan(Typeface.BOLD)
    }

    private fun View.formatSplitPaymentText(plan: SplitPlanValues): String {
        val currency = Currency.getInstance(plan.splitCurrencyCode.name)

        // For promo plans the first payment is left out of the "amount × count" text
        val (amount, repeats) = if (plan.isPromo) {
            // `lastIndex` counts the payments after the first, and index 1 must exist, so promo
            // plans need at least two payments; with 5 payments the text becomes the second
            // payment's amount × 4.
            val repeats = plan.planPayments.lastIndex
            val amount = plan.planPayments[1].amount.toString()
            amount to repeats
        } else {
            // A regular plan shows the first payment amount times the total payment count; for 6
            // payments the text is the first amount × 6.
            val amount = plan.planPayments.first().amount.toString()
            val repeats = plan.planPayments.size
            amount to repeats
        }
        val price = amount.formatPrice(
            context,
            currency
        )
        return "%s \u00d7 %s".format(price, repeats)
    }

    /**
     * Non-button children of the plan container are skipped when the plan styles are reapplied.
     */
    private fun View.asButton(): Button? = this as? Button
}
