/*
 * Models a credit line with optional code, URL and parameters; the nested types describe the
 * order, contact fields and purchased goods.
 */
package ru.telbevia.domain.models.domain

data class CreditLine(
    val code: String?,
    val url: String?,
    val params: Params?
) {
    /**
     * Only goods and URLSuccess may be null; every other parameter is required.
     */
    data class Params(
        val goods: List<Good>?,
        val orderId: String,
        val fio: String,
        val tel: String,
        val mail: String,
        val site: String,
        val siteName: String,
        val shopName: Int,
        val discount: Double,
        val signingKD: String,
        val elm: String,
        val autostart: Boolean,
        val URLSuccess: String?
    ) {
        //Class to describe goods
        data class Good(
            val goodCode: String,
            val name: String,
            val price: Int,
            val count: Int
        )
    }
}
