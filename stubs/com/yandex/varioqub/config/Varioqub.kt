// Stand-in for the Varioqub config SDK (com.yandex.varioqub.config), which no registry serves: the app runs no experiment here, so there are no keys.
package com.yandex.varioqub.config

object Varioqub {

    fun getAllKeys(): Set<String> = emptySet()

    fun getValue(key: String): VarioqubValue? = null
}

/** One experiment value; null when the experiment sets none. */
class VarioqubValue(val value: String?)
