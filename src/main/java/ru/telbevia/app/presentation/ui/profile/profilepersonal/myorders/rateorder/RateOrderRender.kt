/*
 * Helpers that draw a RateOrderState onto the rate-order screen and run timed messages that hide
 * after MESSAGE_SHOW_TIME_MS.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.rateorder

import kotlinx.coroutines.delay
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.databinding.FragmentRateOrderBinding
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show

private const val MESSAGE_SHOW_TIME_MS = 3000L

@Suppress("UNUSED_PARAMETER")
internal fun RateOrderState?.renderState(binding: FragmentRateOrderBinding, fragment: RateOrderFragment) {
    // A null state leaves the screen untouched.
    val state = this ?: return
    binding.froProgress.root.setVisibleOrGone(state.isLoading)
    @Suppress("UNCHECKED_CAST")
    (binding.froRV.adapter as? AsyncListDifferDelegationAdapter<Diffable<*>>)?.submitList(state.products)
}

internal suspend fun FragmentRateOrderBinding.showCopiedAnimation() {
    froViewCopied.show()
    // If the calling coroutine is cancelled during this 3000 ms wait, the hide on the next line
    // does not run.
    delay(MESSAGE_SHOW_TIME_MS)
    froViewCopied.hideGone()
}

internal suspend fun FragmentRateOrderBinding.showErrorAnimation() {
    // Only hides the hint after the wait. Showing it is left to the caller.
    delay(MESSAGE_SHOW_TIME_MS)
    froHint.root.hideGone()
}
