/*
 * Fills a permission list row's check box from a ScopeItem: the capitalized description becomes
 * its label and its checked state comes from the selection flag the adapter passes in.
 */
package com.vk.superapp.browser.internal.ui.scopes

import android.view.View
import android.widget.CheckBox
import com.vk.core.ui.adapter.Binder
import com.vk.core.ui.adapter.ViewReferrer
import com.vk.superapp.bridges.dto.ScopeItem
import com.vk.superapp.browser.R

internal class ScopeBinder : Binder<ScopeItem>() {
    override fun bind(referrer: ViewReferrer, item: ScopeItem, position: Int) {
    }

    override fun bindSelected(
        referrer: ViewReferrer,
        item: ScopeItem,
        position: Int,
        isSelected: Boolean
    ) {
        super.bindSelected(referrer, item, position, isSelected)
        // bind leaves the row untouched, so the label and the checked state are written only on
        // this selection-aware path.
        val cb = referrer.findView<CheckBox>(R.id.scope_check_box)
        cb.text = item.description.capitalize()
        cb.isChecked = isSelected
    }

    override fun createViewReferrer(itemView: View): ViewReferrer {
        return ViewReferrer().apply { attachView(itemView) }
    }
}
