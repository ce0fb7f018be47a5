/*
 * Builds the app-wide AppComponent only on first access to appComponent, then reuses it; it
 * receives the application context rather than the context passed in.
 */
package ru.telbevia.app.di.global

import android.content.Context
import ru.telbevia.app.di.global.components.AppComponent
import ru.telbevia.app.di.global.components.DaggerAppComponent

class ComponentManager(
    private val context: Context
) {

    val appComponent: AppComponent by lazy {
        DaggerAppComponent
            .builder()
            .setContext(context.applicationContext)
            .build()
    }

}
