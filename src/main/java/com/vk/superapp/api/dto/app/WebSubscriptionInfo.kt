/*
 * Holds one subscription order's details. It is built either from a JSON object or read back from
 * a Serializer stream. The JSON constructor requires order_id, item_id and status, and fills every
 * other field with a default. serializeTo writes the fields in a fixed order, and
 * CREATOR.createFromSerializer reads them back in that same order, so the two must always change
 * together.
 */
package com.vk.superapp.api.dto.app

import com.vk.core.serialize.Serializer
import org.json.JSONObject

class WebSubscriptionInfo(
    val orderId: Int,
    val itemId: String,
    val status: Status,
    val icon: WebPhoto?,
    val title: String?,
    val balance: Int,
    val price: Int,
    val trialDuration: Int,
    val isAutoBuyEnabled: Boolean,
    val isAutoBuyChecked: Boolean,
    val confirmHash: String?,
    val period: Int,
    val expireTime: Long,
    val description: String?
) : Serializer.StreamParcelableAdapter() {
    /**
     * getInt and getString throw JSONException when a required key is missing. optString gives ""
     * rather than null for a missing key, and icon stays null only when "images" is absent.
     * isAutoBuyChecked defaults to true, while isAutoBuyEnabled defaults to false.
     */
    constructor(jsonObject: JSONObject) : this(
        orderId = jsonObject.getInt("order_id"),
        itemId = jsonObject.getString("item_id"),
        status = Status.fromString(jsonObject.getString("status")),
        icon = jsonObject.optJSONArray("images")?.let { WebPhoto(WebImage.CREATOR.fromJsonArray(it)) },
        title = jsonObject.optString("name"),
        balance = jsonObject.optInt("balance"),
        price = jsonObject.optInt("price"),
        trialDuration = jsonObject.optInt("trial_duration"),
        isAutoBuyEnabled = jsonObject.optBoolean("is_auto_buy_enabled", false),
        isAutoBuyChecked = jsonObject.optBoolean("is_auto_buy_checked", true),
        confirmHash = jsonObject.optString("confirm_hash"),
        period = jsonObject.optInt("period"),
        expireTime = jsonObject.optLong("expire_time"),
        description = jsonObject.optString("description")
    )

    /**
     * Adding, removing or reordering a write here without the same change in createFromSerializer
     * shifts every later read onto the wrong field.
     */
    override fun serializeTo(s: Serializer) {
        s.writeInt(orderId)
        s.writeString(itemId)
        s.writeSerializable(status)
        s.writeParcelable(icon)
        s.writeString(title)
        s.writeInt(balance)
        s.writeInt(price)
        s.writeInt(trialDuration)
        s.writeBoolean(isAutoBuyEnabled)
        s.writeBoolean(isAutoBuyChecked)
        s.writeString(confirmHash)
        s.writeInt(period)
        s.writeLong(expireTime)
        s.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<WebSubscriptionInfo> {
            // itemId and status are asserted non-null, so a stream holding null for either throws
            // here.
            override fun createFromSerializer(s: Serializer) = WebSubscriptionInfo(
                orderId = s.readInt(),
                itemId = s.readString()!!,
                status = s.readSerializable<Status>()!!,
                icon = s.readParcelable(WebPhoto::class.java.classLoader),
                title = s.readString(),
                balance = s.readInt(),
                price = s.readInt(),
                trialDuration = s.readInt(),
                isAutoBuyEnabled = s.readBoolean(),
                isAutoBuyChecked = s.readBoolean(),
                confirmHash = s.readString(),
                period = s.readInt(),
                expireTime = s.readLong(),
                description = s.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<WebSubscriptionInfo>(size)
        }
    }
}
