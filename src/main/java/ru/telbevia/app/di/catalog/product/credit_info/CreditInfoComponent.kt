/*
 * Builder chains a router and a non-null credit id, and build() returns the component that injects
 * a CreditInfoBS.
 */
package ru.telbevia.app.di.catalog.product.credit_info

import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.catalog.product.nested.credit.CreditInfoBS

interface CreditInfoComponent {
    interface Builder {
        fun setRouter(router: Router): Builder

        fun setCreditId(creditId: String): Builder

        fun build(): CreditInfoComponent
    }

    fun inject(frag: CreditInfoBS)
}
