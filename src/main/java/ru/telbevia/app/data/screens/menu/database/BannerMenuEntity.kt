/*
 * Abstract entity with no fields, listed under the table name banner.
 */
package ru.telbevia.app.data.screens.menu.database

import androidx.room.Entity

@Entity(tableName = "banner")
abstract class BannerMenuEntity
