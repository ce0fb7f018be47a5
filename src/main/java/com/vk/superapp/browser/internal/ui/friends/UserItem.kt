/*
 * List item wrapping one user's short info as a picker row.
 */
package com.vk.superapp.browser.internal.ui.friends

import com.vk.superapp.api.dto.user.WebUserShortInfo

internal class UserItem(val user: WebUserShortInfo) : Item()
