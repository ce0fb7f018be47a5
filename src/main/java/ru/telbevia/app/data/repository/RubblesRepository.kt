/*
 * Declares one suspending call that sends a named analytics event with optional properties.
 */
package ru.telbevia.app.data.repository

interface RubblesRepository {

    suspend fun trackEvent(event: String?, properties: HashMap<String, Any>?)

}
