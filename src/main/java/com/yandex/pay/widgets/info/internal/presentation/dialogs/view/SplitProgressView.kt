/*
 * Draws a split plan as a horizontal row of SplitProgressItemView cells. Up to four payments each
 * get a cell, and the cells are laid out by a Flow as a spread-inside chain. More than four
 * payments get two cells, the first payment and a summary of the rest, which are placed directly
 * with a ConstraintSet instead of the Flow. Each render first removes the previous cells and
 * clears the Flow's references. A render with the same plan and theme as the last one is skipped.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.constraintlayout.widget.ConstraintSet.WRAP_CONTENT
import com.yandex.pay.widgets.info.R
import com.yandex.pay.widgets.info.internal.domain.model.RenderTheme
import com.yandex.pay.widgets.info.internal.domain.model.SplitColorPalette
import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues
import java.util.Currency
import java.util.Locale

internal class SplitProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two palettes are fixed sets of colour resources. paletteFor picks one for each
     * RenderTheme value.
     */
    private companion object {
        private val lightPalette = SplitColorPalette(
            R.color.ypay_split_payment_light,
            R.color.ypay_split_main_text_light,
            R.color.ypay_split_info_text_light
        )

        private val darkPalette = SplitColorPalette(
            R.color.ypay_split_payment_dark,
            R.color.ypay_split_main_text_dark,
            R.color.ypay_split_info_text_dark
        )

        private fun paletteFor(theme: RenderTheme): SplitColorPalette =
            when (theme) {
                RenderTheme.LIGHT -> lightPalette
                RenderTheme.DARK -> darkPalette
            }
    }

    /**
     * These hold the last plan and theme that were rendered. render compares them with == to skip
     * redrawing.
     */
    private var lastSplitPlan: SplitPlanValues? = null
    private var lastTheme: RenderTheme? = null

    /**
     * The layout needs its own id, because connectItems attaches the children to the parent's id.
     */
    init {
        if (id == View.NO_ID) {
            id = generateViewId()
        }
    }

    /**
     * The gap is used both as the Flow's horizontal gap and as the start margin between the head
     * and tail cells. It has to be initialised before flow, which reads it.
     */
    private val gap = context.resources.getDimensionPixelSize(com.yandex.pay.core.typography.R.dimen.ypay_items_gap)

    private val flow = Flow(context).apply {
        id = generateViewId()
        setHorizontalGap(gap)
        setOrientation(Flow.HORIZONTAL)
        setHorizontalStyle(Flow.CHAIN_SPREAD_INSIDE)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    /**
     * These are the cells that are currently attached. Each render removes them before it builds
     * new ones.
     */
    private var itemViews = emptyList<SplitProgressItemView>()

    /**
     * This block runs after the flow initialiser, so the Flow already exists when it is added.
     */
    init {
        addView(flow)
    }

    /**
     * Prices use the JVM default locale. Every cell gets a generated id so that ConstraintSet and
     * the Flow can refer to it.
     */
    private fun createItemView(currency: Currency): SplitProgressItemView {
        val locale = Locale.getDefault()
        return SplitProgressItemView(context, currency, locale).apply {
            id = generateViewId()
        }
    }

    /**
     * The first cell is pinned to the top and start, wraps its width, and has a height of 0, so it
     * follows its constraints. The last cell takes the remaining width up to the parent's end, one
     * gap after the first cell, and lines up with its top. The cells are added before applyTo
     * because the set is only applied to children that are present.
     */
    private fun connectItems(first: SplitProgressItemView, last: SplitProgressItemView) {
        val cs = ConstraintSet()
        cs.clone(this)
        cs.constrainHeight(first.id, 0)
        cs.constrainWidth(first.id, WRAP_CONTENT)
        cs.connect(first.id, START, id, START)
        cs.connect(first.id, TOP, id, TOP)
        cs.constrainHeight(last.id, WRAP_CONTENT)
        cs.constrainWidth(last.id, 0)
        cs.setMargin(last.id, START, gap)
        cs.connect(last.id, START, first.id, END)
        cs.connect(last.id, TOP, first.id, TOP)
        cs.connect(last.id, END, id, END)
        addView(first)
        addView(last)
        cs.applyTo(this)
    }

    /**
     * The Flow's references are cleared so it no longer arranges removed cells. The first cell
     * shows payment 0 with the promo flag. The second gets the whole list and summarises the
     * payments after the first.
     */
    private fun renderHeadTail(splitPlanValues: SplitPlanValues, currency: Currency, theme: RenderTheme) {
        itemViews.forEach { removeView(it) }
        flow.referencedIds = intArrayOf()
        val firstView = createItemView(currency)
        val secondView = createItemView(currency)
        val newItemViews = listOf(firstView, secondView)
        val colorValues = paletteFor(theme)
        firstView.bindPayment(splitPlanValues.planPayments[0], colorValues, true, splitPlanValues.isPromo)
        secondView.bindPayments(splitPlanValues.planPayments, colorValues)
        itemViews = newItemViews
        connectItems(firstView, secondView)
        requestLayout()
    }

    /**
     * The promo flag is passed as false here, so even the first cell uses the regular divider. The
     * Flow gets the cell ids only after the constraints are applied, and it then chains them
     * horizontally.
     */
    private fun renderAllPayments(splitPlanValues: SplitPlanValues, currency: Currency, theme: RenderTheme) {
        itemViews.forEach { removeView(it) }
        flow.referencedIds = intArrayOf()
        val colorValues = paletteFor(theme)
        val cs = ConstraintSet()
        cs.clone(this)
        val newItemViews = splitPlanValues.planPayments.map {
            createItemView(currency)
        }
        itemViews = newItemViews
        newItemViews.forEachIndexed { i, view ->
            cs.constrainDefaultHeight(view.id, ConstraintSet.MATCH_CONSTRAINT_WRAP)
            cs.constrainDefaultWidth(view.id, 0)
            addView(view)
            view.bindPayment(splitPlanValues.planPayments[i], colorValues, i == 0, false)
        }
        cs.applyTo(this)
        flow.setReferencedIds(itemViews.map { it.id }.toIntArray())
        requestLayout()
    }

    /**
     * Currency.getInstance throws IllegalArgumentException when the code name is not an ISO 4217
     * currency.
     */
    fun render(splitPlan: SplitPlanValues, theme: RenderTheme) {
        if (lastSplitPlan == splitPlan && theme == lastTheme) return
        val currency: Currency = Currency.getInstance(splitPlan.splitCurrencyCode.name)
        // More than four payments: the first one plus a summary of the rest.
        if (splitPlan.planPayments.size > 4) {
            renderHeadTail(splitPlan, currency, theme)
        } else {
            // Four or fewer payments each get a cell. For example, 3 payments makes three cells,
            // while 6 payments makes two cells: the first payment and "5 remaining".
            renderAllPayments(splitPlan, currency, theme)
        }
        lastSplitPlan = splitPlan
        lastTheme = theme
    }
}
