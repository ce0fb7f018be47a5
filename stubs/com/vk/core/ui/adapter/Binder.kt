// Stand-in for com.vk.core.ui.adapter.Binder of VK core UI's list adapters, which no registry
// serves: binds one item to a list row's views; a selected row binds as any other unless
// overridden.
package com.vk.core.ui.adapter

import android.view.View

abstract class Binder<T> {

    abstract fun createViewReferrer(itemView: View): ViewReferrer

    open fun bind(referrer: ViewReferrer, item: T, position: Int) {
    }

    open fun bindSelected(referrer: ViewReferrer, item: T, position: Int, isSelected: Boolean) {
        bind(referrer, item, position)
    }
}
