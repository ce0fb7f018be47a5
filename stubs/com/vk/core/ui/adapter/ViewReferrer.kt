// Stand-in for com.vk.core.ui.adapter.ViewReferrer of VK core UI's list adapters, which no registry
// serves: a list row's views looked up once by id and kept.
package com.vk.core.ui.adapter

import android.view.View
import androidx.annotation.IdRes

class ViewReferrer {

    private var itemView: View? = null
    private val views = HashMap<Int, View>()

    fun attachView(view: View) {
        itemView = view
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findView(@IdRes id: Int): T =
        views.getOrPut(id) { requireNotNull(itemView).findViewById<View>(id) } as T

    fun addViews(views: Array<View>) {
        views.forEach { this.views[it.id] = it }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(@IdRes id: Int): T = findView<View>(id) as T
}
