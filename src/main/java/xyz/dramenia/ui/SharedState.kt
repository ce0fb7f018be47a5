package xyz.dramenia.ui

/**
 * The state the campaign dialogs share; the SDK graph keeps one instance for all of them. A field
 * registers its list under its title: when the dialog is built again (after a rotation), the new
 * field's callback gets what the previous one under that title held.
 */
class SharedState {
    private val callbacks: MutableMap<String, (Any) -> Any> = mutableMapOf()

    fun register(key: String, callback: (Any) -> Any) {
        callbacks[key]?.let { previous -> callback(previous(Unit)) }
        callbacks[key] = callback
    }
}
