package ru.telbevia.app.presentation.utills.appsflyer

/**
 * Turns a string into a sequence of digits: every UTF-8 byte becomes three decimal digits, so
 * "{}" gives "123125".
 */
object NumSeqEncoder {

    fun encodeData(data: String): String =
        data.toByteArray(Charsets.UTF_8).joinToString("") { (it.toInt() and 0xFF).toString().padStart(3, '0') }
}
