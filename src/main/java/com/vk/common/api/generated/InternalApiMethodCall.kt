/*
 * Holds a call's method name, parser, fixed version and a mutable string parameter map. The put
 * helpers fill that map and check ranges or lengths before storing. putUserIds and putIterable
 * join values with commas and pass the result through putString. Null values are skipped, so their
 * key stays absent.
 */
package com.vk.common.api.generated

import com.vk.dto.common.id.UserId

internal class InternalApiMethodCall<T>(
    override val methodName: String,
    override val parser: ApiResponseParser<T>
) : ApiMethodCall<T> {
    override val params: HashMap<String, String> = hashMapOf()
    override val version: String = "5.196"
    

    fun putUserIds(
        name: String,
        userIds: List<UserId>,
        min: Long = Long.MIN_VALUE,
        max: Long = Long.MAX_VALUE
    ) {
        // Each id is range-checked while joining, so one id out of range throws
        // IllegalArgumentException and nothing is stored. An empty list gives an empty string,
        // which putString keeps because its default minimum length is 0.
        val stringValue = userIds.joinToString(",") {
            val longValue = it.value
            require(longValue in min..max) { "Param $name not in $min..$max" }
            it.value.toString()
        }
        putString(name, stringValue)
    }

    fun putUserId(
        name: String,
        userId: UserId?,
        min: Long = Long.MIN_VALUE,
        max: Long = Long.MAX_VALUE
    ) {
        if (userId != null) {
            val longValue = userId.value
            require(longValue in min..max) { "Param $name not in $min..$max" }
            params.put(name, userId.value.toString())
        }
    }

    /**
     * Both length bounds are inclusive. A later put with the same name replaces the earlier value.
     */
    fun putString(name: String, value: String?, minLength: Int = 0, maxLength: Int = Int.MAX_VALUE) {
        if (value != null) {
            val lengthValue = value.length
            require(lengthValue in minLength..maxLength) { "Param $name not in $minLength..$maxLength" }
            params.put(name, value)
        }
    }
    fun putIterable(name: String, values: Iterable<*>) {
        // Each element becomes text through toString, so a list of a and b becomes "a,b".
        val stringValue = values.joinToString(separator = ",")
        putString(name, stringValue)
    }
}
