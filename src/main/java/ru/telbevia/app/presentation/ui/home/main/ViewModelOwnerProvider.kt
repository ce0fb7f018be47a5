/*
 * Returns the same fragment on every call, for use as an owner producer.
 */
package ru.telbevia.app.presentation.ui.home.main

import androidx.fragment.app.Fragment

class ViewModelOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
