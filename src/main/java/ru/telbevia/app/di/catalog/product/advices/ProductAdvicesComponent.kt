/*
 * Builder-made subcomponent that injects the product advices fragment with a Router, the product
 * articul and id, and an optional recommendation type, plus ProductAdvicesModule's bindings.
 */
package ru.telbevia.app.di.catalog.product.advices

import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.presentation.ui.catalog.product.nested.advices.ProductAdvicesFragment
import ru.telbevia.domain.models.domain.RetailRocketType

@Subcomponent(
    modules = [
        ProductAdvicesModule::class
    ]
)
interface ProductAdvicesComponent {

    fun injectProductAdvices(frag: ProductAdvicesFragment)

    @Subcomponent.Builder
    interface Builder {
        // Every setter except setRetailRocketType binds a non-nullable value, and each must be
        // called before build(), or the generated build() throws.
        @BindsInstance
        fun setRouter(router: Router): Builder

        @BindsInstance
        fun setArticul(articul: String): Builder

        @BindsInstance
        fun setProductId(productId: String): Builder

        // Nullable binding: null is accepted, and consumers must inject it as RetailRocketType?.
        @BindsInstance
        fun setRetailRocketType(retailRocketType: RetailRocketType?): Builder

        fun build(): ProductAdvicesComponent
    }
}
