/*
 * Formats bytes as uppercase hex, two digits per byte, so {0x0A, 0xFF} becomes 0AFF.
 */
package com.yandex.pay.core.utils.ext

import java.math.BigInteger

fun ByteArray.toHexString(): String =
    String.format("%0" + (size shl 1) + "X", BigInteger(1, this))
