/*
 * Quantity stepper whose plus and minus buttons move quantity by one within
 * minQuantity..maxQuantity, reporting each new value to onChangeListener.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telbevia.app.databinding.ItemServiceCounterBinding
import ru.telbevia.core_ui.inflater

class ServiceCounterView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attributeSet, defStyleAttr) {

    private val binding = ItemServiceCounterBinding.inflate(context.inflater(), this)

    var onChangeListener: ((quantity: Int) -> Unit)? = null

    /**
     * Starts at 1 and changes only through the buttons, since the setter is private.
     */
    var quantity: Int = 1
        private set

    private var maxQuantity: Int = Int.MAX_VALUE
    private var minQuantity: Int = 1

    private var changed = false

    init {
        binding.plusButton.setOnClickListener {
            // Checking the bound before each step keeps quantity between 1 and Int.MAX_VALUE, so
            // ++ never overflows.
            if (quantity < maxQuantity) {
                changeQuantity(true)
            }
        }
        binding.minusButton.setOnClickListener {
            if (quantity > minQuantity) {
                changeQuantity(false)
            }
        }
    }

    private fun changeQuantity(plus: Boolean) {
        if (plus) quantity++ else quantity--
        onChangeListener?.invoke(quantity)
        changed = true
    }
}
