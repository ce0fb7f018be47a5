/*
 * Bundles silent auth data with an optional modified user, a border selection color and an
 * optional bottom icon for fast login display. The phone, first-name and last-name getters each
 * prefer the modified user's nested values and fall back to the silent auth info. Serialization
 * writes the four fields in a fixed order that CREATOR reads back in the same order.
 */
package com.vk.auth.ui.fastlogin

import android.graphics.Bitmap
import androidx.annotation.ColorInt
import com.vk.auth.main.VkFastLoginModifiedUser
import com.vk.core.serialize.Serializer
import com.vk.silentauth.SilentAuthInfo

data class VkSilentAuthUiInfo(
    val silentAuthInfo: SilentAuthInfo,
    val modifiedUser: VkFastLoginModifiedUser?,
    @ColorInt val borderSelectionColor: Int,
    val bottomIcon: Bitmap?
) : Serializer.StreamParcelableAdapter() {

    /**
     * The result is null only when neither the modified user nor the silent info supplies a phone.
     */
    fun getPhone(): String? = modifiedUser?.a()?.a() ?: silentAuthInfo.k()

    fun getFirstName(): String = modifiedUser?.a()?.c() ?: silentAuthInfo.g()

    fun getLastName(): String = modifiedUser?.a()?.d() ?: silentAuthInfo.h()

    /**
     * The last name is appended with a space only when it is not blank: first "A" and last "B"
     * give "A B", while last "" or " " give "A".
     */
    fun getFullName(): String = "${getFirstName()}${getLastName()
        .takeIf { it.isNotBlank() }
        ?.let { " $it" }.orEmpty()}"

    fun getAvatarUrl(): String? = silentAuthInfo.i()

    /**
     * The write order must match createFromSerializer exactly, or fields are read into the wrong
     * slots.
     */
    override fun serializeTo(s: Serializer) {
        s.writeParcelable(silentAuthInfo)
        s.writeParcelable(modifiedUser)
        s.writeInt(borderSelectionColor)
        s.writeParcelable(bottomIcon)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<VkSilentAuthUiInfo> = object : Serializer.Creator<VkSilentAuthUiInfo> {
            override fun createFromSerializer(s: Serializer): VkSilentAuthUiInfo {
                // The !! makes a stream without silent auth info throw NullPointerException,
                // whereas the user and the icon may come back null.
                val silentAuthInfo = s.readParcelable<SilentAuthInfo>(SilentAuthInfo::class.java.classLoader)!!
                val modifiedUser = s.readParcelable<VkFastLoginModifiedUser>(VkFastLoginModifiedUser::class.java.classLoader)
                val borderSelectionColor = s.readInt()
                val bottomIcon = s.readParcelable<Bitmap>(Bitmap::class.java.classLoader)
                return VkSilentAuthUiInfo(silentAuthInfo, modifiedUser, borderSelectionColor, bottomIcon)
            }

            override fun newArray(size: Int): Array<VkSilentAuthUiInfo?> = arrayOfNulls(size)
        }
    }

}
