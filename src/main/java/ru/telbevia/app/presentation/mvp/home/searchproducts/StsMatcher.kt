/*
 * A predicate that accepts an StsModel when its st value equals the captured query, ignoring
 * letter case.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

import ru.telbevia.app.domain.global.models.QueryProductsModel

internal class StsMatcher(private val query: String) : (QueryProductsModel.StsModel) -> Boolean {
    override fun invoke(sts: QueryProductsModel.StsModel): Boolean = sts.st.equals(query, true)
}
