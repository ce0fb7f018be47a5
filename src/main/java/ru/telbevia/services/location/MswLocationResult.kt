/*
 * Exposes the location carried by one update, or null.
 */
package ru.telbevia.services.location

import android.location.Location

interface MswLocationResult {
    val location: Location?
}
