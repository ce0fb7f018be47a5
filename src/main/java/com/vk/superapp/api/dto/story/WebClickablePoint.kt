/*
 * Holds one integer point of a sticker's clickable area, built from JSON or read back from a
 * Serializer stream, and compared by value on both coordinates.
 */
package com.vk.superapp.api.dto.story

import com.vk.core.extensions.getIntOrDefault
import com.vk.core.serialize.Serializer
import org.json.JSONObject

/**
 * A coordinate pair of a sticker's clickable area
 *
 *  @param x is the X position of the point
 *  @param y is the Y position of the point
 * @see WebClickableZone
 */

class WebClickablePoint(
    private val x: Int,
    private val y: Int
) : Serializer.StreamParcelableAdapter() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebClickablePoint) return false
        if (x != other.x) return false
        if (y != other.y) return false
        return true
    }

    override fun hashCode(): Int {
        var result = x
        // Combines x then y with multiplier 31, so (1, 2) hashes to 33.
        result = 31 * result + y
        return result
    }

    override fun toString(): String {
        return "WebClickablePoint(x=$x, y=$y)"
    }

    /**
     * The Serializer constructor reads x then y in this same order, so both must change together.
     */
    override fun serializeTo(s: Serializer) {
        s.writeInt(x)
        s.writeInt(y)
    }

    constructor(s: Serializer) : this(
        s.readInt(),
        s.readInt()
    )

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebClickablePoint> = object : Serializer.Creator<WebClickablePoint> {
            override fun createFromSerializer(s: Serializer): WebClickablePoint = WebClickablePoint(s)

            override fun newArray(size: Int): Array<WebClickablePoint?> = arrayOfNulls(size)
        }

        // A missing x or y key becomes 0, so an empty object yields (0, 0).
        fun fromJson(json: JSONObject) = WebClickablePoint(
            json.getIntOrDefault("x", 0),
            json.getIntOrDefault("y", 0)
        )
    }
}
