/*
 * Keeps focus on the last view that gained it. Registered views record themselves when they gain
 * focus, and the recorded view asks for focus back after losing it. init just runs the subclass
 * hook initViews.
 */
package ru.telbevia.app.presentation.ui.profile.auth.base

import android.view.View

import ru.telbevia.app.presentation.global.base.BaseFragment

abstract class AuthBaseFragment : BaseFragment(), View.OnFocusChangeListener {
    private var focusedView: View? = null

    open fun initViews() = Unit

    override fun init() = initViews()

    private fun restoreFocus(fragment: AuthBaseFragment) {
        fragment.focusedView?.requestFocus()
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            focusedView = v
        } else {
            // The last focused view takes its focus back once it loses it
            if (v === focusedView) {
                // Posted so the request runs after the current focus change has finished.
                focusedView?.post { restoreFocus(this) }
            }
        }
    }
}
