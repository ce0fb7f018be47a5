/*
 * Room table row for a promo item of a menu category, holding its title and optional image, keyed
 * by uid.
 */
package ru.telbevia.app.data.screens.menu.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.telbevia.domain.models.domain.Menu

@Entity(tableName = "promo_items")
data class PromoItemEntity(
    @PrimaryKey
    val uid: Long,
    val categoryId: Long,
    val sectionId: String?,
    val title: Menu.MenuItem.Title,
    val image: Menu.MenuPromo.MenuPromoItem.PromoImage?
)
