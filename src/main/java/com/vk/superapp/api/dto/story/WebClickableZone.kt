package com.vk.superapp.api.dto.story

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.actions.StickerAction
import com.vk.superapp.api.dto.story.actions.StickerActionFactory
import org.json.JSONException
import org.json.JSONObject

/**
 * Describe interactive area of a sticker
 *
 * Is used to define an action that will be called after user's click on the clickable area
 *
 * @param actionType shows which action will be performed after user's click on the clickable area
 * @param action used to define an action that will be called after user's click on the clickable area
 * @param clickableArea X and Y positions of the points of the clickable sticker area
 *
 * @see StickerAction
 * @see WebClickablePoint
 */
class WebClickableZone(
    private val actionType: String,
    private val action: StickerAction,
    private val clickableArea: List<WebClickablePoint>?
) : Serializer.StreamParcelableAdapter() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebClickableZone) return false
        if (actionType != other.actionType) return false
        if (action != other.action) return false
        // Lists are compared element by element using WebClickablePoint.equals, and null equals
        // only null.
        if (clickableArea != other.clickableArea) return false
        return true
    }

    override fun hashCode(): Int {
        var result = actionType.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + (clickableArea?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WebClickableZone(actionType=$actionType, action=$action, clickableArea=$clickableArea)"
    }

    /**
     * The Serializer constructor reads the string, then the action, then the point list, so this
     * order must stay in step with it.
     */
    override fun serializeTo(s: Serializer) {
        s.writeString(actionType)
        s.writeParcelable(action)
        s.writeParcelableList(clickableArea)
    }

    /**
     * The string and the action are forced non-null with !!, so a stream without them throws
     * NullPointerException. The point list may still come back null.
     */
    constructor(s: Serializer) : this(
        s.readString()!!,
        s.readParcelable<StickerAction>(StickerAction::class.java.classLoader)!!,
        s.readParcelableList(WebClickablePoint::class.java.classLoader!!)
    )

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebClickableZone> = object : Serializer.Creator<WebClickableZone> {
            override fun createFromSerializer(s: Serializer): WebClickableZone = WebClickableZone(s)

            override fun newArray(size: Int): Array<WebClickableZone?> = arrayOfNulls(size)
        }

        // An unknown or unsupported action_type throws JSONException before the action is parsed.
        fun fromJson(json: JSONObject): WebClickableZone {
            val type = json.getString("action_type")
            val webType = WebStickerType.fromString(type)
            if (webType == null || !webType.isSupported) {
                throw JSONException("Not supported action for clickable zone $type")
            }
            val action = StickerActionFactory.fromJson(json)
            // If clickable_area is absent, points stays null rather than empty. Entries that are
            // not objects are skipped.
            val arr = json.optJSONArray("clickable_area")
            val points = arr?.let { array ->
                (0 until array.length()).mapNotNull {
                    array.optJSONObject(it)?.let { point -> WebClickablePoint.fromJson(point) }
                }
            }
            return WebClickableZone(type, action, points)
        }
    }
}
