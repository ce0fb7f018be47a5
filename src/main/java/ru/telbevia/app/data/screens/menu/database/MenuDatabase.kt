/*
 * Room database for the menu cache tables, with JSON columns handled by Converters. getDatabase
 * builds it lazily as one shared instance per process, and getMenuDao gives access to its queries.
 */
package ru.telbevia.app.data.screens.menu.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [
        MenuLocationEntity::class,
        MenuEntity::class,
        BannerMenuEntity::class,
        BannerItemEntity::class,
        PromoPositionEntity::class,
        PromoItemEntity::class,
    ],
    version = 5

)

@TypeConverters(Converters::class)
abstract class MenuDatabase : RoomDatabase() {
    abstract fun getMenuDao(): MenuDao

    companion object {
        @Volatile
        private var instance: MenuDatabase? = null

        fun getDatabase(context: Context): MenuDatabase {
            return instance ?: synchronized(this) {
                // The second null check inside synchronized stops two racing threads from each
                // building a database. Any version change without a migration drops and recreates
                // every table, so the cached menu must be fetched again.
                instance = instance ?: Room.databaseBuilder(
                    context,
                    MenuDatabase::class.java,
                    "ru.telbevia.app.database.MenuDatabase"
                )
                    .fallbackToDestructiveMigrationOnDowngrade()
                    .fallbackToDestructiveMigration()
                    .build()
                instance!!
            }
        }
    }
}
