/*
 * Holds one subscription record, built either from a JSON object by fromJson or rebuilt from a
 * Serializer stream by CREATOR. serializeTo writes every constructor field in a fixed order, and
 * createFromSerializer reads them back in that same order to rebuild an equal object. Only
 * iconUrl, title, applicationName, expireTime and isGame are readable from outside; the remaining
 * fields are kept only so they survive a serialize and restore round trip.
 */
package com.vk.superapp.api.dto.app

import com.vk.core.serialize.Serializer
import org.json.JSONObject

class GameSubscription(
    private val id: Int,
    private val itemId: String,
    private val status: String,
    private val price: Int,
    private val period: Int,
    private val createTime: Long,
    private val updateTime: Long,
    private val periodStartTime: Long,
    /** ссылка на фотографию (url) */
    val iconUrl: String,
    /** название */
    val title: String,
    val applicationName: String,
    val expireTime: Long,
    private val trialExpireTime: Long,
    private val appId: Int,
    private val isCancelled: Boolean,
    val isGame: Boolean
) : Serializer.StreamParcelableAdapter() {
    /**
     * The write order here is the stream format. Any field added, removed or reordered must change
     * createFromSerializer in the same place, or later values are read into the wrong fields.
     */
    override fun serializeTo(s: Serializer) {
        s.writeInt(id)
        s.writeString(itemId)
        s.writeString(status)
        s.writeInt(price)
        s.writeInt(period)
        s.writeLong(createTime)
        s.writeLong(updateTime)
        s.writeLong(periodStartTime)
        s.writeString(iconUrl)
        s.writeString(title)
        s.writeString(applicationName)
        s.writeLong(expireTime)
        s.writeLong(trialExpireTime)
        s.writeInt(appId)
        s.writeBoolean(isCancelled)
        s.writeBoolean(isGame)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<GameSubscription> = object : Serializer.Creator<GameSubscription> {
            override fun newArray(size: Int): Array<GameSubscription?> {
                return arrayOfNulls(size)
            }

            // Reads back in exactly the order serializeTo writes. Each !! throws a
            // NullPointerException if a string comes back null.
            override fun createFromSerializer(s: Serializer): GameSubscription {
                val id = s.readInt()
                val itemId = s.readString()!!
                val status = s.readString()!!
                val price = s.readInt()
                val period = s.readInt()
                val createTime = s.readLong()
                val updateTime = s.readLong()
                val periodStartTime = s.readLong()
                val iconUrl = s.readString()!!
                val title = s.readString()!!
                val applicationName = s.readString()!!
                val expireTime = s.readLong()
                val trialExpireTime = s.readLong()
                val appId = s.readInt()
                val isCancelled = s.readBoolean()
                val isGame = s.readBoolean()
                return GameSubscription(
                    id,
                    itemId,
                    status,
                    price,
                    period,
                    createTime,
                    updateTime,
                    periodStartTime,
                    iconUrl,
                    title,
                    applicationName,
                    expireTime,
                    trialExpireTime,
                    appId,
                    isCancelled,
                    isGame
                )
            }
        }

        /**
         * Missing keys do not fail here: the opt* calls fall back to 0, 0L, an empty string or
         * false. For example, JSON without "price" yields price 0.
         */
        fun fromJson(json: JSONObject): GameSubscription {
            val id = json.optInt("id")
            val itemId = json.optString("item_id") // item_id
            val status = json.optString("status") // status
            val price = json.optInt("price") // price
            val period = json.optInt("period") // period
            val createTime = json.optLong("create_time") // create_time
            val updateTime = json.optLong("update_time") // update_time
            val periodStartTime = json.optLong("period_start_time") // period_start_time
            // The URL is read from the "photo_url" key, not from a key named after iconUrl.
            val iconUrl = json.optString("photo_url") // ссылка на фотографию (url)
            val title = json.optString("title") // название
            val applicationName = json.optString("application_name") // application_name
            val expireTime = json.optLong("expire_time") // expire_time
            val trialExpireTime = json.optLong("trial_expire_time") // trial_expire_time
            val appId = json.optInt("app_id") // app_id
            // Only the cancel reason text is read here; isCancelled is derived from it and the
            // text itself is not stored.
            val cancelReason = json.optString("cancel_reason") // причина отмены подписки
            // A reason of "user" gives true, while a missing key ("") or a blank value such as "
            // " gives false.
            val isCancelled = !cancelReason.isNullOrBlank()
            val isGame = json.optBoolean("is_game", false) // признак игры
            return GameSubscription(
                id,
                itemId,
                status,
                price,
                period,
                createTime,
                updateTime,
                periodStartTime,
                iconUrl,
                title,
                applicationName,
                expireTime,
                trialExpireTime,
                appId,
                isCancelled,
                isGame
            )
        }
    }
}
