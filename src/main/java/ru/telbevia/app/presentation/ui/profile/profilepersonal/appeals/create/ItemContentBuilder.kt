package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create

class ItemContentBuilder<in T, ID : Any>(private val mapper : (T, (ID) -> Long) -> List<Any>) {
	/**
	 * Insertion order makes the last value the newest id, so ids start at 1 and stay stable across
	 * builds.
	 */
	private val ids = LinkedHashMap<ID, Long>()
	
	// Returns the id already given to the item, or the next one after the last issued id
	private fun createId(itemId: ID): Long = ids[itemId] ?: ((ids.values.lastOrNull() ?: 0.toLong()) + 1).also {
		ids[itemId] = it
	}
	
	fun build(state: T): List<Any> = mapper.invoke(state, ::createId)
}
