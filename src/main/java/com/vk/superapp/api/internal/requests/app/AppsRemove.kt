/*
 * Builds an apps.remove request carrying the given id as its only parameter.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebBoolApiRequest

class AppsRemove(id: Long) : WebBoolApiRequest("apps.remove") {

    init {
        withLongParam("id", id)
    }
}
