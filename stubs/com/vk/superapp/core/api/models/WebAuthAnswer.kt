// Stand-in for com.vk.superapp.core.api.models.WebAuthAnswer of VK SuperApp Kit, which no registry serves: a record of the API contract (SuperappApi); no VK server here, so none is ever read.
package com.vk.superapp.core.api.models

class WebAuthAnswer {
    val params: Map<String, Any?> = emptyMap()

    val payload: Map<String, String> = emptyMap()
}
