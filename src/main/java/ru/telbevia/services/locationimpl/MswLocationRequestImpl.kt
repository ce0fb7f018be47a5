/*
 * Holds the request object and returns it unchanged for the client to cast.
 */
package ru.telbevia.services.locationimpl

import ru.telbevia.services.location.MswLocationRequest

internal class MswLocationRequestImpl(
    private val delegate: Any,
) : MswLocationRequest {

    override val request: Any
        get() = delegate

    companion object
}
