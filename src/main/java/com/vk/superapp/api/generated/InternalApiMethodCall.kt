/*
 * Collects the named parameters of one API method call as strings, checking each value against
 * optional inclusive bounds before storing it. Booleans become "1" or "0", ids their numeric text,
 * and iterables comma-joined text. A null string or id adds nothing. A failed bound throws
 * IllegalArgumentException through require. Adding the same name again overwrites the earlier
 * value.
 */
package com.vk.superapp.api.generated

import com.vk.common.api.generated.ApiMethodCall
import com.vk.common.api.generated.ApiResponseParser
import com.vk.dto.common.id.UserId

class InternalApiMethodCall<T>(
    override val methodName: String,
    override val parser: ApiResponseParser<T>,
) : ApiMethodCall<T> {
    /**
     * Every call reports this same fixed version through the version getter.
     */
    private val apiVersion = "5.196"
    override val version get() = apiVersion
    override val params = HashMap<String, String>()

    fun addFloatParam(
        name: String,
        value: Float,
        min: Double = -Double.MAX_VALUE,
        max: Double = Double.MAX_VALUE,
    ) {
        // The float is widened to Double before the check, and NaN fails any range.
        require(value.toDouble() in min..max) { "Param $name not in $min..$max" }
        params[name] = value.toString()
    }

    fun addIntParam(
        name: String,
        value: Int,
        minValue: Int = Int.MIN_VALUE,
        maxValue: Int = Int.MAX_VALUE,
    ) {
        require(value in minValue..maxValue) { "Param $name not in $minValue..$maxValue" }
        params[name] = value.toString()
    }

    fun addUserIdParam(
        name: String,
        value: UserId?,
        minValue: Long = Long.MIN_VALUE,
        maxValue: Long = Long.MAX_VALUE,
    ) {
        if (value != null) {
            // The raw Long inside the id is what gets checked and stored.
            require(value.value in minValue..maxValue) { "Param $name not in $minValue..$maxValue" }
            params[name] = value.value.toString()
        }
    }

    fun addIterableParam(
        name: String,
        values: Iterable<*>,
    ) {
        // Elements use their toString, so listOf(1, 2) becomes "1,2", and an empty iterable stores
        // an empty string.
        addStringParam(
            name = name,
            value = values.joinToString(separator = ","),
        )
    }

    fun addStringParam(
        name: String,
        value: String?,
        minLength: Int = 0,
        maxLength: Int = Int.MAX_VALUE,
    ) {
        if (value != null) {
            // Length counts UTF-16 chars inclusively, so "abc" with maxLength 2 throws.
            require(value.length in minLength..maxLength) { "Param $name not in $minLength..$maxLength" }
            params[name] = value
        }
    }

    fun addUserIdListParam(
        name: String,
        values: List<UserId>,
        min: Long = Long.MIN_VALUE,
        max: Long = Long.MAX_VALUE,
    ) {
        addStringParam(
            name = name,
            value = values.joinToString(separator = ",") {
                // This check runs inside the join, so the first out-of-range id throws before
                // anything is stored.
                require(it.value in min..max) { "Param $name not in $min..$max" }
                it.value.toString()
            },
        )
    }

    fun addBooleanParam(name: String, value: Boolean) {
        params[name] = if (value) "1" else "0"
    }

}
