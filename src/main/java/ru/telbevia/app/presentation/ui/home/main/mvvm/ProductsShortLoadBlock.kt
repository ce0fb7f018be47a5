/*
 * Suspend block that loads short product data for the given ids and hands the result both to
 * onLoaded and to the widget callback's onSuccess.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import com.inappstory.sdk.stories.ui.views.goodswidget.GetGoodsDataCallback
import com.inappstory.sdk.stories.ui.views.goodswidget.GoodsItemData
import kotlinx.coroutines.CoroutineScope

class ProductsShortLoadBlock(
    private val viewModel: MainViewModel,
    private val productIds: ArrayList<String>?,
    private val onLoaded: (List<GoodsItemData>) -> Unit,
    private val callback: GetGoodsDataCallback?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // onSuccess receives this separate ArrayList copy.
        val list = arrayListOf<GoodsItemData>()
        // Null ids are loaded as an empty list.
        val products = viewModel.getProductShortUseCase.loadProductShorts(productIds ?: emptyList())
        list.addAll(products)
        onLoaded(products)
        callback?.onSuccess(list)
    }
}
