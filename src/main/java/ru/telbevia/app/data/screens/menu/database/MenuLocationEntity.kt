/*
 * Row storing a cached menu's location and timestamp; replaceMenu leaves only one.
 */
package ru.telbevia.app.data.screens.menu.database

import androidx.room.Entity

@Entity(tableName = "menu_location")
data class MenuLocationEntity(
    val uid: Long,
    val timestamp: Long,
    val location: String
)
