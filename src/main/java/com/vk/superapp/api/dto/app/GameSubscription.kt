package com.vk.superapp.api.dto.app

import com.vk.core.serialize.Serializer
import org.json.JSONObject

/**
 * Stream-parcelable DTO. The stream carries no field names, so u0 and CREATOR.a must handle the
 * fields in the same order and with matching types.
 */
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
     * Write order is int, two strings, two ints, three longs, three strings, two longs, int, two
     * booleans. Any change here must be mirrored in CREATOR.a.
     */
    override fun u0(s: Serializer) {
        s.A(id)
        s.K(itemId)
        s.K(status)
        s.A(price)
        s.A(period)
        s.D(createTime)
        s.D(updateTime)
        s.D(periodStartTime)
        s.K(iconUrl)
        s.K(title)
        s.K(applicationName)
        s.D(expireTime)
        s.D(trialExpireTime)
        s.A(appId)
        s.u(isCancelled)
        s.u(isGame)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<GameSubscription> = object : Serializer.Creator<GameSubscription> {
            override fun newArray(size: Int): Array<GameSubscription?> {
                return arrayOfNulls(size)
            }

            // Reads back in exactly the order u0 wrote. Reading a long where an int was written
            // shifts every later field.
            override fun a(s: Serializer): GameSubscription {
                val id = s.j()
                // !! throws if the stream yields null here. fromJson never supplies null, since
                // optString returns "" for missing keys.
                val itemId = s.t()!!
                val status = s.t()!!
                val price = s.j()
                val period = s.j()
                val createTime = s.l()
                val updateTime = s.l()
                val periodStartTime = s.l()
                val iconUrl = s.t()!!
                val title = s.t()!!
                val applicationName = s.t()!!
                val expireTime = s.l()
                val trialExpireTime = s.l()
                val appId = s.j()
                val isCancelled = s.d()
                val isGame = s.d()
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

        fun fromJson(json: JSONObject): GameSubscription {
            // Missing numeric keys become 0 and missing strings become "", so a partial object
            // still builds instead of throwing.
            val id = json.optInt("id")
            val itemId = json.optString("item_id") // item_id
            val status = json.optString("status") // status
            val price = json.optInt("price") // price
            val period = json.optInt("period") // period
            val createTime = json.optLong("create_time") // create_time
            val updateTime = json.optLong("update_time") // update_time
            val periodStartTime = json.optLong("period_start_time") // period_start_time
            val iconUrl = json.optString("photo_url") // ссылка на фотографию (url)
            val title = json.optString("title") // название
            val applicationName = json.optString("application_name") // application_name
            val expireTime = json.optLong("expire_time") // expire_time
            val trialExpireTime = json.optLong("trial_expire_time") // trial_expire_time
            val appId = json.optInt("app_id") // app_id
            val cancelReason = json.optString("cancel_reason") // причина отмены подписки
            // Cancellation is inferred from the reason text. "" or "  " gives false, and any
            // non-blank reason such as "expired" gives true.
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
