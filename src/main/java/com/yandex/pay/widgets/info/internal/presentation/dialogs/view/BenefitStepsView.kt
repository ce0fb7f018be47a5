/*
 * Shows a title and a horizontal RecyclerView whose adapter interleaves step views with separator
 * views. setSteps() replaces the title and the whole step list, then refreshes every row. The
 * adapter derives its row count, view types and step indexes from the list alone, so the step list
 * is the only state to keep in sync.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.yandex.pay.widgets.info.databinding.YpayViewWidgetsBenefitStepItemBinding
import com.yandex.pay.widgets.info.databinding.YpayViewWidgetsBenefitStepSeparatorBinding
import com.yandex.pay.widgets.info.databinding.YpayViewWidgetsBenefitStepsBinding

/**
 * A titled list of benefit steps, each an icon with a text, with a separator between two steps.
 */
internal class BenefitStepsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    data class BenefitStep(
        @DrawableRes val iconRes: Int,
        val text: String,
    )

    /**
     * The two-argument binding inflate adds the layout's views straight into this LinearLayout
     * rather than into a separate container.
     */
    private val binding = YpayViewWidgetsBenefitStepsBinding.inflate(LayoutInflater.from(context), this)

    private val stepsAdapter = StepsAdapter()

    init {
        orientation = VERTICAL
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = stepsAdapter
    }

    fun setSteps(title: String, steps: List<BenefitStep>) {
        binding.title.text = title
        stepsAdapter.steps = steps
        // Every row is rebound, because a new step count also moves which positions hold
        // separators.
        stepsAdapter.notifyDataSetChanged()
    }

    private class StepHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Even positions are steps and odd positions the separators between them.
     */
    private class StepsAdapter : RecyclerView.Adapter<StepHolder>() {

        var steps: List<BenefitStep> = emptyList()

        /**
         * n steps need n - 1 separators: 3 steps give 5 rows, with steps at 0, 2 and 4 and
         * separators at 1 and 3. An empty list gives 0 instead of -1.
         */
        override fun getItemCount(): Int = if (steps.isEmpty()) 0 else steps.size * 2 - 1

        /**
         * View type 0 marks a step and 1 a separator, matching the even and odd positions.
         */
        override fun getItemViewType(position: Int): Int = position % 2

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepHolder {
            val inflater = LayoutInflater.from(parent.context)
            return StepHolder(
                if (viewType == 0) {
                    YpayViewWidgetsBenefitStepItemBinding.inflate(inflater, parent, false)
                } else {
                    YpayViewWidgetsBenefitStepSeparatorBinding.inflate(inflater, parent, false)
                }
            )
        }

        override fun onBindViewHolder(holder: StepHolder, position: Int) {
            // Separator holders have nothing to bind, so they return here.
            val itemBinding = holder.binding as? YpayViewWidgetsBenefitStepItemBinding ?: return
            // Step rows sit at even positions, so position / 2 gives the step index: position 4
            // shows steps[2].
            val step = steps[position / 2]
            itemBinding.icon.setImageResource(step.iconRes)
            itemBinding.title.text = step.text
        }
    }
}
