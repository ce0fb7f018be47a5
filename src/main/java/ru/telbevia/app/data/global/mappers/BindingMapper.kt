/*
 * Turns network type-binding entries into domain binding items for a product, marking which entry
 * matches the given articul. mapBindings applies mapBindingItem to each entry in order, passing
 * the same articul every time, so at most the matching entries get isCurrent true.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.TypesBindingNetModel
import ru.telbevia.domain.models.domain.Product

class BindingMapper {
    fun mapBindings(
        articul: String,
        typesBinding: List<TypesBindingNetModel.TypesBindingItemNetModel>
    ): List<Product.TypesBinding.TypesBindingItem> =
        typesBinding.map { binding ->
            mapBindingItem(articul, binding)
        }

    /**
     * isCurrent uses exact, case-sensitive string equality. With articul "A1" and entries "A1" and
     * "B2", only the first is marked current.
     */
    fun mapBindingItem(
        articul: String,
        bindingNetModel: TypesBindingNetModel.TypesBindingItemNetModel
    ): Product.TypesBinding.TypesBindingItem =
        Product.TypesBinding.TypesBindingItem(
            articul = bindingNetModel.articul,
            titleIcon = bindingNetModel.titleIcon,
            isLeft = bindingNetModel.isLeft,
            imageIcon = bindingNetModel.imageIcon,
            canBuy = bindingNetModel.canBuy,
            isCurrent = articul == bindingNetModel.articul
        )
}
