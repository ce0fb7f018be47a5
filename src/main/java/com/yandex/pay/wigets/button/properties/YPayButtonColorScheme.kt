/*
 * Colour schemes a host can request; SYSTEM is the one createDefault picks.
 */
package com.yandex.pay.wigets.button.properties

enum class YPayButtonColorScheme {
    SYSTEM,
    LIGHT,
    DARK
}
