/*
 * Adapter that creates one VkRestoreSearchUserViewHolder per row, all sharing the same click
 * listener, and binds the item at each position so a tap reports that row's WebUserShortInfo.
 */
package com.vk.search.restore

import android.view.ViewGroup
import com.vk.lists.SimpleAdapter
import com.vk.superapp.api.dto.user.WebUserShortInfo

class VkRestoreSearchAdapter(private val clickListener: (WebUserShortInfo) -> Unit) :
    SimpleAdapter<WebUserShortInfo, VkRestoreSearchUserViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VkRestoreSearchUserViewHolder =
        VkRestoreSearchUserViewHolder(parent, clickListener)

    override fun onBindViewHolder(holder: VkRestoreSearchUserViewHolder, position: Int) {
        holder.bind(getItemAt(position))
    }
}
