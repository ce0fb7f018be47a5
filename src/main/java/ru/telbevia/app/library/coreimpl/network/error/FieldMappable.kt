/*
 * Exposes the path string that error objects are keyed by.
 */
package ru.telbevia.app.library.coreimpl.network.error

interface FieldMappable {
    val fieldPath: String
}
