/*
 * Maps an app permission scope to a drawable icon for display, keyed by the scope's name string.
 */
package com.vk.auth.utils

import androidx.annotation.DrawableRes
import com.vk.auth.common.R
import com.vk.superapp.api.dto.auth.VkAuthAppScope

object VkScopeUtils {

    @DrawableRes
    fun getScopeIcon(scope: VkAuthAppScope): Int? {
        // The match is exact and case-sensitive. Several names share an icon: app_widget and
        // offline, pages and notes, adsweb and ads, group_messages and messages, notify and
        // notifications, phone_number and phone. Any unknown name returns null, so callers must
        // handle a scope without an icon.
        return when (scope.name) {
            "stats" -> R.drawable.ic_scope_stats
            "audio" -> R.drawable.ic_scope_audio
            "video" -> R.drawable.ic_scope_video
            "app_widget" -> R.drawable.ic_scope_offline
            "phone_number" -> R.drawable.ic_scope_phone
            "stories" -> R.drawable.ic_scope_stories
            "photos" -> R.drawable.ic_scope_photos
            "adsweb" -> R.drawable.ic_scope_ads
            "group_messages" -> R.drawable.ic_scope_messages
            "docs" -> R.drawable.ic_scope_docs
            "notes" -> R.drawable.ic_scope_notes
            "notify" -> R.drawable.ic_scope_notifications
            "pages" -> R.drawable.ic_scope_notes
            "status" -> R.drawable.ic_scope_status
            "wall" -> R.drawable.ic_scope_wall
            "leads" -> R.drawable.ic_scope_leads
            "ads" -> R.drawable.ic_scope_ads
            "friends" -> R.drawable.ic_scope_friends
            "manage" -> R.drawable.ic_scope_manage
            "notifications" -> R.drawable.ic_scope_notifications
            "email" -> R.drawable.ic_scope_email
            "geo_data" -> R.drawable.ic_scope_geo_data
            "market" -> R.drawable.ic_scope_market
            "groups" -> R.drawable.ic_scope_groups
            "phone" -> R.drawable.ic_scope_phone
            "messages" -> R.drawable.ic_scope_messages
            "general" -> R.drawable.ic_scope_general
            "offline" -> R.drawable.ic_scope_offline
            else -> null
        }
    }

}
