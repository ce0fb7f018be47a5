/*
 * Compact FrameLayout that renders a PlusCardStateView through an inflated view binding. setState
 * passes the logo URL and network drawable to the icon. It then applies the layout for the card's
 * state and stores the state it applied. Only the Error state has a layout; any other state
 * throws. Construction applies the empty state, so the view is filled before its first update.
 */
package com.yandex.pay.core.widgets.plus.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getDrawableCompat
import com.yandex.pay.core.design.extensions.loadImageWithError
import com.yandex.pay.core.strings.R as StringsR
import com.yandex.pay.core.widgets.databinding.YpayViewPlusCardSmallBinding
import kotlin.NoWhenBranchMatchedException

internal class SmallPlusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    private var state: PlusCardStateView? = null
    private val binding: YpayViewPlusCardSmallBinding =
        YpayViewPlusCardSmallBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Runs after binding is inflated because property initializers and init blocks execute in
     * declaration order; moving this above binding would use an uninitialized binding.
     */
    init {
        setState(PlusCardStateView.empty)
    }

    fun setState(state: PlusCardStateView) {
        binding.icon.loadImageWithError(
            state.info.logoUrl,
            state.info.cardNetworkImageRes
        )

        // A State that is not Error throws NoWhenBranchMatchedException, so each new State subtype
        // needs its own branch here.
        when (state.info.state) {
            is PlusCardInfo.State.Error -> showErrorState()
            else -> throw NoWhenBranchMatchedException()
        }

        // Stored only after the layout is applied, so a throwing state leaves the previous value
        // in place.
        this.state = state
    }

    private fun showErrorState() = with(binding) {
        divider.background = context.getDrawableCompat(R.drawable.plus_card_error_background)
        cashbackBadge.visibility = View.GONE

        container.visibility = View.VISIBLE
        title.text = context.getString(StringsR.string.plus_card_error_title)
        val tintColor = context.getColor(R.color.plus_card_error)
        title.setTextColor(tintColor)
        title.visibility = View.VISIBLE
        // getDrawableCompat may return null; the title then gets no end drawable.
        val icon = context.getDrawableCompat(R.drawable.plus_card_error_icon)?.apply {
            DrawableCompat.setTint(this, tintColor)
        }
        title.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)

        shimmerLayout.visibility = View.GONE
    }
}
