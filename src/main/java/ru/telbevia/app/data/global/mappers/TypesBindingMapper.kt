/*
 * Maps network type bindings to domain Product.TypesBinding in list order. It copies the title and
 * category type and delegates the items to BindingMapper, together with the articul given by the
 * caller.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.TypesBindingNetModel
import ru.telbevia.domain.models.domain.Product

class TypesBindingMapper(
    private val bindingMapper: BindingMapper,
) {

    fun mapTypesBindings(
        articul: String,
        list: List<TypesBindingNetModel>
    ): List<Product.TypesBinding> =
        list.map { mapTypesBinding(articul, it) }

    /**
     * A null items list is passed on as an empty list, so BindingMapper.mapBindings always
     * receives a non-null list and the same articul as every sibling binding.
     */
    fun mapTypesBinding(
        articul: String,
        typesBindingNetModel: TypesBindingNetModel
    ) =
        Product.TypesBinding(
            title = typesBindingNetModel.title,
            categoryType = typesBindingNetModel.categoryType,
            items = bindingMapper.mapBindings(
                articul,
                typesBindingNetModel.items
                    ?: listOf()
            )
        )
}
