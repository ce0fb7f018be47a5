/*
 * Shows up to three info blocks (cashback, split plan and credit limit) for a purchase sum inside
 * one FrameLayout, fetching their data through use cases of the shared WidgetsComponent. Public
 * setters and XML attributes only write into state flows: checkout state (types and amount) and
 * view state (theme). On attach, one coroutine turns each checkout state into a background fetch
 * that emits Loading and then Loaded into a third, load-state flow. A second coroutine combines
 * load state with view state and redraws on the main thread. Detaching cancels every coroutine in
 * the scope, and the next attach collects again from the current flow values, so setters may be
 * called before or after attach.
 */
package com.yandex.pay.widgets.info.api.view

import android.content.Context
import android.content.res.Resources
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.yandex.pay.widgets.info.R
import com.yandex.pay.widgets.info.api.model.render.WidgetTheme
import com.yandex.pay.widgets.info.api.model.render.WidgetType
import com.yandex.pay.widgets.info.databinding.YpayViewInfoWidgetBinding
import com.yandex.pay.widgets.info.databinding.YpayViewInfoWidgetCashbackBinding
import com.yandex.pay.widgets.info.databinding.YpayViewInfoWidgetSplitBinding
import com.yandex.pay.widgets.info.internal.di.WidgetsComponent
import com.yandex.pay.widgets.info.internal.di.WidgetsComponentHolder
import com.yandex.pay.widgets.info.internal.domain.model.CashbackValues
import com.yandex.pay.widgets.info.internal.domain.model.RenderTheme
import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues
import com.yandex.pay.widgets.info.internal.metrica.events.WidgetEvent
import com.yandex.pay.widgets.info.internal.presentation.utils.setCashbackText
import com.yandex.pay.widgets.info.internal.presentation.utils.setCreditLimitText
import com.yandex.pay.widgets.info.internal.presentation.utils.setSplitPlanText
import com.yandex.pay.widgets.info.internal.presentation.utils.toRenderTheme
import java.math.BigDecimal
import java.util.EnumSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The constructor parameters are passed straight to FrameLayout, and attrs is also read for the
 * ypay_theme and ypay_types styleable attributes.
 */
public class YPayInfoWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The SupervisorJob keeps the scope usable after its children are cancelled on detach, so a
     * later attach can launch new collectors in the same scope. Dispatchers.Main makes the
     * collectors and rendering run on the UI thread.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Holds the single in-flight fetch; handleCheckoutState cancels it before starting the next,
     * so at most one load is launched per checkout state.
     */
    private var job: Job? = null

    /**
     * The root layout supplies the three containers (cashbackLayout, splitLayout, infoLayout) that
     * the other bindings inflate into.
     */
    private val binding = YpayViewInfoWidgetBinding.inflate(LayoutInflater.from(context), this)
    private val cashbackBinding = YpayViewInfoWidgetCashbackBinding.inflate(
        LayoutInflater.from(context),
        binding.cashbackLayout
    )
    private val splitBinding = YpayViewInfoWidgetSplitBinding.inflate(
        LayoutInflater.from(context),
        binding.splitLayout
    )
    /**
     * The credit-limit block reuses the cashback layout, inflated a second time into infoLayout,
     * so it has the same views (shimmer container, icon, spacer, text).
     */
    private val credLimBinding = YpayViewInfoWidgetCashbackBinding.inflate(
        LayoutInflater.from(context),
        binding.infoLayout
    )

    /**
     * StateFlow keeps only the latest value and skips an update equal to the current one, so
     * setting the same types and amount again starts no new fetch. BigDecimal equality counts
     * scale, so 1.0 after 1.00 does start one.
     */
    private val checkoutStateFlow = MutableStateFlow(createDefaultCheckoutState())
    private val viewStateFlow = MutableStateFlow(createDefaultViewState())
    /**
     * Starts as Empty, which renderLoadState ignores, so nothing is redrawn until the first fetch
     * emits.
     */
    private val loadStateFlow = MutableStateFlow<LoadState>(LoadState.Empty)

    /**
     * Recomputed on every read from the current types. When they include CASHBACK the wider
     * dimension applies.
     */
    private val minWidgetWidth: Int
        get() = resources.getDimension(
            if (checkoutStateFlow.value.types.contains(WidgetType.CASHBACK)) {
                R.dimen.ypay_info_widget_min_width_with_cashback
            } else {
                R.dimen.ypay_info_widget_min_width
            }
        ).toInt()

    private val widgetsComponent: WidgetsComponent? get() = WidgetsComponentHolder.component

    /**
     * Runs after the property initialisers above, so the flows already exist when
     * readStyleAttributes calls setTheme and setTypes. Moving this block above them would touch
     * uninitialised fields.
     */
    init {
        if (attrs != null) {
            readStyleAttributes(attrs, defStyleAttr, defStyleRes)
        }
    }

    /**
     * Without a WidgetsComponent in the holder the view returns early: no event is tracked,
     * nothing is collected, and the blocks keep their inflated state.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val component = widgetsComponent ?: return
        component.metrica.track(WidgetEvent.Attached("info"))
        collectStateFlows(component)
    }

    /**
     * Cancels the children only, not the scope's job, so the collectors and any running fetch stop
     * while the scope stays reusable.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.coroutineContext.cancelChildren()
    }

    /**
     * Any width below the minimum is replaced by an exact spec of the minimum, whatever the
     * original mode. For example, 200px offered against a 280px minimum measures at exactly 280px,
     * while 320px is passed through unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val correctedWidthMeasureSpec = if (MeasureSpec.getSize(widthMeasureSpec) < minWidgetWidth) {
            MeasureSpec.makeMeasureSpec(minWidgetWidth, MeasureSpec.EXACTLY)
        } else {
            widthMeasureSpec
        }
        super.onMeasure(correctedWidthMeasureSpec, heightMeasureSpec)
    }

    /**
     * При помощи данного метода можно передавать сумму для получения кешбэка или сплит плана.
     * Если передан [BigDecimal.ZERO], то данные не будут
     * запрошены, а блоки с кешбэком и сплит планом скроются.
     */
    public fun setSum(sum: BigDecimal) {
        checkoutStateFlow.update { it.copy(amount = sum) }
    }

    public fun setTheme(theme: WidgetTheme) {
        viewStateFlow.update { it.copy(theme = theme) }
    }

    /**
     * По умолчанию отображаются все типы виджетов.
     */
    public fun setTypes(types: EnumSet<WidgetType>) {
        checkoutStateFlow.update { it.copy(types = types) }
    }

    /**
     * Must be called at most once per attach: each call adds two collectors. Because both flows
     * are StateFlows, combine emits as soon as it starts and again whenever either side changes,
     * so a theme change redraws the current load state without a new fetch.
     */
    private fun collectStateFlows(component: WidgetsComponent) {
        scope.launch {
            checkoutStateFlow.collect { handleCheckoutState(component, it.types, it.amount) }
        }
        scope.launch {
            loadStateFlow.combine(viewStateFlow) { loadState, viewState ->
                loadState to viewState
            }.collect { renderLoadState(it.first, it.second) }
        }
    }

    /**
     * Runs once for each distinct checkout state. The fetch runs on Dispatchers.IO, while
     * rendering still happens in the combine collector on Main.
     */
    private fun handleCheckoutState(
        component: WidgetsComponent,
        types: EnumSet<WidgetType>,
        amount: BigDecimal
    ) {

        job?.cancel()
        job = scope.launch(Dispatchers.IO) {
            // compareTo ignores scale, so a zero of any scale, such as BigDecimal("0.00"), takes
            // this path.
            if (amount.compareTo(BigDecimal.ZERO) == 0) {
                // An all-null Loaded makes renderLoaded hide all three blocks. The default state,
                // with amount ZERO, ends up here on the first attach.
                loadStateFlow.emit(
                    LoadState.Loaded(
                        cashbackValues = null,
                        splitPlanValues = null,
                        credLimString = null
                    )
                )
                return@launch
            }

            val startTime = System.currentTimeMillis()
            val isCashbackEnabled = types.contains(WidgetType.CASHBACK)
            val isSplitEnabled = types.contains(WidgetType.SPLIT)

            // Emitted before any request so the enabled blocks show shimmers. The credit-limit
            // block shares the split flag, since it is only fetched after a split plan.
            loadStateFlow.emit(
                LoadState.Loading(
                    hasCash = isCashbackEnabled,
                    hasSplit = isSplitEnabled
                )
            )

            // The three requests run one after another. A failed cashback or split result becomes
            // null through getOrNull, which hides that block instead of failing the coroutine.
            val cashbackData = if (isCashbackEnabled) component.cashbackUseCase.fetchCashback(amount).getOrNull() else null
            val splitData = if (isSplitEnabled) component.singleSplitPlanUseCase.getSingleSplitPlan(amount, null).getOrNull() else null
            // The credit limit depends on the split result. For example, with types {CASHBACK}
            // splitData is null, so fetchCredLim is never called and hasCredlim is tracked as
            // false.
            val credLimData = if (splitData != null) component.credLimUseCase.fetchCredLim() else null

            val endTime = System.currentTimeMillis()
            // timeTaken spans every request made for this amount, from before the Loading emission
            // until all results are in.
            component.metrica.track(
                event = WidgetEvent.Rendered(
                    widgetType = "info",
                    timeTaken = endTime - startTime,
                    hasCashback = cashbackData != null,
                    hasSplit = splitData != null,
                    hasCredlim = credLimData != null,
                )
            )
            loadStateFlow.emit(
                LoadState.Loaded(
                    cashbackValues = cashbackData,
                    splitPlanValues = splitData,
                    credLimString = credLimData
                ),
            )
        }
    }

    /**
     * Empty returns without touching any view, leaving the layout as inflated until the first
     * Loading or Loaded.
     */
    private fun renderLoadState(loadState: LoadState, viewState: ViewState) {
        when (loadState) {
            is LoadState.Empty -> return
            is LoadState.Loading -> renderLoading(loadState, viewState)
            is LoadState.Loaded -> renderLoaded(loadState, viewState)
        }
    }

    /**
     * Unset attributes read as -1, which is in neither index map, so the defaults from
     * createDefaultCheckoutState and createDefaultViewState stay. For example, ypay_types = 1
     * restricts the widget to SPLIT.
     */
    private fun readStyleAttributes(attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.YPayInfoWidgetView,
            defStyleAttr,
            defStyleRes
        )
        try {
            val themeIndex = typedArray.getInt(R.styleable.YPayInfoWidgetView_ypay_theme, -1)
            val typeIndex = typedArray.getInt(R.styleable.YPayInfoWidgetView_ypay_types, -1)

            themesByIndex[themeIndex]?.let { setTheme(it) }
            typesByIndex[typeIndex]?.let { setTypes(it) }

        } finally {
            // Recycled in finally so the TypedArray is returned even if a lookup throws.
            typedArray.recycle()
        }
    }

    /**
     * Block visibility follows which results are non-null, and then every block is bound,
     * including hidden ones, so their content matches the current theme when they reappear.
     */
    private fun renderLoaded(loadState: LoadState.Loaded, viewState: ViewState) {
        val theme = viewState.theme.toRenderTheme(context)
        renderBlockVisibility(
            binding,
            theme,
            hasCashbackInstance = loadState.hasCashbackInstance,
            hasSplit = loadState.hasSplit,
            hasCredlim = loadState.hasCredLim
        )
        bindCashbackContent(cashbackBinding, theme, loadState)
        bindSplitContent(splitBinding, theme, loadState)
        bindCredLimContent(credLimBinding, theme, loadState)
    }

    /**
     * A null cashbackValues hides the text and icon and leaves the text as it was, since the title
     * is only set for non-null values.
     */
    private fun bindCashbackContent(
        binding: YpayViewInfoWidgetCashbackBinding,
        theme: RenderTheme,
        loadState: LoadState.Loaded
    ) = binding.apply {
        shimmerContainer.isVisible = false
        cashbackText.isVisible = loadState.hasCashbackInstance
        iconImage.isVisible = loadState.hasCashbackInstance
        applyCashbackLogo(iconImage, theme)
        if (loadState.cashbackValues != null) {
            setCashbackTitle(cashbackText, theme, loadState.cashbackValues)
        }
    }

    /**
     * The icon and spacer appear only when both split and cashback data exist. With split data
     * alone the title is shown without them. The divider and subtitle need feePlansAvailable to be
     * true, and a null split plan counts as false.
     */
    private fun bindSplitContent(
        binding: YpayViewInfoWidgetSplitBinding,
        theme: RenderTheme,
        loadState: LoadState.Loaded
    ) = binding.apply {
        shimmerContainer.isGone = true
        iconImage.isVisible = loadState.hasSplit && loadState.hasCashbackInstance
        spacer.isVisible = loadState.hasSplit && loadState.hasCashbackInstance
        titleText.isVisible = loadState.hasSplit
        progressView.isVisible = loadState.hasSplit
        divider.isVisible = loadState.splitPlanValues?.feePlansAvailable == true
        subtitleText.isVisible = loadState.splitPlanValues?.feePlansAvailable == true
        applySplitLogo(iconImage, theme)
        applyBackgroundColor(divider, theme)
        applyTextColor(subtitleText, theme)

        loadState.splitPlanValues?.let {
            progressView.render(it, theme)
            // hasCashbackInstance is passed as useSplitTitle, so the title text chosen by
            // setSplitPlanText depends on whether the cashback block is also present.
            setSplitTitle(titleText, theme, it, loadState.hasCashbackInstance)
        }
    }

    /**
     * Shimmers are applied to all three bindings regardless of flags, and the container visibility
     * set by renderBlockVisibility decides which of them are seen.
     */
    private fun renderLoading(loadState: LoadState.Loading, viewState: ViewState) {
        val theme = viewState.theme.toRenderTheme(context)
        renderBlockVisibility(
            binding,
            theme,
            hasCashbackInstance = loadState.hasCash,
            hasSplit = loadState.hasSplit,
            hasCredlim = loadState.hasSplit
        )
        showCashbackShimmer(cashbackBinding, theme)
        showSplitShimmer(splitBinding, theme)
        showCashbackShimmer(credLimBinding, theme)
    }

    /**
     * Mirrors the split binding: the split logo and spacer appear only next to a cashback block,
     * and the title again receives hasCashbackInstance as useSplitTitle.
     */
    private fun bindCredLimContent(
        binding: YpayViewInfoWidgetCashbackBinding,
        theme: RenderTheme,
        loadState: LoadState.Loaded
    ) = binding.apply {
        shimmerContainer.isVisible = false
        iconImage.isVisible = loadState.hasCredLim && loadState.hasCashbackInstance
        spacer.isVisible = loadState.hasCredLim && loadState.hasCashbackInstance
        cashbackText.isVisible = loadState.hasCredLim
        applySplitLogo(iconImage, theme)
        applyTextColor(cashbackText, theme)

        if (loadState.credLimString != null) {
            setCredLimTitle(cashbackText, theme, loadState.credLimString, loadState.hasCashbackInstance)
        }
    }

    /**
     * EnumSet and BigDecimal compare by contents, so the StateFlow's equality check on this class
     * decides whether a setter triggers a new fetch.
     */
    private data class CheckoutState(
        val types: EnumSet<WidgetType>,
        val amount: BigDecimal
    )

    private data class ViewState(
        val theme: WidgetTheme
    )

    /**
     * Loading carries the requested types, while Loaded carries the results, where null means that
     * block is disabled, failed or was skipped.
     */
    private sealed class LoadState {
        data object Empty : LoadState()
        data class Loading(val hasCash: Boolean, val hasSplit: Boolean) : LoadState()
        data class Loaded(
            val cashbackValues: CashbackValues?,
            val splitPlanValues: SplitPlanValues?,
            val credLimString: String?,
        ) : LoadState()

    }

    private companion object {

        /**
         * Keys are the integer values read from ypay_theme. Any other value, including the -1
         * default, maps to nothing.
         */
        val themesByIndex = mapOf(
            0 to WidgetTheme.SYSTEM,
            1 to WidgetTheme.LIGHT,
            2 to WidgetTheme.DARK
        )

        /**
         * Keys are the integer values read from ypay_types: 0 selects every WidgetType, and 1 and
         * 2 select a single type.
         */
        val typesByIndex = mapOf(
            0 to EnumSet.allOf(WidgetType::class.java),
            1 to EnumSet.of(WidgetType.SPLIT),
            2 to EnumSet.of(WidgetType.CASHBACK)
        )

        val blockBackgrounds = mapOf(
            RenderTheme.LIGHT to R.drawable.ypay_block_background_light,
            RenderTheme.DARK to R.drawable.ypay_block_background_dark
        )

        /**
         * The reverse of blockBackgrounds: a LIGHT theme paints shimmer bars with the dark block
         * drawable and a DARK theme with the light one.
         */
        val shimmerDrawables = mapOf(
            RenderTheme.LIGHT to R.drawable.ypay_block_background_dark,
            RenderTheme.DARK to R.drawable.ypay_block_background_light
        )

        val cashbackLogos = mapOf(
            RenderTheme.LIGHT to R.drawable.ypay_cashback_logo_light,
            RenderTheme.DARK to R.drawable.ypay_cashback_logo_dark
        )

        val splitLogos = mapOf(
            RenderTheme.LIGHT to R.drawable.ypay_split_logo_light,
            RenderTheme.DARK to R.drawable.ypay_split_logo_dark
        )

        val backgroundColors = mapOf(
            RenderTheme.LIGHT to R.color.ypay_separator_light,
            RenderTheme.DARK to R.color.ypay_separator_dark
        )

        val textColors = mapOf(
            RenderTheme.LIGHT to R.color.ypay_text_primary_light,
            RenderTheme.DARK to R.color.ypay_text_primary_dark
        )

        /**
         * The when has no else branch, so these span factories compile only while RenderTheme has
         * just LIGHT and DARK. A new theme value needs a branch in each of them.
         */
        fun createSecondaryColorSpan(resources: Resources, theme: RenderTheme): ForegroundColorSpan {
            return when (theme) {
                RenderTheme.LIGHT -> ForegroundColorSpan(resources.getColor(R.color.ypay_text_secondary_light))
                RenderTheme.DARK -> ForegroundColorSpan(resources.getColor(R.color.ypay_text_secondary_dark))
            }
        }

        fun createPrimaryColorSpan(resources: Resources, theme: RenderTheme): ForegroundColorSpan {
            return when (theme) {
                RenderTheme.LIGHT -> ForegroundColorSpan(resources.getColor(R.color.ypay_text_primary_light))
                RenderTheme.DARK -> ForegroundColorSpan(resources.getColor(R.color.ypay_text_primary_dark))
            }
        }

        fun createTertiaryColorSpan(resources: Resources, theme: RenderTheme): ForegroundColorSpan {
            return when (theme) {
                RenderTheme.LIGHT -> ForegroundColorSpan(resources.getColor(R.color.ypay_text_tertiary_light))
                RenderTheme.DARK -> ForegroundColorSpan(resources.getColor(R.color.ypay_text_tertiary_dark))
            }
        }

        fun createAccentColorSpan(resources: Resources, theme: RenderTheme): ForegroundColorSpan {
            return when (theme) {
                RenderTheme.LIGHT -> ForegroundColorSpan(resources.getColor(R.color.ypay_text_accent_light))
                RenderTheme.DARK -> ForegroundColorSpan(resources.getColor(R.color.ypay_text_accent_dark))
            }
        }

        /**
         * Like the other map-based helpers, a theme without a map entry leaves the view unchanged
         * instead of failing.
         */
        fun applyCashbackLogo(view: ImageView, theme: RenderTheme) {
            cashbackLogos[theme]?.let { view.setImageResource(it) }
        }

        /**
         * Spans are passed as factories, so setCashbackText can create a fresh span for each part
         * it colours: points get the tertiary colour and the extra part the primary colour.
         */
        fun setCashbackTitle(textView: TextView, theme: RenderTheme, cashback: CashbackValues) {
            textView.setCashbackText(
                cashback = cashback,
                pointsSpan = { createCashbackTitleAltSpan(textView, theme) },
                extraSpan = { createCashbackTitleSpan(textView, theme) }
            )
        }

        fun createCashbackTitleSpan(textView: TextView, theme: RenderTheme): ForegroundColorSpan {
            return createPrimaryColorSpan(textView.resources, theme)
        }

        fun createCashbackTitleAltSpan(textView: TextView, theme: RenderTheme): ForegroundColorSpan {
            return createTertiaryColorSpan(textView.resources, theme)
        }

        /**
         * Colour roles for the credit-limit text: the title is tertiary, the overpay part
         * secondary and the dates part primary.
         */
        fun setCredLimTitle(textView: TextView, theme: RenderTheme, finalCredLimString: String, hasCashbackInstance: Boolean) {
            textView.setCreditLimitText(
                credLimString = finalCredLimString,
                titleSpan = { createCredLimTitleAltSpan(textView, theme) },
                overpaySpan = { createCredLimTitleSpan(textView, theme) },
                datesSpan = { createCredLimTitleTertiarySpan(textView, theme) },
                useSplitTitle = hasCashbackInstance
            )
        }

        fun createCredLimTitleAltSpan(textView: TextView, theme: RenderTheme): ForegroundColorSpan {
            return createTertiaryColorSpan(textView.resources, theme)
        }

        fun createCredLimTitleSpan(textView: TextView, theme: RenderTheme): ForegroundColorSpan {
            return createSecondaryColorSpan(textView.resources, theme)
        }

        fun createCredLimTitleTertiarySpan(textView: TextView, theme: RenderTheme): ForegroundColorSpan {
            return createPrimaryColorSpan(textView.resources, theme)
        }

        fun applyTextColor(textView: TextView, theme: RenderTheme) = textColors[theme]
            ?.let { textView.setTextColor(textView.resources.getColor(it)) }

        fun applyBackgroundColor(view: View, theme: RenderTheme) = backgroundColors[theme]
            ?.let { view.setBackgroundColor(view.resources.getColor(it)) }

        fun applyShimmerBackground(view: View, theme: RenderTheme) = shimmerDrawables[theme]
            ?.let { view.setBackgroundResource(it) }

        fun applySplitLogo(view: ImageView, theme: RenderTheme) = splitLogos[theme]
            ?.let { view.setImageResource(it) }

        /**
         * Colour roles for the split text: the title is tertiary, the overpay part accent and the
         * dates part primary.
         */
        fun setSplitTitle(textView: TextView, theme: RenderTheme, splitPlan: SplitPlanValues, hasCashbackInstance: Boolean) {
            textView.setSplitPlanText(
                splitPlan = splitPlan,
                titleSpan = { createSplitTitleSpan(textView, theme) },
                overpaySpan = { createSplitTitleAltSpan(textView, theme) },
                datesSpan = { createSplitTitleTertiarySpan(textView, theme) },
                useSplitTitle = hasCashbackInstance
            )
        }

        fun createSplitTitleSpan(textView: TextView, theme: RenderTheme): ForegroundColorSpan {
            return createTertiaryColorSpan(textView.resources, theme)
        }

        fun createSplitTitleAltSpan(textView: TextView, theme: RenderTheme): ForegroundColorSpan {
            return createAccentColorSpan(textView.resources, theme)
        }

    fun createSplitTitleTertiarySpan(textView: TextView, theme: RenderTheme): ForegroundColorSpan {
        return createPrimaryColorSpan(textView.resources, theme)
    }

    private fun applyBlockBackground(view: View, theme: RenderTheme) {
        blockBackgrounds[theme]?.let { view.setBackgroundResource(it) }
    }

        /**
         * Backgrounds are applied to all three containers before visibility changes, so a block
         * hidden now still shows the current theme when it becomes visible later.
         */
        fun renderBlockVisibility(
            binding: YpayViewInfoWidgetBinding,
            theme: RenderTheme,
            hasCashbackInstance: Boolean,
            hasSplit: Boolean,
            hasCredlim: Boolean

        ) {
            applyBlockBackground(binding.cashbackLayout, theme)
            applyBlockBackground(binding.splitLayout, theme)
            applyBlockBackground(binding.infoLayout, theme)

            binding.cashbackLayout.isVisible = hasCashbackInstance
            binding.splitLayout.isVisible = hasSplit
            binding.infoLayout.isVisible = hasCredlim
        }

        /**
         * Used for both the cashback and credit-limit blocks, since they share one layout. The
         * divider view carries the shimmer drawable while the icon and text are hidden.
         */
        private fun showCashbackShimmer(
            binding: YpayViewInfoWidgetCashbackBinding,
            theme: RenderTheme

        ) {
            binding.shimmerContainer.isVisible = true
            applyShimmerBackground(binding.divider, theme)
            binding.iconImage.isVisible = false
            binding.cashbackText.isVisible = false
        }

        /**
         * The spacer is not touched here. bindSplitContent sets it again once the data arrives.
         */
        private fun showSplitShimmer(
            binding: YpayViewInfoWidgetSplitBinding,
            theme: RenderTheme

        ) {
            binding.shimmerContainer.isVisible = true
            applyShimmerBackground(binding.divider2, theme)
            applyShimmerBackground(binding.divider3, theme)
            applyShimmerBackground(binding.divider4, theme)
            binding.titleText.isVisible = false
            binding.iconImage.isVisible = false
            binding.divider.isVisible = false
            binding.progressView.isVisible = false
            binding.subtitleText.isVisible = false
        }

        /**
         * Starts with every type enabled and a zero amount, so the first collection takes the zero
         * path and hides all blocks until setSum receives a non-zero sum.
         */
        private fun createDefaultCheckoutState(): CheckoutState {
            return CheckoutState(
                types = EnumSet.allOf(WidgetType::class.java),
                amount = BigDecimal.ZERO
            )
        }

        private fun createDefaultViewState(): ViewState {
            return ViewState(
                theme = WidgetTheme.SYSTEM
            )
        }

        /**
         * Each block counts as present exactly when its result is non-null. These three flags
         * drive visibility in renderLoaded and the bind methods.
         */
        private val LoadState.Loaded.hasSplit: Boolean
        get() = splitPlanValues != null

    private val LoadState.Loaded.hasCashbackInstance: Boolean
        get() = cashbackValues != null

    private val LoadState.Loaded.hasCredLim: Boolean
        get() = credLimString != null
        
    }

}
