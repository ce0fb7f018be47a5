/*
 * Renders a row of four notification filter chips (all, orders, appeals, promo) from presenter
 * state and sends chip taps back to the presenter as a selector value. connect must run first: it
 * stores the binding and attaches the click listeners, after which renderNotificationListState
 * restyles and relabels each chip from the state. Both paths go through forView, so any call made
 * before connect, or after the binding has been garbage-collected, does nothing instead of
 * failing.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.notifications.views

import java.lang.ref.WeakReference
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemNotificationsSelectorBinding
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.notification.NotificationsListContract
import ru.telbevia.app.presentation.utills.extension.orZeroInt

class ProfileNotificationsSelectorView: NotificationsListContract.View {

    /**
     * Held weakly so this object does not keep the inflated views alive; it starts empty, so a
     * render that arrives before connect is dropped.
     */
    private var bindingRef: WeakReference<ItemNotificationsSelectorBinding?> = WeakReference(null)
    /**
     * Runs body with the binding as receiver only while the reference still resolves.
     */
    private fun forView(body: ItemNotificationsSelectorBinding.() -> Unit) {
        bindingRef.get()?.body()
    }

    override fun renderNotificationListState(state: NotificationsListContract.State) {
        forView {
            val resources = root.resources

            // Only the chip whose selector equals state.selection gets the filled background;
            // every other chip gets the stroke-only one.
            val color =
                if (state.selection == NotificationsListContract.Selector.ALL) {
                    R.drawable.bg_rounded_gray_32
                } else {
                    R.drawable.bg_rounded_gray_32_stroke
                }

            selectorAll.setBackgroundResource(color)
            // A selector with no entry in the counter map gives null from the lookup, which passes
            // through orZeroInt before it is formatted into the label.
            selectorAll.text = resources.getString(
                R.string.selector_all,
                state.counter[NotificationsListContract.Selector.ALL].orZeroInt()
            )

            val color2 =
                if (state.selection == NotificationsListContract.Selector.ORDERS) {
                    R.drawable.bg_rounded_gray_32
                } else {
                    R.drawable.bg_rounded_gray_32_stroke
                }

            selectorOrders.setBackgroundResource(color2)
            selectorOrders.text = resources.getString(
                R.string.selector_orders,
                state.counter[NotificationsListContract.Selector.ORDERS].orZeroInt()
            )

            val color3 =
                if (state.selection == NotificationsListContract.Selector.APPEALS) {
                    R.drawable.bg_rounded_gray_32
                } else {
                    R.drawable.bg_rounded_gray_32_stroke
                }

            selectorAppeal.setBackgroundResource(color3)
            selectorAppeal.text = resources.getString(
                R.string.selector_appeals,
                state.counter[NotificationsListContract.Selector.APPEALS].orZeroInt()
            )

            val color4 =
                if (state.selection == NotificationsListContract.Selector.PROMO) {
                    R.drawable.bg_rounded_gray_32
                } else {
                    R.drawable.bg_rounded_gray_32_stroke
                }

            selectorPromo.setBackgroundResource(color4)
            selectorPromo.text = resources.getString(
                R.string.selector_promo,
                state.counter[NotificationsListContract.Selector.PROMO].orZeroInt()
            )
        }
    }

    fun connect(binding: ItemNotificationsSelectorBinding, presenter: NotificationsListContract.Presenter) {
        // Replaces any earlier binding, so later renders go only to the most recently connected
        // views.
        bindingRef = WeakReference(binding)
        forView {
            // The listeners capture the presenter strongly for as long as these views exist; each
            // one only reports its selector, and no visual change happens here.
            selectorAll.setOnClickListener {
                presenter.selectFilter(NotificationsListContract.Selector.ALL)
            }
            selectorOrders.setOnClickListener {
                presenter.selectFilter(NotificationsListContract.Selector.ORDERS)
            }
            selectorAppeal.setOnClickListener {
                presenter.selectFilter(NotificationsListContract.Selector.APPEALS)
            }
            selectorPromo.setOnClickListener {
                presenter.selectFilter(NotificationsListContract.Selector.PROMO)
            }
        }
    }

}
