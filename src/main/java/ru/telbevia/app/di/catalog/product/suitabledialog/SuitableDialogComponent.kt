/*
 * This Builder takes no router, unlike every other product component here. It takes only a
 * nullable page type, the host fragment and a nullable product, and build() returns the component
 * that injects a SuitableDialogBS.
 */
package ru.telbevia.app.di.catalog.product.suitabledialog

import androidx.fragment.app.Fragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.suitabledialog.SuitableDialogBS
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product

interface SuitableDialogComponent {
    interface Builder {
        fun setPageType(pageType: PageType?): Builder

        fun setFragment(frag: Fragment): Builder

        fun setProduct(product: Product?): Builder

        fun build(): SuitableDialogComponent
    }

    fun inject(frag: SuitableDialogBS)
}
