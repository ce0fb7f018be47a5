/*
 * Shows a split-payment widget whose content depends on a purchase amount and a set of visual
 * options, and reports header and checkout clicks to the embedding app. Public setters write into
 * two state flows: the amount goes to ultimateStateFlow and the look goes to viewStateFlow. Once
 * the view is attached and WidgetsComponentHolder holds a component, one coroutine turns each
 * amount into a LoadState by fetching split plans on the IO dispatcher. A second coroutine
 * combines LoadState with ViewState and hands both to YPayUltimateWidgetRenderer on the main
 * thread. Detaching cancels both, and the next attach starts them again from the current state.
 */
package com.yandex.pay.widgets.info.api.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import com.yandex.pay.core.analytics.api.crashmetrica.MerchantCallback
import com.yandex.pay.widgets.info.R
import com.yandex.pay.widgets.info.api.model.render.WidgetTheme
import com.yandex.pay.widgets.info.api.model.render.ultimate.WidgetBackground
import com.yandex.pay.widgets.info.api.model.render.ultimate.WidgetHeader
import com.yandex.pay.widgets.info.api.model.render.ultimate.WidgetSize
import com.yandex.pay.widgets.info.databinding.YpayViewBnplPreviewWidgetBinding
import com.yandex.pay.widgets.info.internal.di.WidgetsComponent
import com.yandex.pay.widgets.info.internal.di.WidgetsComponentHolder
import com.yandex.pay.widgets.info.internal.domain.model.SplitInfo
import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues
import com.yandex.pay.widgets.info.internal.metrica.events.WidgetEvent
import com.yandex.pay.widgets.info.internal.presentation.dialogs.DialogType
import com.yandex.pay.widgets.info.internal.presentation.main.WidgetsDialogLaunchers
import com.yandex.pay.widgets.info.internal.presentation.ultimate.YPayUltimateWidgetRenderer
import com.yandex.pay.widgets.info.internal.presentation.utils.setClickListeners
import com.yandex.pay.widgets.info.internal.presentation.utils.setSafeClickListener
import com.yandex.pay.widgets.info.internal.presentation.utils.toRenderTheme
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

public class YPayUltimateWidgetView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Called from onCheckoutButtonClick, which passes the months of the selected split plan.
     */
    public interface CheckoutButtonClickListener {
        public fun onClick(paymentMethodIndex: Int)
    }

    /**
     * When set, it replaces the built-in split info dialog that a header click otherwise opens.
     */
    public interface HeaderClickListener {
        public fun onClick()
    }

    /**
     * Minimum widths for onMeasure, one for each combination of padding and size, are read once
     * from resources in pixels.
     */
    private val minWidthSmall = resources.getDimension(R.dimen.h).toInt()

    private val minWidthMedium = resources.getDimension(R.dimen.g).toInt()

    private val minWidthSmallPadded = resources.getDimension(R.dimen.l).toInt()

    private val minWidthMediumPadded = resources.getDimension(R.dimen.k).toInt()

    /**
     * Bounds that setRadius clamps any non-null radius into.
     */
    private val minRadius = resources.getDimension(R.dimen.e)

    private val maxRadius = resources.getDimension(R.dimen.d)

    /**
     * Read on each access, so a component installed after construction is still picked up at the
     * next attach; null means the widget never starts loading.
     */
    private val widgetsComponent: WidgetsComponent?
        get() = WidgetsComponentHolder.component

    /**
     * Defaults to a no-op, so a checkout click before any listener is set does nothing.
     */
    private var checkoutClickCallback: (paymentMethodIndex: Int) -> Unit = { ignoreSplitPlanIndex(it) }

    private var headerClickCallback: (() -> Unit)? = null

    /**
     * The Main dispatcher serves rendering, and SupervisorJob keeps one failing child from
     * cancelling the others; the scope itself is never cancelled, only its children on detach.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Declared before the init block, so the layout is inflated into this FrameLayout before click
     * listeners are bound.
     */
    private val binding = inflate()

    /**
     * Holds only the amount. As a StateFlow it emits nothing when set to an equal value, but
     * BigDecimal equality counts scale, so 1.0 followed by 1.00 starts a new load.
     */
    private val ultimateStateFlow = MutableStateFlow(value = createDefaultUltimateState())

    /**
     * Must be initialised before init runs, because readStyledAttributes writes into it through
     * the setters.
     */
    private val viewStateFlow = MutableStateFlow(value = createDefaultViewState())

    /**
     * Starts as Empty, which renderState skips, so nothing is drawn until the first amount has
     * been handled.
     */
    private val loadStateFlow = MutableStateFlow<LoadState>(LoadState.Empty)

    /**
     * The plan request in flight, replaced on each new amount.
     */
    private var ultimateJob: Job? = null

    init {
        if (attrs != null) {
            // Attributes are applied through the public setters, so XML values get the same
            // clamping and defaults as values set from code.
            readStyledAttributes(attrs, defStyleAttr, defStyleRes)
        }

        bindClickListeners()
    }

    private fun bindClickListeners(): Unit = with(binding) {
        // Every view returned by getHiddenViews gets the header handler, and the pay button gets
        // the checkout handler.
        with(YPayUltimateWidgetRenderer) { getHiddenViews() }.setClickListeners { onHeaderClick(this@YPayUltimateWidgetView, this, it) }
        payButton.setSafeClickListener { onCheckoutButtonClick(this@YPayUltimateWidgetView, it) }
    }

    private fun onHeaderClick(view: YPayUltimateWidgetView, binding: YpayViewBnplPreviewWidgetBinding, clicked: View): Unit = with(view) {
        val clickCallback = headerClickCallback
        val state = viewStateFlow.value
        // Clicks that arrive before any Loaded state are dropped.
        val loadState = loadStateFlow.value as? LoadState.Loaded ?: return@with

        // A MINIFIED header ignores clicks; otherwise a merchant callback, when set, takes
        // precedence over the built-in dialog.
        if (state.header == WidgetHeader.MINIFIED) {
            return@with
        } else if (clickCallback != null) {
            MerchantCallback {
                clickCallback.invoke()
            }
        } else {
            // When no plan is selected, 0 months is passed.
            WidgetsDialogLaunchers.launch(
                context = binding.root.context,
                dialogType = DialogType.SPLIT_INFO_WIDGET,
                amount = loadState.amount,
                selectedSplitPlanMonths = loadState.selectedPlan?.months ?: 0,
                theme = state.theme.toRenderTheme(binding.root.context),
            )
        }
    }

    private fun onCheckoutButtonClick(view: YPayUltimateWidgetView, clicked: View): Unit = with(view) {
        val loadState = loadStateFlow.value as? LoadState.Loaded ?: return@with

        // With no selected plan, as after a zero amount or a failed plan request, the click does
        // nothing.
        if (loadState.selectedPlan != null) {
            val selectedPlanMonths = loadState.selectedPlan.months

            MerchantCallback {
                checkoutClickCallback.invoke(selectedPlanMonths)
            }
        }
    }

    private fun collectStateFlows(component: WidgetsComponent): Unit = with(scope) {
        launch {
            // A StateFlow replays its current value to each new collector, so every attach reloads
            // the current amount.
            ultimateStateFlow.collect { handleUltimateState(component, it.amount) }
        }
        launch {
            // combine emits once both flows have a value, which they always do, and re-renders
            // whenever either the load result or the visual options change.
            loadStateFlow.combine(viewStateFlow) { load, view -> load to view }
                .collect { renderState(it.first, it.second) }
        }
    }

    private fun renderState(load: LoadState, view: ViewState): Unit = with(binding) {
        when (load) {
            is LoadState.Empty -> return@with
            is LoadState.Loading -> renderLoading(view)
            is LoadState.Loaded -> renderLoaded(load, view)
        }
    }

    private fun handleUltimateState(component: WidgetsComponent, amount: BigDecimal): Unit = with(component) {
        // Cancelling the previous job keeps a slow answer for an old amount from overwriting a
        // newer one.
        ultimateJob?.cancel()
        // Runs on IO but emits into a MutableStateFlow, which accepts emissions from any thread,
        // while the collector renders on Main.
        ultimateJob = scope.launch(context = Dispatchers.IO) {
            // compareTo ignores scale, so a zero of any scale, such as 0.00, takes this shortcut.
            if (amount.compareTo(BigDecimal.ZERO) == 0) {
                loadStateFlow.emit(LoadState.Loaded(amount, splitInfo = null, selectedPlan = null))
                return@launch
            }

            val startTimestamp = System.currentTimeMillis()

            // Loading is emitted only for non-zero amounts, after the start time is taken.
            loadStateFlow.emit(LoadState.Loading)

            // A failed request becomes a null splitInfo, so the widget still reaches Loaded, and
            // the event below reports hasSplit as false.
            val splitInfo = splitPlansUseCase.getSplitPlans(amount).getOrNull()

            val endTimestamp = System.currentTimeMillis()

            metrica.track(WidgetEvent.Rendered(
                widgetType = "ultimate",
                timeTaken = endTimestamp - startTimestamp,
                hasCashback = false,
                hasSplit = splitInfo != null,
                hasCredlim = false,
            ))

            // The first plan is preselected; an empty or missing plan list leaves selectedPlan
            // null.
            loadStateFlow.emit(LoadState.Loaded(amount, splitInfo, selectedPlan = splitInfo?.plans?.firstOrNull()))
        }
    }

    private fun renderLoaded(state: LoadState.Loaded, view: ViewState): Unit = with(binding) {
        val theme = view.theme.toRenderTheme(context)

        with(YPayUltimateWidgetRenderer) { bindViewState(theme, view) }
        // Plan taps from the renderer go to onSplitPlanSelected together with the state they were
        // drawn from.
        with(YPayUltimateWidgetRenderer) { bindLoadedState(theme, state, view) { onSplitPlanSelected(state, it) } }
    }

    /**
     * A compare-and-set loop retries if another writer changed the flow between the read and the
     * write. It gives up if the state is no longer Loaded or now belongs to another amount or plan
     * set, so a tap on a stale rendering is dropped.
     */
    private fun onSplitPlanSelected(state: LoadState.Loaded, splitPlan: SplitPlanValues): Unit = with(loadStateFlow) {
        while (true) {
            val current = value as? LoadState.Loaded ?: return@with
            if (current.amount != state.amount || current.splitInfo != state.splitInfo) return@with
            val updatedState = current.copy(selectedPlan = splitPlan)

            if (compareAndSet(expect = current, update = updatedState)) {
                break
            }
        }
    }

    private fun renderLoading(view: ViewState): Unit = with(binding) {
        val theme = view.theme.toRenderTheme(context)

        with(YPayUltimateWidgetRenderer) { bindViewState(theme, view) }
        with(YPayUltimateWidgetRenderer) { bindLoadingState(theme, view) }
    }

    /**
     * Does nothing when no component is installed: no event is tracked and no collection starts.
     */
    override fun onAttachedToWindow(): Unit = with(widgetsComponent) {
        super.onAttachedToWindow()

        if (this != null) {
            metrica.track(WidgetEvent.Attached(
                widgetType = "ultimate",
            ))

            collectStateFlows(this@with)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Cancels the two collectors and any running plan request, which is also a child of scope;
        // the scope stays usable for the next attach.
        scope.coroutineContext.cancelChildren()
    }

    /**
     * When the parent offers less than the minimum width for the current padding and size, the
     * width is forced up to that minimum with EXACTLY; a wider offer passes through unchanged.
     * Sizes other than SMALL and MEDIUM fall back to the small unpadded minimum.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val layoutWidth = MeasureSpec.getSize(widthMeasureSpec)
        val minWidth = when {
            !viewStateFlow.value.hasPadding && viewStateFlow.value.size == WidgetSize.SMALL -> minWidthSmall
            !viewStateFlow.value.hasPadding && viewStateFlow.value.size == WidgetSize.MEDIUM -> minWidthMedium
            viewStateFlow.value.hasPadding && viewStateFlow.value.size == WidgetSize.SMALL -> minWidthSmallPadded
            viewStateFlow.value.hasPadding && viewStateFlow.value.size == WidgetSize.MEDIUM -> minWidthMediumPadded
            else -> minWidthSmall
        }
        // For example, with padding on and size MEDIUM, an offered width below
        // minWidthMediumPadded becomes exactly minWidthMediumPadded.
        val newWidthMeasureSpec = if (layoutWidth < minWidth) {
            MeasureSpec.makeMeasureSpec(minWidth, MeasureSpec.EXACTLY)
        } else {
            widthMeasureSpec
        }

        super.onMeasure(newWidthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Each setter uses the same compare-and-set loop, so concurrent updates to different fields do
     * not overwrite each other, and the render collector picks up the change.
     */
    public fun setBackground(background: WidgetBackground) {
        while (true) {
            val current = viewStateFlow.value
            val updated = current.copy(background = background)

            if (viewStateFlow.compareAndSet(expect = current, update = updated)) {
                return
            }
        }
    }

    /**
     * Stores the color in ViewState for the renderer instead of calling the FrameLayout
     * implementation.
     */
    override fun setBackgroundColor(@ColorInt color: Int) {
        while (true) {
            val current = viewStateFlow.value
            val updated = current.copy(backgroundColor = color)

            if (viewStateFlow.compareAndSet(expect = current, update = updated)) {
                break
            }
        }
    }

    public fun setCheckoutButtonClickListener(listener: CheckoutButtonClickListener) {
        this.checkoutClickCallback = listener::onClick
    }

    public fun setHasCheckoutButton(hasCheckoutButton: Boolean) {
        while (true) {
            val current = viewStateFlow.value
            val updated = current.copy(hasCheckoutButton = hasCheckoutButton)

            if (viewStateFlow.compareAndSet(expect = current, update = updated)) {
                break
            }
        }
    }

    public fun setHasOutline(hasOutline: Boolean) {
        while (true) {
            val current = viewStateFlow.value
            val updated = current.copy(hasOutline = hasOutline)

            if (viewStateFlow.compareAndSet(expect = current, update = updated)) {
                break
            }
        }
    }

    public fun setHasPadding(hasPadding: Boolean) {
        while (true) {
            val current = viewStateFlow.value
            val updated = current.copy(hasPadding = hasPadding)

            if (viewStateFlow.compareAndSet(expect = current, update = updated)) {
                break
            }
        }
    }

    public fun setHeader(header: WidgetHeader) {
        while (true) {
            val current = viewStateFlow.value
            val updated = current.copy(header = header)

            if (viewStateFlow.compareAndSet(expect = current, update = updated)) {
                return
            }
        }
    }

    public fun setHeaderClickListener(listener: HeaderClickListener?) {
        headerClickCallback = if (listener != null) listener::onClick else null
    }

    /**
     * Clamps the radius to the range from minRadius to maxRadius, so a radius above maxRadius is
     * stored as maxRadius; null leaves no explicit radius.
     */
    public fun setRadius(@Dimension radiusInPixels: Float?) {
        while (true) {
            val current = viewStateFlow.value
            val updated = current.copy(radius = radiusInPixels?.coerceIn(minRadius, maxRadius))

            if (viewStateFlow.compareAndSet(expect = current, update = updated)) {
                break
            }
        }
    }

    public fun setSize(size: WidgetSize) {
        while (true) {
            val current = viewStateFlow.value
            val updated = current.copy(size = size)

            if (viewStateFlow.compareAndSet(expect = current, update = updated)) {
                return
            }
        }
    }

    /**
     * Drives loading: a changed amount makes handleUltimateState fetch plans again, and zero skips
     * the request.
     */
    public fun setSum(sum: BigDecimal) {
        while (true) {
            val current = ultimateStateFlow.value
            val updated = current.copy(amount = sum)

            if (ultimateStateFlow.compareAndSet(expect = current, update = updated)) {
                break
            }
        }
    }

    public fun setTheme(theme: WidgetTheme) {
        while (true) {
            val current = viewStateFlow.value
            val updated = current.copy(theme = theme)

            if (viewStateFlow.compareAndSet(expect = current, update = updated)) {
                return
            }
        }
    }

    /**
     * Loaded carries the amount it was made for, which onSplitPlanSelected uses to reject taps on
     * older results.
     */
    internal sealed class LoadState {

        data class Loaded(val amount: BigDecimal, val splitInfo: SplitInfo?, val selectedPlan: SplitPlanValues?) : LoadState()

        data object Loading : LoadState()

        data object Empty : LoadState()
    }

    private data class UltimateState(
        val amount: BigDecimal,
    )

    internal data class ViewState(
        val theme: WidgetTheme,
        val header: WidgetHeader,
        val background: WidgetBackground,
        val backgroundColor: Int?,
        val hasOutline: Boolean,
        val radius: Float?,
        val size: WidgetSize,
        val hasPadding: Boolean,
        val hasCheckoutButton: Boolean,
    )

    private companion object {

        private fun createDefaultUltimateState() = UltimateState(
            amount = BigDecimal.ZERO,
        )

        private fun createDefaultViewState() = ViewState(
            theme = WidgetTheme.SYSTEM,
            header = WidgetHeader.STANDARD,
            background = WidgetBackground.STANDARD,
            backgroundColor = null,
            hasOutline = false,
            radius = null,
            size = WidgetSize.MEDIUM,
            hasPadding = true,
            hasCheckoutButton = false,
        )

        /**
         * Default checkout callback, which ignores its argument.
         */
        private fun ignoreSplitPlanIndex(index: Int) {
        }
    }

    private fun inflate(): YpayViewBnplPreviewWidgetBinding =
        YpayViewBnplPreviewWidgetBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The typed array is recycled in finally, even if a setter throws.
     */
    private fun readStyledAttributes(attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int): Unit =
        context.obtainStyledAttributes(attributeSet, R.styleable.f, defStyleAttr, defStyleRes).let(block = { attributes ->
            try {
                // Enum attributes are read as ordinals into entries. A missing attribute yields
                // -1, which misses getOrNull just as an out-of-range value does, and both fall
                // back to the default.
                setTheme(WidgetTheme.entries.getOrNull(attributes.getInt(R.styleable.f_o, -1)) ?: WidgetTheme.SYSTEM)
                setHeader(WidgetHeader.entries.getOrNull(attributes.getInt(R.styleable.f_l, -1)) ?: WidgetHeader.STANDARD)
                setBackground(WidgetBackground.entries.getOrNull(attributes.getInt(R.styleable.f_g, -1)) ?: WidgetBackground.STANDARD)
                // Set only when present, so the color otherwise stays null in ViewState.
                if (attributes.hasValue(R.styleable.f_h)) setBackgroundColor(attributes.getInt(R.styleable.f_h, Color.WHITE))
                setHasOutline(attributes.getBoolean(R.styleable.f_j, false))
                // -1 marks an absent radius, so any negative dimension becomes null.
                attributes.getDimension(R.styleable.f_m, -1f).let { setRadius(if (it >= 0f) it else null) }
                setSize(WidgetSize.entries.getOrNull(attributes.getInt(R.styleable.f_n, -1)) ?: WidgetSize.MEDIUM)
                setHasPadding(attributes.getBoolean(R.styleable.f_k, true))
                setHasCheckoutButton(attributes.getBoolean(R.styleable.f_i, false))
            } finally {
                attributes.recycle()
            }
        })
}
