/*
 * Combines remote and local appeal maps into one new map.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

internal object AppealsMerger : (Map<String, String>, Map<String, String>) -> Map<String, String> {
    override fun invoke(remote: Map<String, String>, local: Map<String, String>): Map<String, String> {
        // The right operand wins on shared keys, so remote values override local ones.
        return local + remote
    }
}
