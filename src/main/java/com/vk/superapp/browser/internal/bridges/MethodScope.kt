/*
 * Access level of a caller: INTERNAL reaches every method, while PUBLIC reaches only methods whose
 * own scope is not INTERNAL.
 */
package com.vk.superapp.browser.internal.bridges

enum class MethodScope {

    INTERNAL,
    PUBLIC;

    fun isAccessibleFor(method: JsApiMethodType) =
        method.scope != INTERNAL || this == INTERNAL

    fun allowsVisibility(publicMethod: Boolean) = publicMethod || this == INTERNAL
}
