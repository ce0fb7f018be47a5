/*
 * Kotlinx serialization model for the main-screen block with serial name
 * "activeOrdersByClientShort"; its payload stays raw JSON.
 */
package ru.telbevia.app.data.global.network.model.main.blocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import ru.telbevia.app.data.global.network.model.main.MainNetItem

@Serializable
@SerialName("activeOrdersByClientShort")
data class MainOrdersNetModel(
    @SerialName("data")
    val data: JsonObject? = null
) : MainNetItem()
