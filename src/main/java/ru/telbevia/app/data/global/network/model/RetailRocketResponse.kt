/*
 * Kotlinx-serialization model of a response holding titled, identified blocks, each nesting its
 * list of product items inside a data object.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable

@Serializable
data class RetailRocketResponse(
    val blocks: List<Block>
) {
    @Serializable
    data class Block(
        val id: String,
        val title: String,
        val data: Data
    ) {
        @Serializable
        data class Data(
            val items: List<ProductSmallNetModel>
        )
    }
}
