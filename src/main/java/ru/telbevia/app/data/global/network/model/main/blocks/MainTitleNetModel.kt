/*
 * Holds a MainNetItem decoded under serial name "title", with nested data carrying optional text.
 */
package ru.telbevia.app.data.global.network.model.main.blocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telbevia.app.data.global.network.model.main.MainNetItem

@Serializable
@SerialName("title")
data class MainTitleNetModel(
    val data: TitleDataNetModel? = null
) : MainNetItem() {
    /**
     * Missing data or text fields decode as null rather than failing.
     */
    @Serializable
    data class TitleDataNetModel(
        val text: String? = null
    )
}
