// Stand-in for com.vk.superapp.core.api.models.SignUpField of VK SuperApp Kit, which no registry serves: a sign-up field the auth confirm answer asks for, by its API name (Serializable, the sign-up data keep it), with the fields the carried sign-up code names; only the members the carried code calls.
package com.vk.superapp.core.api.models

import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable

data class SignUpField(val value: String) : Serializable {
    companion object {
        val NAME = SignUpField("name")
        val FIRST_LAST_NAME = SignUpField("first_last_name")
        val GENDER = SignUpField("gender")
        val AVATAR = SignUpField("avatar")
        val BIRTHDAY = SignUpField("birthday")
        val PASSWORD = SignUpField("password")

        /** The fields a sign-up asks for when the API names none: every one above. */
        fun defaultFields(): List<SignUpField> = listOf(NAME, FIRST_LAST_NAME, GENDER, AVATAR, BIRTHDAY, PASSWORD)

        fun fromJsonArray(array: JSONArray?): List<SignUpField>? =
            array?.let { (0 until it.length()).map { i -> SignUpField(it.getString(i)) } }
    }
}
