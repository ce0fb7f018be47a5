/*
 * Row shape for the banners table; parentId, image and ad are stored as JSON text through the
 * converters in Converters.
 */
package ru.telbevia.app.data.screens.menu.database

import androidx.room.Entity
import ru.telbevia.domain.models.domain.Menu.BannerItem

@Entity(tableName = "banners")
data class BannerItemEntity(
    val uid: Long,
    val parentId: List<Long>?,
    val name: String,
    val image: BannerItem.BannerImage,
    val type: String,
    val ad: BannerItem.Ad,
    val category: String?
)
