/*
 * Room row that maps a uid to a promo position string.
 */
package ru.telbevia.app.data.screens.menu.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "promo_position")
class PromoPositionEntity(
    @PrimaryKey
    val uid: Long,
    val position: String
)
