// Stand-in for com.vk.superapp.browser.internal.utils.AppTypeMapper and AppTypeCodes of VK SuperApp
// Kit, which the repo does not carry: the kit's built-in mini app types with their app ids and
// splash colours and images. No built-in types are known here, so none is found.
package com.vk.superapp.browser.internal.utils

internal object AppTypeCodes {
    fun codes(group: Int): List<Int> = emptyList()
}

internal object AppTypeMapper {
    fun types(): List<Int> = emptyList()

    fun appIdForCode(code: Int): Long = 0L

    fun appIdForType(type: Int): Long = 0L

    fun splashColorOf(type: Int): Int? = null

    fun splashUrlOf(type: Int): String? = null
}
