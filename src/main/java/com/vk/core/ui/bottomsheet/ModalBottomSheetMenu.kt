/*
 * Builds and shows a bottom-sheet menu from the action list that a subclass supplies. createMenu
 * gets an adapter from createAdapter, stores it and fills it through refreshItems. It then builds
 * and shows a ModalBottomSheet whose show and dismiss listeners forward to the onShown and
 * onDismissed hooks. Tapping a row calls onActionClick and then closes the sheet after the
 * platform's short animation time. The sheet reference is cleared when the sheet closes, but the
 * adapter is kept, so refreshItems can still repopulate it. Items flagged for onboarding pass
 * their icon view to performOnboarding.
 */
package com.vk.core.ui.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import com.vk.core.extensions.prepareIconView
import com.vk.core.extensions.prepareOnboardingView
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.runAfterDelay
import com.vk.core.ui.R
import com.vk.core.ui.adapter.Binder
import com.vk.core.ui.adapter.ModalAdapter
import com.vk.core.ui.adapter.ViewReferrer
import com.vk.core.ui.bottomsheet.BaseModalDialogFragment.TrackingEventDelegate
import com.vk.core.ui.bottomsheet.contract.ModalDialogInterface
import com.vk.core.ui.ext.findChildView

/**
 *
 * You must call [createMenu] after construct class.
 *
 * @param tracker Trace all events
 */
abstract class ModalBottomSheetMenu(
    open val tracker: TrackingEventDelegate? = null
) {

    /**
     * Null before createMenu and after the sheet is dismissed, either through dismiss or through
     * the sheet's dismiss listener.
     */
    private var bottomSheet: ModalBottomSheet? = null

    /**
     * Set only by createMenu; until then refreshItems has nothing to update.
     */
    private var adapter: ModalAdapter<MenuBottomSheetAction>? = null

    /**
     * Read on every refreshItems call, so a subclass can return a changed list and call
     * refreshItems to redraw the rows.
     */
    abstract val items: List<MenuBottomSheetAction>

    /**
     * Called if bottom sheet menu shown
     */
    open fun onShown() {}

    /**
     * Called if bottom sheet menu dismissed
     */
    protected open fun onDismissed() {}

    /**
     * Called if user clicked menu action
     */
    abstract fun onActionClick(context: Context, item: MenuBottomSheetAction)

    /**
     * Called if need performing onboarding hint near action view
     */
    open fun performOnboarding(view: View) {}

    /**
     * Create and show bottom sheet menu
     *
     * @param context Context
     * @param tag Fragment tag
     * @param iconColor Icon color
     * @param textColor Text color
     * @param themeId Bottom sheet theme
     */
    fun createMenu(
        context: Context,
        tag: String,
        @ColorInt iconColor: Int = context.resolveColor(R.attr.menuIconColor),
        @ColorInt textColor: Int = context.resolveColor(R.attr.menuTextColor),
        themeId: Int = 0
    ): ModalBottomSheet {
        val adapter = createAdapter(
            context,
            { view, item ->
                onActionClick(view.context, item)
                // Dismissal is posted on the row view with a delay of the platform's short
                // animation time in milliseconds, so onActionClick runs while the sheet is still
                // open. It calls this class's dismiss, which does nothing if the sheet has already
                // closed and the reference is null.
                view.postDelayed({ dismiss() }, context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
            },
            { onboardingShowView ->
                performOnboarding(onboardingShowView)
            },
            iconColor,
            textColor
        )
        this.adapter = adapter

        // Fills the adapter before the sheet is built, so the sheet opens with its rows.
        refreshItems()
        val sheet = ModalBottomSheet.Builder(context, tracker)
            .setDismissListener { onMenuDismissed() }
            .apply {
                // A themeId of 0 means the builder's default theme is kept.
                if (themeId != 0) {
                    setThemeId(themeId)
                }
            }
            .setAdapter(adapter, true)
            .setShowListener(
                object : ModalDialogInterface.OnShowListener {
                    override fun onShow(bottomSheet: ModalBottomSheet) {
                        onShown()
                    }
                }
            )
            .show(tag)

        // Stored only after show returns; the dismiss listener and dismiss both clear it again.
        bottomSheet = sheet
        return sheet
    }

    /**
     * Clears the reference before the hook runs, so a dismiss call from inside onDismissed does
     * nothing.
     */
    private fun onMenuDismissed() {
        bottomSheet = null
        onDismissed()
    }

    fun dismiss() {
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    protected fun refreshItems() {
        adapter?.setItems(items)
    }

    companion object {
        fun createAdapter(
            context: Context,
            onAction: (View, MenuBottomSheetAction) -> Unit,
            onOnboarding: ((View) -> Unit)?,
            @ColorInt iconColor: Int,
            @ColorInt textColor: Int
        ): ModalAdapter<MenuBottomSheetAction> {
            // Resolved once per adapter from the theme attribute and shared by every row.
            val highlightedColor = context.resolveColor(R.attr.menuHighlightedColor)
            return ModalAdapter.Builder<MenuBottomSheetAction>()
                .setLayout(
                    R.layout.menu_bottom_sheet_item,
                    LayoutInflater.from(context)
                )
                .setBinder(object : Binder<MenuBottomSheetAction>() {

                    // Runs once per row view. It sets the base text colour, prepares the icon and
                    // onboarding views, and registers them so bind can fetch them by id.
                    override fun createViewReferrer(itemView: View): ViewReferrer {
                        val viewReferrer = ViewReferrer()
                        val textView = itemView.findChildView(R.id.menu_item_title) as TextView
                        textView.setTextColor(textColor)
                        val imageView = itemView.findChildView(R.id.menu_item_icon) as ImageView
                        imageView.prepareIconView()
                        val onboardingView = itemView.findChildView(R.id.menu_item_onboarding)
                        onboardingView.prepareOnboardingView()
                        viewReferrer.addViews(
                            arrayOf<View>(
                                textView,
                                imageView,
                                onboardingView
                            )
                        )
                        return viewReferrer
                    }

                    override fun bind(viewReferrer: ViewReferrer, item: MenuBottomSheetAction, position: Int) {
                        val textView = viewReferrer.getView<TextView>(R.id.menu_item_title)
                        textView.text = item.getName(context)
                        // The highlight colour goes to the text only for items without an icon. A
                        // highlighted item with an icon gets a tinted icon and plain text. The
                        // colour is set in both branches so that a reused row view does not keep
                        // the previous item's colour.
                        if (item.iconResId == 0 && item.isHighlighted) {
                            textView.setTextColor(highlightedColor)
                        } else {
                            textView.setTextColor(textColor)
                        }
                        val iconView = viewReferrer.getView<ImageView>(R.id.menu_item_icon)
                        iconView.setImageResource(item.iconResId)
                        if (item.isHighlighted) {
                            iconView.setColorFilter(highlightedColor)
                        } else {
                            iconView.setColorFilter(iconColor)
                        }
                        // Scheduled on every bind of a flagged item with the icon as anchor;
                        // nothing happens when onOnboarding is null.
                        if (item.isShowOnboarding) {
                            iconView.runAfterDelay { onOnboarding?.invoke(iconView) }
                        }
                    }

                })
                .setClickListener(object : ModalAdapter.ClickListener<MenuBottomSheetAction> {
                    // In createMenu, onAction calls onActionClick and then schedules the delayed
                    // dismissal.
                    override fun onClick(view: View, modalItem: MenuBottomSheetAction, position: Int) {
                        onAction(view, modalItem)
                    }
                })
                .build()
        }
    }
}
