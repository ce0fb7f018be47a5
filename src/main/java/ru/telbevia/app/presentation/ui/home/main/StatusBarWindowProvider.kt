/*
 * Yields the host activity's window, or null when the fragment has no activity.
 */
package ru.telbevia.app.presentation.ui.home.main

import android.view.Window

class StatusBarWindowProvider(private val fragment: MainFragment) : () -> Window? {
    override fun invoke(): Window? = fragment.activity?.window
}
