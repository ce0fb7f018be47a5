package ru.telbevia.localstorage_api

interface RubblesPreferenceStorage {
    /**
     * Read-write properties, unlike the other settings, which use getter and setter pairs.
     */
    var isRubblesEnabled: Boolean
    var isRubblesActive: Boolean
    fun getRubblesUserId(): String?
    fun setRubblesCode(code: String)
    /**
     * The code, session, region and settings setters reject null. Only setRubblesCache accepts
     * null.
     */
    fun setRubblesSessionId(id: String)
    fun setRubblesRegion(region: String)
    fun setRubblesSettings(settings: HashMap<String, Any?>)
    fun getRubblesCache(): HashMap<String, Any?>?
    fun setRubblesCache(cache: HashMap<String, Any?>?)
    fun getRubblesFilters(): HashMap<String, Any?>?
    fun setRubblesFilters(filters: HashMap<String, Any?>)

    fun isRubblesSynced(): Boolean
    fun setRubblesSynced(isSynced: Boolean)
}
