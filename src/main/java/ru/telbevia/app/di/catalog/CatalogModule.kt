/*
 * Dagger module that builds the menu database from a Context bound elsewhere in the graph, then
 * derives the menu DAO from it. Both methods are unscoped, so each injection of MenuDao calls
 * getDatabase again first.
 */
package ru.telbevia.app.di.catalog

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.telbevia.app.data.screens.menu.database.MenuDao
import ru.telbevia.app.data.screens.menu.database.MenuDatabase

@Module
class CatalogModule {

    @Provides
    fun provideMenuDatabase(
        context: Context,
    ): MenuDatabase = MenuDatabase.getDatabase(context)

    @Provides
    fun provideMenuDao(
        menuDatabase: MenuDatabase,
    ): MenuDao = menuDatabase.getMenuDao()
}
