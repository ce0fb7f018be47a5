/*
 * Holds what the router activity needs (service, optional silent-auth data, optional argument
 * bundle and goal) and is put into the launching intent through
 * Serializer.StreamParcelableAdapter. serializeTo writes the four fields in a fixed order and
 * CREATOR reads them back in that same order, with both enums stored by name. equals and hashCode
 * compare all four fields.
 */
package com.vk.auth.oauth

import android.os.Bundle
import com.vk.auth.oauth.vk.VkExternalAuthStartArgument
import com.vk.core.serialize.Serializer
import com.vk.silentauth.SilentAuthInfo

/**
 * Информация для открытия OAuth авторизации.
 */
class VkOAuthRouterInfo(
    val oAuthService: VkOAuthService,
    val silentAuthInfo: SilentAuthInfo? = null,
    val args: Bundle? = null,
    val goal: VkOAuthGoal
) : Serializer.StreamParcelableAdapter() {

    /**
     * Write order must match the read order in createFromSerializer; enums go by name, so renaming
     * a constant makes valueOf throw IllegalArgumentException on an older stream.
     */
    override fun serializeTo(s: Serializer) {
        s.writeString(oAuthService.name)
        s.writeParcelable(silentAuthInfo)
        s.writeBundle(args)
        s.writeString(goal.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VkOAuthRouterInfo) return false

        if (oAuthService != other.oAuthService) return false
        if (silentAuthInfo != other.silentAuthInfo) return false
        if (args != other.args) return false

        return goal == other.goal
    }

    override fun hashCode(): Int {
        // Null fields contribute 0, and each step multiplies by 31 before adding the next field's
        // hash.
        var result = oAuthService.hashCode()
        result = 31 * result + (silentAuthInfo?.hashCode() ?: 0)
        result = 31 * result + (args?.hashCode() ?: 0)
        result = 31 * result + goal.hashCode()
        return result
    }

    override fun toString(): String {
        return "VkOAuthRouterInfo(oAuthService=$oAuthService, silentAuthInfo=$silentAuthInfo, args=$args, goal=$goal)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<VkOAuthRouterInfo> {
            override fun createFromSerializer(s: Serializer): VkOAuthRouterInfo {
                return VkOAuthRouterInfo(
                    oAuthService = VkOAuthService.valueOf(s.readString()!!),
                    silentAuthInfo = s.readParcelable(SilentAuthInfo::class.java.classLoader),
                    args = s.readBundle(VkExternalAuthStartArgument::class.java.classLoader),
                    goal = VkOAuthGoal.valueOf(s.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<VkOAuthRouterInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
