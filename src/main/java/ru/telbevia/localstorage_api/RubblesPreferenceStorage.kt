package ru.telbevia.localstorage_api

interface RubblesPreferenceStorage {
    /**
     * Read as properties, and written through the setter functions below.
     */
    val isRubblesEnabled: Boolean
    fun setRubblesEnabled(enabled: Boolean)
    fun isRubblesActive(): Boolean
    fun setRubblesActive(active: Boolean)
    val rubblesUserId: String?
    /**
     * Every setter accepts null, which removes the stored value.
     */
    fun setRubblesCode(code: String?)
    fun setRubblesSessionId(sessionId: String?)
    fun setRubblesRegion(region: String?)
    fun setRubblesSettings(settings: HashMap<String, Any?>?)
    val rubblesCache: HashMap<String, Any?>?
    fun setRubblesCache(cache: HashMap<String, Any?>?)
    val rubblesFilters: HashMap<String, Any?>?
    fun setRubblesFilters(filters: HashMap<String, Any?>?)

    fun isRubblesSynced(): Boolean
    fun setRubblesSynced(synced: Boolean)
}
