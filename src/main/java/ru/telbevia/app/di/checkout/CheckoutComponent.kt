/*
 * Declares the checkout fragment's component, created by a Factory from a Router; inject receives
 * the CheckoutFragment.
 */
package ru.telbevia.app.di.checkout

import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.checkout.CheckoutFragment

interface CheckoutComponent {

    fun inject(fragment: CheckoutFragment)

    interface Factory {
        fun create(
            router: Router,
        ) : CheckoutComponent
    }

}
