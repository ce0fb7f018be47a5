/*
 * Carries a group, whether it can be installed, an install description and a push checkbox state,
 * built either from JSON or from a Serializer stream. serializeTo and the CREATOR reader must keep
 * the same field order. The checkbox is stored as its string value and turned back into a constant
 * through fromValue.
 */
package com.vk.superapp.api.dto.app

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.group.WebGroup

import org.json.JSONObject

data class AppsGroupsContainer(
    val group: WebGroup,
    val isCanInstall: Boolean,
    val installDescription: String,
    val pushCheckboxState: CheckboxState
) : Serializer.StreamParcelable {

    override fun serializeTo(s: Serializer) {
        s.writeParcelable(group)
        s.writeBoolean(isCanInstall)
        s.writeString(installDescription)
        s.writeString(pushCheckboxState.value)
    }

    companion object {

        @JvmField
        val CREATOR: Serializer.Creator<AppsGroupsContainer> = object : Serializer.Creator<AppsGroupsContainer> {
            override fun createFromSerializer(s: Serializer): AppsGroupsContainer {
                // A null group or install description read from the stream throws
                // NullPointerException through the !! operator.
                val group = s.readParcelable<WebGroup>(WebGroup::class.java.classLoader)!!
                val isCanInstall = s.readBoolean()
                val installDescription = s.readString()!!
                val pushCheckboxState = CheckboxState.fromValue(s.readString())
                return AppsGroupsContainer(group, isCanInstall, installDescription, pushCheckboxState)
            }

            override fun newArray(size: Int): Array<AppsGroupsContainer?> {
                return arrayOfNulls(size)
            }
        }

        fun fromJson(json: JSONObject): AppsGroupsContainer {
            // group, can_install and install_description are required, and the get calls throw
            // JSONException when any of them is absent, while the checkbox state key is optional.
            val groupJson = json.getJSONObject("group")
            val group = WebGroup.fromJson(groupJson)
            val isCanInstall = json.getBoolean("can_install")
            val installDescription = json.getString("install_description")
            val pushCheckboxState = CheckboxState.fromValue(json.optString("send_push_checkbox_state"))
            return AppsGroupsContainer(group, isCanInstall, installDescription, pushCheckboxState)
        }
    }

    enum class CheckboxState(val value: String) {
        AVAILABLE("available"),
        DISABLE("disabled"),
        HIDDEN("hidden");

        companion object {
            /**
             * Matches on the string value, not the constant name: "hidden" gives HIDDEN, while
             * null or an unknown string such as "enabled" falls back to DISABLE.
             */
            fun fromValue(state: String?): CheckboxState {
                return values().firstOrNull {
                    it.value == state
                } ?: DISABLE
            }
        }
    }
}
