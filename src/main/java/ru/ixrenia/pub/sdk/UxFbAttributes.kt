/*
 * Collects named attribute values of six types into one map: each addValue overload stores its
 * value under the name and returns the same object, so calls can be chained, and a repeated name
 * replaces the earlier value.
 */
package ru.ixrenia.pub.sdk

import java.util.Date

class UxFbAttributes {
    /**
     * Pins the JVM getter name to getValuesMap in place of the mangled name Kotlin gives internal
     * members.
     */
    @get:JvmName("getValuesMap")
    internal val valuesMap = mutableMapOf<String, Any>()

    fun addValue(attributeName: String, value: Int): UxFbAttributes {
        valuesMap[attributeName] = value
        return this
    }

    fun addValue(attributeName: String, value: Float): UxFbAttributes {
        valuesMap[attributeName] = value
        return this
    }

    fun addValue(attributeName: String, value: Double): UxFbAttributes {
        valuesMap[attributeName] = value
        return this
    }

    fun addValue(attributeName: String, value: String): UxFbAttributes {
        valuesMap[attributeName] = value
        return this
    }

    fun addValue(attributeName: String, value: Date): UxFbAttributes {
        valuesMap[attributeName] = value
        return this
    }

    fun addValue(attributeName: String, value: Boolean): UxFbAttributes {
        valuesMap[attributeName] = value
        return this
    }
}
