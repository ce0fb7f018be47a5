/*
 * Holds a MainNetItem decoded under serial name "stories", keeping its data as raw JSON, null when
 * absent.
 */
package ru.telbevia.app.data.global.network.model.main.blocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import ru.telbevia.app.data.global.network.model.main.MainNetItem

@Serializable
@SerialName("stories")
data class MainStoriesNetModel(
    val data: JsonObject? = null
) : MainNetItem()
