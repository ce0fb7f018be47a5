/*
 * Receives each location update delivered by the provider client.
 */
package ru.telbevia.services.location

interface MswLocationCallback {
    fun onLocationResult(locationResult: MswLocationResult)
}
