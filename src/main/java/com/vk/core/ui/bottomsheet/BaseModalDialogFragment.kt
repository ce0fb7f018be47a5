/*
 * Wraps an AppCompat dialog fragment so that each showing and its dismissal are reported to an
 * optional tracking delegate, and a theme-change observer is registered only while the dialog is
 * shown. Both FragmentManager overloads of show skip everything when the manager's state is
 * already saved; otherwise they show, clear the dismissed flag, report onShown and register the
 * observer. The three dismissal paths all go through notifyDismissed. It uses the flag so that the
 * delegate and the listener removal run once per showing, even when several of those paths fire
 * for the same close.
 */
package com.vk.core.ui.bottomsheet

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.vk.palette.VkThemeHelperBase
import com.vk.palette.VkThemeHelperBridge

abstract class BaseModalDialogFragment : AppCompatDialogFragment() {

    protected var trackingEventDelegate: TrackingEventDelegate? = null
    /**
     * Reset to false on each show and set to true by the first dismissal path, so later dismissal
     * calls for the same showing do nothing.
     */
    private var dismissed = false
    private val themeChangedObserver = VkThemeHelperBridge.OnThemeChangedObserver {
        onThemeChanged()
    }

    /**
     * Throws, so only the FragmentManager overloads, which do the tracking and listener
     * registration, can show this dialog.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int = throw NotImplementedError()

    override fun showNow(manager: FragmentManager, tag: String?) {
        // Committing a fragment transaction after state is saved throws, so the call is skipped
        // and no onShown is reported.
        if (!manager.isStateSaved) {
            super.showNow(manager, tag)
            dismissed = false
            trackingEventDelegate?.onShown()
            VkThemeHelperBase.addThemeChangedListener(themeChangedObserver)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!manager.isStateSaved) {
            super.show(manager, tag)
            dismissed = false
            trackingEventDelegate?.onShown()
            VkThemeHelperBase.addThemeChangedListener(themeChangedObserver)
        }
    }

    override fun dismiss() {
        super.dismiss()
        notifyDismissed()
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        notifyDismissed()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        notifyDismissed()
    }

    /**
     * Runs only between a show and its first dismissal, while the observer is registered.
     */
    protected open fun onThemeChanged() {}

    private fun notifyDismissed() {
        if (!dismissed) {
            dismissed = true
            trackingEventDelegate?.onDismissed()
            VkThemeHelperBase.removeThemeChangedListener(themeChangedObserver)
        }
    }

    interface TrackingEventDelegate {
        /**
         * Calls after bottom sheet shown.
         */
        fun onShown()

        /**
         * Calls after bottom sheet dismissed. It will be called when user has closed bottom sheet,
         * or has performed action
         */
        fun onDismissed()
    }

}
