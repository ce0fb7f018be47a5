// Stand-in for com.vk.superapp.api.states.VkAuthState of VK SuperApp Kit, which no registry serves: the auth state the API contract signs in with, Parcelable (the auth screens' data carry it); no VK server here, so none is ever used. A new state has skipped no step.
package com.vk.superapp.api.states

import android.os.Parcel
import android.os.Parcelable
import com.vk.superapp.api.dto.auth.VkCheckSilentTokenStep

class VkAuthState : Parcelable {
    val skippedSteps: List<VkCheckSilentTokenStep> = emptyList()

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VkAuthState> {
        fun create(): VkAuthState = VkAuthState()

        override fun createFromParcel(parcel: Parcel): VkAuthState = VkAuthState()

        override fun newArray(size: Int): Array<VkAuthState?> = arrayOfNulls(size)
    }
}
