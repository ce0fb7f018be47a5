/*
 * Wraps an opaque request object that implementations cast to their own type.
 */
package ru.telbevia.services.location

interface MswLocationRequest {
	val request: Any
}
