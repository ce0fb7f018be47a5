/*
 * Builds the list adapter delegates that draw each row kind of the widget info dialog: header,
 * header and item shimmers, benefit steps, cashback values, split plan and credit limit. Each
 * factory passes the same generic delegate four lambdas. The first inflates the row's view binding
 * without attaching it to the parent. The second claims an item by an is-check on its
 * WidgetsDialogContent type. The third registers the bind block that fills the views from the
 * item, and the fourth makes the LayoutInflater from the parent's context for the first. The
 * delegates share no state, and only the two header delegates take a callback, onClose.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.adapter

import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.yandex.pay.core.adapterdelegates.AdapterDelegate
import com.yandex.pay.core.adapterdelegates.DslViewBindingListAdapterDelegate
import com.yandex.pay.core.design.R
import com.yandex.pay.widgets.info.R as InfoR
import com.yandex.pay.widgets.info.api.model.render.WidgetTheme
import com.yandex.pay.widgets.info.databinding.YpayItemWidgetsDialogCashbackValuesBinding
import com.yandex.pay.widgets.info.databinding.YpayItemWidgetsDialogCredlimBinding
import com.yandex.pay.widgets.info.databinding.YpayItemWidgetsDialogHeaderBinding
import com.yandex.pay.widgets.info.databinding.YpayItemWidgetsDialogHeaderShimmerBinding
import com.yandex.pay.widgets.info.databinding.YpayItemWidgetsDialogItemShimmerBinding
import com.yandex.pay.widgets.info.databinding.YpayItemWidgetsDialogSplitPlanBinding
import com.yandex.pay.widgets.info.databinding.YpayItemWidgetsDialogStepsBinding
import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues
import com.yandex.pay.widgets.info.internal.presentation.dialogs.view.BenefitStepsView
import com.yandex.pay.widgets.info.internal.presentation.utils.setCreditLimitText
import com.yandex.pay.widgets.info.internal.presentation.utils.setSplitPlanText
import com.yandex.pay.widgets.info.internal.presentation.utils.toRenderTheme

/**
 * Split plan row: colours the title text with two spans, draws the plan in the progress view with
 * the SYSTEM widget theme, and shows the subtitle only for an overpayment plan.
 */
internal fun splitPlanDelegate(): AdapterDelegate<List<Any>> = DslViewBindingListAdapterDelegate<
    WidgetsDialogContent.SplitDialogItem.SplitValues, Any, YpayItemWidgetsDialogSplitPlanBinding>(
    { inflater, parent ->
        YpayItemWidgetsDialogSplitPlanBinding.inflate(inflater, parent, false)
    },
    { item, _, _ ->
        item is WidgetsDialogContent.SplitDialogItem.SplitValues
    },
    {
        bind {
            // Any exception from the colour lookups, the text setter or the progress render is
            // caught and dropped. The row then keeps whatever was set before the failing step, so
            // a failing render still leaves the new title in place.
            runCatching {
                val splitSpan = ForegroundColorSpan(
                    ResourcesCompat.getColor(context.resources, R.color.b, context.theme)
                )
                // Local functions let the spans be passed as function references; each call
                // returns the one span created above, not a new one.
                fun splitSpanSupplier(): ForegroundColorSpan = splitSpan

                val mainTextSpan = ForegroundColorSpan(
                    ResourcesCompat.getColor(context.resources, R.color.m, context.theme)
                )

                fun mainTextSpanSupplier(): ForegroundColorSpan = mainTextSpan

                // The main-text supplier is passed in two slots, so both of those slots get the
                // same span instance, and the split span goes in the middle one.
                binding.title.setSplitPlanText(
                    item.splitValues,
                    ::mainTextSpanSupplier,
                    ::splitSpanSupplier,
                    ::mainTextSpanSupplier,
                    false,
                )

                binding.progress.render(
                    item.splitValues,
                    WidgetTheme.SYSTEM.toRenderTheme(context),
                )

                // Set on every bind, in both directions, so a reused row does not keep the
                // subtitle state of the plan it showed before.
                binding.subtitle.isVisible = item.splitValues.overpaymentType is SplitPlanValues.OverpaymentType.Overpayment
            }
        }
    },
    { parent -> LayoutInflater.from(parent.context) },
)

/**
 * Header row: shows the item's title and subtitle and an icon chosen by product type. A tap on the
 * logo view calls onClose.
 */
internal fun headerDelegate(
    onClose: () -> Unit,
): AdapterDelegate<List<Any>> = DslViewBindingListAdapterDelegate<
    WidgetsDialogContent.CommonDialogItem.HeaderItem, Any, YpayItemWidgetsDialogHeaderBinding>(
    { inflater, parent ->
        YpayItemWidgetsDialogHeaderBinding.inflate(inflater, parent, false)
    },
    { item, _, _ ->
        item is WidgetsDialogContent.CommonDialogItem.HeaderItem
    },
    {
        bind {
            // A new listener is set on each bind, replacing the one from the row's previous item.
            binding.logoView.setOnClickListener { onClose() }
            binding.subtitleTextView.text = item.subtitle
            binding.titleTextView.text = item.title
            // The when is an expression with no else branch, so it covers every ProductType. A new
            // product type will not compile until it gets an icon here and in the header shimmer.
            binding.iconView.setImageResource(
                when (item.productType) {
                    WidgetsDialogContent.ProductType.CASHBACK -> InfoR.drawable.E
                    WidgetsDialogContent.ProductType.SPLIT -> InfoR.drawable.F
                }
            )
        }
    },
    { parent -> LayoutInflater.from(parent.context) },
)

/**
 * Benefit steps row: the steps view gets a title and a fixed list of steps, all taken from
 * resources and picked only by the item's product type.
 */
internal fun stepsDelegate(): AdapterDelegate<List<Any>> = DslViewBindingListAdapterDelegate<
    WidgetsDialogContent.CommonDialogItem.BenefitSteps, Any, YpayItemWidgetsDialogStepsBinding>(
    { inflater, parent ->
        YpayItemWidgetsDialogStepsBinding.inflate(inflater, parent, false)
    },
    { item, _, _ ->
        item is WidgetsDialogContent.CommonDialogItem.BenefitSteps
    },
    {
        bind {
            when (item.productType) {
                WidgetsDialogContent.ProductType.CASHBACK -> {
                    // Four steps each. CASHBACK and SPLIT use the same first, second and fourth
                    // icons; they differ in the third icon, in the title string and in every step
                    // string.
                    binding.steps.setSteps(
                        context.getString(InfoR.string.n),
                        listOf(
                            BenefitStepsView.BenefitStep(
                                InfoR.drawable.o,
                                context.getString(InfoR.string.j),
                            ),
                            BenefitStepsView.BenefitStep(
                                InfoR.drawable.r,
                                context.getString(InfoR.string.k),
                            ),
                            BenefitStepsView.BenefitStep(
                                InfoR.drawable.n,
                                context.getString(InfoR.string.l),
                            ),
                            BenefitStepsView.BenefitStep(
                                InfoR.drawable.q,
                                context.getString(InfoR.string.m),
                            ),
                        )
                    )
                }

                WidgetsDialogContent.ProductType.SPLIT -> {
                    binding.steps.setSteps(
                        context.getString(InfoR.string.y),
                        listOf(
                            BenefitStepsView.BenefitStep(
                                InfoR.drawable.o,
                                context.getString(InfoR.string.u),
                            ),
                            BenefitStepsView.BenefitStep(
                                InfoR.drawable.r,
                                context.getString(InfoR.string.v),
                            ),
                            BenefitStepsView.BenefitStep(
                                InfoR.drawable.p,
                                context.getString(InfoR.string.w),
                            ),
                            BenefitStepsView.BenefitStep(
                                InfoR.drawable.q,
                                context.getString(InfoR.string.x),
                            ),
                        )
                    )
                }

            }
        }
    },
    { parent -> LayoutInflater.from(parent.context) },
)

/**
 * Cashback values row: a fixed third text, plus up to two item values with a separator view
 * between them.
 */
internal fun cashbackDelegate(): AdapterDelegate<List<Any>> = DslViewBindingListAdapterDelegate<
    WidgetsDialogContent.CashbackDialogItem.CashBackValues, Any, YpayItemWidgetsDialogCashbackValuesBinding>(
    { inflater, parent ->
        YpayItemWidgetsDialogCashbackValuesBinding.inflate(inflater, parent, false)
    },
    { item, _, _ ->
        item is WidgetsDialogContent.CashbackDialogItem.CashBackValues
    },
    {
        bind {
            binding.thirdTextView.text = context.getString(InfoR.string.q)
            // Only the case where exactly one value is present hides anything: the absent value's
            // view and the separator go. When both or neither value is present, all of them stay
            // shown.
            binding.firstTextView.isVisible = true
            binding.secondTextView.isVisible = true
            binding.firstView.isVisible = true
            // Example: first is "" and second is "5%". Then the first text and the separator are
            // hidden and only "5%" shows. If both values are null, all three views stay visible.
            if (item.firstTextValue.isNullOrEmpty() && !item.secondTextValue.isNullOrEmpty()) {
                binding.firstTextView.isVisible = false
                binding.firstView.isVisible = false
            }
            if (!item.firstTextValue.isNullOrEmpty() && item.secondTextValue.isNullOrEmpty()) {
                binding.secondTextView.isVisible = false
                binding.firstView.isVisible = false
            }
            // Null values skip the write, so the view keeps its earlier text; an empty string is
            // written as is. The visibility checks above treat null and empty alike.
            item.secondTextValue?.let {
                binding.secondTextView.text = it
            }
            item.firstTextValue?.let {
                binding.firstTextView.text = it
            }
        }
    },
    { parent -> LayoutInflater.from(parent.context) },
)

/**
 * Credit limit row: colours the limit text with a credit-limit span and a main-text span, in the
 * same pattern as the split plan row.
 */
internal fun credlimDelegate(): AdapterDelegate<List<Any>> = DslViewBindingListAdapterDelegate<
    WidgetsDialogContent.SplitDialogItem.SplitCredlimValues, Any, YpayItemWidgetsDialogCredlimBinding>(
    { inflater, parent ->
        YpayItemWidgetsDialogCredlimBinding.inflate(inflater, parent, false)
    },
    { item, _, _ ->
        item is WidgetsDialogContent.SplitDialogItem.SplitCredlimValues
    },
    {
        bind {
            // Failures in the colour lookups or in setCreditLimitText are swallowed, so the text
            // view may keep its text from an earlier bind.
            runCatching {
                val credLimSpan = ForegroundColorSpan(
                    ResourcesCompat.getColor(context.resources, R.color.c, context.theme)
                )
                val mainTextSpan = ForegroundColorSpan(
                    ResourcesCompat.getColor(context.resources, R.color.m, context.theme)
                )

                fun mainTextSpanSupplier(): ForegroundColorSpan = mainTextSpan

                fun credLimSpanSupplier(): ForegroundColorSpan = credLimSpan

                // As in the split row, the one main-text span goes in the first and third slots
                // and the credit-limit span in the middle.
                binding.limitTextView.setCreditLimitText(
                    item.creditLimitValues,
                    ::mainTextSpanSupplier,
                    ::credLimSpanSupplier,
                    ::mainTextSpanSupplier,
                    false,
                )
            }
        }
    },
    { parent -> LayoutInflater.from(parent.context) },
)

/**
 * Placeholder header shown while loading: its first image closes the dialog, and its second image
 * gets the same product icon as the real header.
 */
internal fun headerShimmerDelegate(
    onClose: () -> Unit,
): AdapterDelegate<List<Any>> = DslViewBindingListAdapterDelegate<
    WidgetsDialogContent.CommonDialogItem.HeaderShimmer, Any, YpayItemWidgetsDialogHeaderShimmerBinding>(
    { inflater, parent ->
        YpayItemWidgetsDialogHeaderShimmerBinding.inflate(inflater, parent, false)
    },
    { item, _, _ ->
        item is WidgetsDialogContent.CommonDialogItem.HeaderShimmer
    },
    {
        bind {
            binding.firstImageView.setOnClickListener { onClose() }
            binding.secondImageView.setImageResource(
                when (item.productType) {
                    WidgetsDialogContent.ProductType.CASHBACK -> InfoR.drawable.E
                    WidgetsDialogContent.ProductType.SPLIT -> InfoR.drawable.F
                }
            )
            // Written as a boolean on every bind, so the placeholder shows for CASHBACK and hides
            // for SPLIT even in a reused row.
            binding.placeholderView.isVisible =
                item.productType == WidgetsDialogContent.ProductType.CASHBACK
        }
    },
    { parent -> LayoutInflater.from(parent.context) },
)

/**
 * Loading placeholder for a content row, made as tall as the product's dimension resource.
 */
internal fun itemShimmerDelegate(): AdapterDelegate<List<Any>> = DslViewBindingListAdapterDelegate<
    WidgetsDialogContent.CommonDialogItem.ItemShimmer, Any, YpayItemWidgetsDialogItemShimmerBinding>(
    { inflater, parent ->
        YpayItemWidgetsDialogItemShimmerBinding.inflate(inflater, parent, false)
    },
    { item, _, _ ->
        item is WidgetsDialogContent.CommonDialogItem.ItemShimmer
    },
    {
        bind {
            // getDimension returns pixels as a Float; toInt cuts off the fraction, so 120.6 px
            // becomes a height of 120.
            val contentHeight = binding.root.resources.getDimension(
                when (item.productType) {
                    WidgetsDialogContent.ProductType.CASHBACK -> InfoR.dimen.q
                    WidgetsDialogContent.ProductType.SPLIT -> InfoR.dimen.r
                }
            ).toInt()
            // The height is written on each bind, so a reused row switches to the height of its
            // new product type.
            binding.content.updateLayoutParams<ViewGroup.LayoutParams> {
                height = contentHeight
            }
        }
    },
    { parent -> LayoutInflater.from(parent.context) },
)
