/*
 * Calls the presenter makes back into the picker screen: hook up pagination, deliver chosen IDs,
 * report a load failure.
 */
package com.vk.superapp.browser.internal.ui.friends

import com.vk.dto.common.id.UserId
import com.vk.lists.PaginationHelper

interface VkFriendsPickerContract {
    interface View {
        fun configurePagination(builder: PaginationHelper.Builder): PaginationHelper
        fun returnResult(selectedFriendsIds: Set<UserId>)
        fun showError()
    }
}
