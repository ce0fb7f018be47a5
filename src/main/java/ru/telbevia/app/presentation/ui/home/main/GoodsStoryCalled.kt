package ru.telbevia.app.presentation.ui.home.main

import com.inappstory.sdk.stories.ui.views.goodswidget.GetGoodsDataCallback

internal class GoodsStoryCalled(private val fragment: MainFragment) :
    Function3<ArrayList<*>?, GetGoodsDataCallback?, (Any?) -> Unit, Unit> {
    override fun invoke(
        list: ArrayList<*>?,
        callback: GetGoodsDataCallback?,
        goods: (Any?) -> Unit,
    ) {
        // The nullable callback and the goods lambda are passed on as given; the list is passed
        // as a non-null copy of its non-null items. Nothing here calls them.
        fragment.mainViewModel.onEvent(
            MainEvents.OnGoodsStoryCalled(
                ArrayList<Any>(list.orEmpty().filterNotNull()),
                callback,
                goods
            )
        )
    }
}
