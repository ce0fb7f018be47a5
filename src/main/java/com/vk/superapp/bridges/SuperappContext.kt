/*
 * Separates a general context from a mini-app context, which carries a private app id.
 */
package com.vk.superapp.bridges

sealed class SuperappContext {
    open class MiniApp(private val appId: Long) : SuperappContext()

    object General : SuperappContext()
}
