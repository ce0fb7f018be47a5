package ru.telbevia.app.presentation.ui.home.main

import com.inappstory.sdk.stories.ui.views.goodswidget.GetGoodsDataCallback

internal class GoodsStoryCalled(private val fragment: MainFragment) :
    Function3<ArrayList<*>?, GetGoodsDataCallback?, (Any?) -> Unit, Unit> {
    override fun invoke(
        list: ArrayList<*>?,
        callback: GetGoodsDataCallback?,
        goods: (Any?) -> Unit,
    ) {
        // The list, the nullable callback and the goods lambda are passed on as given. Nothing
        // here calls them.
        fragment.mainViewModel.onEvent(
            MainEvents.OnGoodsStoryCalled(
                list,
                callback,
                goods
            )
        )
    }
}
