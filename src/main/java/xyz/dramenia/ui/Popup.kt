package xyz.dramenia.ui

/**
 * Builds the URL of one feedback API endpoint: the base address followed by the endpoint's path,
 * with its {apiVersion} and {appId} placeholders filled in and any others from [placeholders].
 */
class Popup(
    val target: ApiEndpoint,
    val settings: ViewSettings,
    val appId: String,
    val baseUrl: String,
    val apiVersion: String
) {
    val placeholders: MutableMap<String, String> = mutableMapOf(
        "{apiVersion}" to apiVersion,
        "{appId}" to appId
    )

    fun build(): String =
        placeholders.entries.fold(baseUrl + target.path) { url, (key, value) -> url.replace(key, value) }
}
