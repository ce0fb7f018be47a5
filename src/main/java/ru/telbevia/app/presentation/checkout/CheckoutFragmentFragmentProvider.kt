/*
 * Returns the Fragment passed at construction on every invocation, as a () -> Fragment.
 */
package ru.telbevia.app.presentation.checkout

import androidx.fragment.app.Fragment

class CheckoutFragmentFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override operator fun invoke(): Fragment {
    			return fragment
    		}
}
