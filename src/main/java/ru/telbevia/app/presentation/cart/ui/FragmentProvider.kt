/*
 * Returns, on every call, the Fragment instance given at construction.
 */
package ru.telbevia.app.presentation.cart.ui

import androidx.fragment.app.Fragment

private class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
