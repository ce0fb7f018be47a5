/*
 * Maps a network installment model to the domain installment, passing creditId, perMonth and
 * typeCredit through unchanged.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.domain.models.domain.Product

public class InstallmentMapper {
    public fun map(installmentNetModel: ProductNetModel.InstallmentNetModel) =
        Product.Installment(installmentNetModel.creditId, installmentNetModel.perMonth, installmentNetModel.typeCredit)
}
