/*
 * Shows a badge image as the view's background, fetched as SVG through Coil from a URL built from
 * a sum, render data, source and SKU ID. The setters and onMeasure write into one StateFlow of
 * params that holds the configuration and the measured container size. While the view is attached,
 * a collector runs setupBadge for each new value and cancels any load still in flight. A load
 * starts only once sum, render data and size are all present, and its requested size follows the
 * aspect ratio chosen for the render data. Success fades the image in, failure hides the view by
 * the configured hiding policy, and both outcomes report the elapsed time to a metrics aggregator.
 */
package com.yandex.pay.widgets.badge.api.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import coil.decode.SvgDecoder
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Size as CoilSize
import com.yandex.pay.widgets.badge.R
import com.yandex.pay.widgets.badge.api.model.CurrencyCode
import com.yandex.pay.widgets.badge.api.model.config.BadgesConfig
import com.yandex.pay.widgets.badge.api.model.config.HidingPolicy
import com.yandex.pay.widgets.badge.api.model.renderdata.BadgeAlign
import com.yandex.pay.widgets.badge.api.model.renderdata.BadgeRenderData
import com.yandex.pay.widgets.badge.api.model.renderdata.BadgeTheme
import com.yandex.pay.widgets.badge.api.model.renderdata.CashbackBadgeColor
import com.yandex.pay.widgets.badge.api.model.renderdata.CashbackBadgeVariant
import com.yandex.pay.widgets.badge.api.model.renderdata.SplitBadgeColor
import com.yandex.pay.widgets.badge.api.model.renderdata.SplitBadgeVariant
import com.yandex.pay.widgets.badge.api.model.renderdata.UltimateBadgeVariant
import com.yandex.pay.widgets.badge.internal.di.BadgesComponent
import com.yandex.pay.widgets.badge.internal.di.BadgesComponentHolder
import com.yandex.pay.widgets.badge.internal.network.mapping.toNetworkBadgeAlign
import com.yandex.pay.widgets.badge.internal.network.mapping.toNetworkBadgeTheme
import com.yandex.pay.widgets.badge.internal.network.mapping.toNetworkCashbackColor
import com.yandex.pay.widgets.badge.internal.network.mapping.toNetworkCashbackVariant
import com.yandex.pay.widgets.badge.internal.network.mapping.toNetworkSplitColor
import com.yandex.pay.widgets.badge.internal.network.mapping.toNetworkSplitVariant
import com.yandex.pay.widgets.badge.internal.network.mapping.toNetworkUltimateVariant
import com.yandex.pay.widgets.badge.internal.network.requests.badge.BadgeType
import com.yandex.pay.widgets.badge.internal.network.requests.badge.GetBadgeRequestDto
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.CashbackNetworkRenderData
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.NetworkRenderData
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.SplitNetworkRenderData
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.UltimateNetworkRenderData
import com.yandex.pay.widgets.badge.internal.utils.dpToPx
import com.yandex.pay.widgets.common.network.toDeviceIdHeaders
import com.yandex.pay.widgets.common.network.toUserTokenHeader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import java.math.BigDecimal
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Construction from XML attributes yields only cashback or split render data; ultimate render data
 * can only arrive through setRenderData.
 */
public class YPayBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Main-dispatched scope whose SupervisorJob keeps one failed child from cancelling the others;
     * detaching cancels its children but not the scope, so it is reused after reattaching.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * The single load in flight; setupBadge cancels it before starting the next, so only the
     * newest params reach the view.
     */
    private var setupJob: Job? = null
    /**
     * Built during construction so that setBadgeBackground can start or cancel it at any time.
     */
    private val alphaAnimator = getAlphaAnimator()
    /**
     * Single source of truth for loading. StateFlow skips values equal to the current one, and
     * both param classes are data classes, so re-measuring to the same size or setting an
     * unchanged value starts no new load. It starts with no size, so nothing loads before the
     * first measure.
     */
    private val paramsFlow = MutableStateFlow(
        BadgeViewParams(
            badgeContainerSize = null,
            badgeConfiguration = BadgeConfiguration(renderData = readRenderData(attrs))
        )
    )

    /**
     * Fades alpha from 0 to 1 over 185 ms each time a new background is set.
     */
    private fun getAlphaAnimator(): ValueAnimator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 185
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { updateAlpha(it) }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}

                override fun onAnimationEnd(p0: Animator) {}

                // Cancelling a running fade leaves the view fully transparent rather than at a
                // partial alpha.
                override fun onAnimationCancel(p0: Animator) {
                    this@YPayBadgeView.alpha = 0f
                }

                override fun onAnimationRepeat(p0: Animator) {}
            })
        }
    }

    private fun getBadgesComponent(): BadgesComponent? = BadgesComponentHolder.getComponent()

    /**
     * Each attach starts a fresh collector; because a StateFlow hands new collectors its current
     * value, reattaching reruns setupBadge for the current params.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observeParams()
    }

    /**
     * Cancels the collector and any load in flight, so no result is applied to a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.coroutineContext.cancelChildren()
        alphaAnimator.cancel()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val newParams = when {
            // An exact height takes priority over any width constraint: the width is derived from
            // the height and the given width is ignored. For example, an exact height of 48 px
            // with ratio 0.24 measures as ceil(48 / 0.24) = 200 by 48.
            heightMode == MeasureSpec.EXACTLY -> {
                val size = getSizeForHeight(heightSize)
                setMeasuredDimension(size.width, size.height)
                paramsFlow.value.copy(badgeContainerSize = size)
            }

            // With only an exact width, the height is derived as floor(width * ratio).
            widthMode == MeasureSpec.EXACTLY -> {
                val size = getSizeForWidth(widthSize)
                setMeasuredDimension(size.width, size.height)
                paramsFlow.value.copy(badgeContainerSize = size)
            }

            else -> {
                // When neither dimension is exact, the badge is fitted inside the limits, and
                // measureBadge sets the measured dimension itself.
                val size = measureBadge(widthMode, widthSize, heightMode, heightSize)
                paramsFlow.value.copy(badgeContainerSize = size)
            }
        }

        // Publishing the size here is what lets a pending load proceed; a size equal to the
        // current one emits nothing.
        paramsFlow.value = newParams
    }

    /**
     * Fits the badge into a box capped by AT_MOST limits, starting from a height of baseSize and
     * the width that height needs.
     */
    private fun measureBadge(
        widthMode: Int,
        widthSize: Int,
        heightMode: Int,
        heightSize: Int
    ): Size {
        val aspectRatio = getAspectRatio(paramsFlow.value.badgeConfiguration.renderData)
        // The width at which a badge of baseSize height keeps its ratio, rounded up.
        val optimalBaseWidth = ceil(baseSize / aspectRatio).toInt()

        val maxWidth = when (widthMode) {
            MeasureSpec.AT_MOST -> minOf(widthSize, optimalBaseWidth)
            else -> optimalBaseWidth
        }

        val maxHeight = when (heightMode) {
            MeasureSpec.AT_MOST -> minOf(heightSize, baseSize)
            else -> baseSize
        }

        // Comparing the box's own ratio with the badge's picks the binding side. With baseSize 72
        // and ratio 0.24, optimalBaseWidth is 300; an AT_MOST width of 200 with unspecified height
        // gives a 200 by 72 box, 72 / 200 = 0.36 exceeds 0.24, so width binds and the size is 200
        // by floor(200 * 0.24) = 48.
        val optimalAspectRatio = maxHeight / maxWidth.toFloat()
        val size = when {
            optimalAspectRatio > aspectRatio -> getSizeForWidth(maxWidth)
            else -> getSizeForHeight(maxHeight)
        }

        setMeasuredDimension(size.width, size.height)
        return size
    }

    /**
     * The width is rounded up from the height, so height / width never exceeds the badge ratio.
     */
    private fun getSizeForHeight(heightSize: Int) =
        Size(ceil(heightSize / getAspectRatio(paramsFlow.value.badgeConfiguration.renderData)).toInt(), heightSize)

    /**
     * The height is rounded down from the width, which also keeps height / width at or below the
     * badge ratio.
     */
    private fun getSizeForWidth(widthSize: Int) =
        Size(widthSize, floor(widthSize * getAspectRatio(paramsFlow.value.badgeConfiguration.renderData)).toInt())

    /**
     * Each public setter copies one field into the configuration; a load waits until a sum and
     * render data are both set.
     */
    fun setRenderData(renderData: BadgeRenderData) {
        updateConfiguration(paramsFlow.value.badgeConfiguration.copy(renderData = renderData))
    }

    fun setSkuID(skuID: String) {
        updateConfiguration(paramsFlow.value.badgeConfiguration.copy(skuID = skuID))
    }

    fun setSource(badgeSource: String) {
        updateConfiguration(paramsFlow.value.badgeConfiguration.copy(badgeSource = badgeSource))
    }

    fun setSum(sum: BigDecimal) {
        updateConfiguration(paramsFlow.value.badgeConfiguration.copy(sum = sum))
    }

    private fun updateConfiguration(badgeConfiguration: BadgeConfiguration) {
        val oldConfiguration = paramsFlow.value.badgeConfiguration
        // Data class equality makes repeated calls with the same value a no-op, so the current
        // badge stays in place.
        if (badgeConfiguration == oldConfiguration) return
        // Any real change removes the current image and stops its fade before the new one loads.
        setBadgeBackground(null)
        // A reload clears the size so that setupBadge skips loading until onMeasure stores a size
        // that matches the new aspect ratio. requestLayout triggers that measure, and a GONE view
        // is made INVISIBLE so that it is measured at all.
        if (isReloadRequired(oldConfiguration, badgeConfiguration)) {
            if (visibility == GONE) visibility = INVISIBLE
            val newParams = paramsFlow.value.copy(
                badgeContainerSize = null,
                badgeConfiguration = badgeConfiguration
            )
            paramsFlow.value = newParams
            requestLayout()
        } else {
            // The same type and variant keep the aspect ratio, so the stored size stays valid and
            // the new configuration loads right away.
            paramsFlow.value = paramsFlow.value.copy(badgeConfiguration = badgeConfiguration)
        }
    }

    private fun isReloadRequired(
        oldConfiguration: BadgeConfiguration,
        newConfiguration: BadgeConfiguration
    ): Boolean {
        // Cashback to cashback and split to split remeasure only when the variant changes. Any
        // other pair, including ultimate to ultimate, always remeasures.
        return when {
            oldConfiguration.renderData is BadgeRenderData.CashbackBadgeRenderData &&
                newConfiguration.renderData is BadgeRenderData.CashbackBadgeRenderData -> {
                oldConfiguration.renderData.variant != newConfiguration.renderData.variant
            }

            oldConfiguration.renderData is BadgeRenderData.SplitBadgeRenderData &&
                newConfiguration.renderData is BadgeRenderData.SplitBadgeRenderData -> {
                oldConfiguration.renderData.variant != newConfiguration.renderData.variant
            }

            else -> true
        }
    }

    // Height-to-width ratio of the badge image for the given render data
    private fun getAspectRatio(renderData: BadgeRenderData?): Float {
        return when (renderData) {
            is BadgeRenderData.CashbackBadgeRenderData ->
                when (renderData.variant) {
                    CashbackBadgeVariant.SIMPLE -> 0.24f
                    else -> 0.09795918f
                }

            is BadgeRenderData.SplitBadgeRenderData ->
                when (renderData.variant) {
                    SplitBadgeVariant.SIMPLE -> 0.0952381f
                    else -> 0.077419356f
                }

            is BadgeRenderData.UltimateBadgeRenderData ->
                when (renderData.variant) {
                    UltimateBadgeVariant.SIMPLE -> 0.24f
                    else -> 0.09795918f
                }

            // No load runs without render data, but measuring still needs a ratio, so the value
            // used for the non-simple split variants applies.
            null -> 0.077419356f
        }
    }

    private fun observeParams() {
        // Without a component nothing is collected, and the view stays without a badge until it is
        // attached again.
        val component = getBadgesComponent() ?: return

        // Collection runs off the main thread; each emission only schedules a load in setupJob.
        scope.launch(Dispatchers.Default) {
            paramsFlow
                .collect { setupBadge(component, it) }
        }
    }

    /**
     * Builds the request and headers from the given params and applies the result on the main
     * thread.
     */
    private fun setupBadge(
        badgesComponent: BadgesComponent,
        badgeViewParams: BadgeViewParams,
    ) {
        setupJob?.cancel()
        setupJob = scope.launch(Dispatchers.Default) {
            val startTimestamp = System.currentTimeMillis()
            val sum = badgeViewParams.badgeConfiguration.sum
            val source = badgeViewParams.badgeConfiguration.badgeSource
            val skuID = badgeViewParams.badgeConfiguration.skuID
            val renderData = badgeViewParams.badgeConfiguration.renderData
            val size = badgeViewParams.badgeContainerSize
            // A missing piece ends the load silently and leaves the view as it is; a later setter
            // or measure emits again.
            if (sum == null || renderData == null || size === null) return@launch

            val networkRenderData = toNetworkRenderData(renderData)
            val requestDto = buildRequestDto(
                renderData = networkRenderData,
                config = badgesComponent.config,
                sum = sum,
                source = source,
                skuId = skuID
            )

            val requestUrl = badgesComponent
                .badgeRequestUrlCreator
                .createUrl(requestDto)
            // The same key serves the memory and disk caches. It is built only from the sum, the
            // network render data and the merchant ID, so a change of source or SKU ID alone does
            // not change the key.
            val imageCacheKey = badgesComponent.cacheKeyGenerator.buildCacheKey(
                sum,
                networkRenderData,
                badgesComponent.config.merchantId
            )
            val ids = badgesComponent.identifiersRepository.getIds()
            val deviceIdHeaders = ids.toDeviceIdHeaders()
            val token = badgesComponent.personalizationTokenProvider.getToken()
            val userTokenHeader = token?.value?.toUserTokenHeader()
            // The user token header is added only when a token exists. The device ID headers are
            // put afterwards, so on a shared key the device ID value wins.
            val headers = buildMap {
                userTokenHeader?.let { putAll(it) }
                putAll(deviceIdHeaders)
            }

            // Requests the image at the measured container size and decodes it as SVG.
            val imageRequest = ImageRequest.Builder(context)
                .data(requestUrl)
                .decoderFactory(SvgDecoder.Factory())
                .size(CoilSize(size.width, size.height))
                .memoryCacheKey(imageCacheKey)
                .diskCacheKey(imageCacheKey)
                .apply { headers.forEach { (key, value) -> addHeader(key, value) } }
                .build()

            val imageLoader = badgesComponent.imageLoader
            val result = imageLoader.execute(imageRequest)
            val badgeDrawable = when (result) {
                is ErrorResult -> {
                    // A failure hides the view: GONE only under HidingPolicy.GONE, INVISIBLE under
                    // every other policy.
                    val visibility = when (badgesComponent.config.hidingPolicy) {
                        HidingPolicy.GONE -> GONE
                        else -> INVISIBLE
                    }
                    // Visibility and background change on the main thread, and the end time is
                    // taken there, so the recorded load time includes the switch back.
                    val loadTime = withContext(Dispatchers.Main) {
                        this@YPayBadgeView.visibility = visibility
                        setBadgeBackground(null)
                        System.currentTimeMillis() // Record end time on the main thread
                    } - startTimestamp
                    badgesComponent.badgesMetricaAggregator.recordSkipped(loadTime)
                    return@launch
                }
                is SuccessResult -> {
                    val drawable = result.drawable
                    // Wrapping the image in a layer with its intrinsic size and START gravity
                    // keeps the background from stretching it across the view's bounds.
                    LayerDrawable(arrayOf(drawable)).apply {
                        setLayerGravity(0, Gravity.START)
                        setLayerWidth(0, drawable.intrinsicWidth)
                        setLayerHeight(0, drawable.intrinsicHeight)
                    }
                }
            }

            // An earlier failure may have hidden the view, so success makes it visible again
            // before the fade starts.
            val loadTime = withContext(Dispatchers.Main) {
                this@YPayBadgeView.visibility = VISIBLE
                setBadgeBackground(badgeDrawable)
                System.currentTimeMillis() // Record end time on the main thread
            } - startTimestamp
            // The cast holds because the error branch has already returned.
            badgesComponent.badgesMetricaAggregator.recordDataSource(loadTime, (result as SuccessResult).dataSource)
        }
    }

    /**
     * Null clears the image and stops a running fade, which drops alpha to 0; a drawable restarts
     * the fade from 0.
     */
    private fun setBadgeBackground(badgeDrawable: Drawable?) {
        if (badgeDrawable == null) {
            background = null
            alphaAnimator.cancel()
        } else {
            background = badgeDrawable
            alphaAnimator.start()
        }
    }

    /**
     * Called by alphaAnimator on every frame of the fade.
     */
    private fun updateAlpha(valueAnimator: ValueAnimator) {
        alpha = valueAnimator.animatedValue as Float
    }

    private fun buildRequestDto(
        renderData: NetworkRenderData,
        config: BadgesConfig,
        sum: BigDecimal,
        source: String?,
        skuId: String?
    ): GetBadgeRequestDto {
        // The network render data subtype decides the badge type, and split maps to BNPL.
        val badgeType = when (renderData) {
            is CashbackNetworkRenderData -> BadgeType.CASHBACK
            is SplitNetworkRenderData -> BadgeType.BNPL
            is UltimateNetworkRenderData -> BadgeType.ULTIMATE
        }

        // The currency is always RUB, and the amount is the BigDecimal's string form.
        return GetBadgeRequestDto(
            type = badgeType,
            merchantId = config.merchantId.value,
            amount = sum.toString(),
            currency = CurrencyCode.RUB,
            networkRenderData = renderData,
            source = source,
            skuID = skuId
        )
    }

    /**
     * Converts field by field through the mapping extensions; only the theme mapping needs the
     * context.
     */
    private fun toNetworkRenderData(badgeRenderData: BadgeRenderData): NetworkRenderData {
        return when (badgeRenderData) {
            is BadgeRenderData.SplitBadgeRenderData ->
                SplitNetworkRenderData(
                    theme = badgeRenderData.theme.toNetworkBadgeTheme(context),
                    align = badgeRenderData.align.toNetworkBadgeAlign(),
                    color = badgeRenderData.color.toNetworkSplitColor(),
                    variant = badgeRenderData.variant.toNetworkSplitVariant(),
                )

            is BadgeRenderData.CashbackBadgeRenderData ->
                CashbackNetworkRenderData(
                    theme = badgeRenderData.theme.toNetworkBadgeTheme(context),
                    align = badgeRenderData.align.toNetworkBadgeAlign(),
                    color = badgeRenderData.color.toNetworkCashbackColor(),
                    variant = badgeRenderData.variant.toNetworkCashbackVariant(),
                )

            is BadgeRenderData.UltimateBadgeRenderData ->
                UltimateNetworkRenderData(
                    theme = badgeRenderData.theme.toNetworkBadgeTheme(context),
                    align = badgeRenderData.align.toNetworkBadgeAlign(),
                    variant = badgeRenderData.variant.toNetworkUltimateVariant(),
                )
        }
    }

    /**
     * Recycles the typed array in every case, including when reading throws.
     */
    private fun readRenderData(attributeSet: AttributeSet?): BadgeRenderData? {
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.YPayBadgeView,
            0,
            0
        )
        return try {
            // A missing type attribute reads as -1. That value and any value other than 0 or 1
            // leave the render data null, so no load starts until setRenderData is called.
            val type = typedArray.getInt(R.styleable.YPayBadgeView_type, -1)
            when (type) {
                0 -> readCashbackRenderData(typedArray)
                1 -> readSplitRenderData(typedArray)
                else -> null
            }
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Each enum is looked up by ordinal. An absent attribute reads as 0 and takes the first entry,
     * while an out-of-range value falls back to the named default.
     */
    private fun readSplitRenderData(attributes: TypedArray): BadgeRenderData.SplitBadgeRenderData {
        return BadgeRenderData.SplitBadgeRenderData(
            theme = BadgeTheme.entries.getOrNull(
                attributes.getInt(
                    R.styleable.YPayBadgeView_theme,
                    0
                )
            ) ?: BadgeTheme.SYSTEM,
            align = BadgeAlign.entries.getOrNull(attributes.getInt(R.styleable.YPayBadgeView_align, 0))
                ?: BadgeAlign.LEFT,
            color = SplitBadgeColor.entries.getOrNull(attributes.getInt(R.styleable.YPayBadgeView_splitColor, 0))
                ?: SplitBadgeColor.PRIMARY,
            variant = SplitBadgeVariant.entries.getOrNull(attributes.getInt(R.styleable.YPayBadgeView_splitVariant, 0))
                ?: SplitBadgeVariant.DETAILED,
        )
    }

    /**
     * Mirrors readSplitRenderData, using the cashback color and variant attributes.
     */
    private fun readCashbackRenderData(attributes: TypedArray): BadgeRenderData.CashbackBadgeRenderData {
        return BadgeRenderData.CashbackBadgeRenderData(
            theme = BadgeTheme.entries.getOrNull(
                attributes.getInt(
                    R.styleable.YPayBadgeView_theme,
                    0
                )
            ) ?: BadgeTheme.SYSTEM,
            align = BadgeAlign.entries.getOrNull(attributes.getInt(R.styleable.YPayBadgeView_align, 0))
                ?: BadgeAlign.LEFT,
            color = CashbackBadgeColor.entries.getOrNull(attributes.getInt(R.styleable.YPayBadgeView_cashbackColor, 0))
                ?: CashbackBadgeColor.PRIMARY,
            variant = CashbackBadgeVariant.entries.getOrNull(attributes.getInt(R.styleable.YPayBadgeView_cashbackVariant, 0))
                ?: CashbackBadgeVariant.DETAILED,
        )
    }

    /**
     * What to load; equality over these four fields decides whether a setter changes anything.
     */
    private data class BadgeConfiguration(
        val sum: BigDecimal? = null,
        val renderData: BadgeRenderData? = null,
        val badgeSource: String? = null,
        val skuID: String? = null
    )

    /**
     * Everything a load needs: the configuration plus the size from the last measure, which stays
     * null until a measure follows a reload.
     */
    private data class BadgeViewParams(
        val badgeContainerSize: Size?,
        val badgeConfiguration: BadgeConfiguration
    )

    private companion object {
        /**
         * Default badge height in px, used by measureBadge when neither dimension is exact.
         */
        val baseSize = 24.dpToPx()
    }

}
