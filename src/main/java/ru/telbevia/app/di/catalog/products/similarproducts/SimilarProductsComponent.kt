/*
 * Declares the Dagger graph that injects SimilarProductsFragment. Its builder takes a Router, an
 * id and a nullable articul as bound instances, which SimilarProductsModule's providers can then
 * request.
 */
package ru.telbevia.app.di.catalog.products.similarproducts

import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Component
import ru.telbevia.app.presentation.ui.catalog.product.nested.similarproducts.SimilarProductsFragment

@Component(modules = [SimilarProductsModule::class])
interface SimilarProductsComponent {
    fun inject(frag: SimilarProductsFragment)

    @Component.Builder
    interface Builder {
        fun setRouter(@BindsInstance router: Router): Builder

        fun setId(@BindsInstance id: String): Builder

        // The nullable parameter type lets a caller pass null when there is no articul.
        fun setArticul(@BindsInstance articul: String?): Builder

        fun build(): SimilarProductsComponent
    }
}
