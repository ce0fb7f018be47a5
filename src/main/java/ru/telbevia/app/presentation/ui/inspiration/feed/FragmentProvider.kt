/*
 * A function value that returns the same wrapped Fragment on every call.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
