// Stand-in for com.vk.superapp.core.api.models.SignUpIncompleteFieldsModel of VK SuperApp Kit, which no registry serves: the already filled sign-up fields of the auth confirm answer, kept as the API sent them (Parcelable, the sign-up data carry it); none when absent.
package com.vk.superapp.core.api.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray
import org.json.JSONObject

data class SignUpIncompleteFieldsModel(val json: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(json)

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SignUpIncompleteFieldsModel> {
        fun fromJson(json: JSONObject?): SignUpIncompleteFieldsModel? = json?.let { SignUpIncompleteFieldsModel(it.toString()) }

        override fun createFromParcel(parcel: Parcel): SignUpIncompleteFieldsModel = SignUpIncompleteFieldsModel(parcel.readString().orEmpty())

        override fun newArray(size: Int): Array<SignUpIncompleteFieldsModel?> = arrayOfNulls(size)
    }
}
