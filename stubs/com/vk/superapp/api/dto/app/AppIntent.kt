// Stand-in for com.vk.superapp.api.dto.app.AppIntent of VK SuperApp Kit, which no registry serves:
// an intent a mini app asks to message the user for. The carried code only keeps them in lists;
// b.c makes them from an answer's intents and statuses (none here: no VK server answers).
package com.vk.superapp.api.dto.app

class AppIntent {
    object b {
        fun c(intents: List<String>, statuses: List<String>?): List<AppIntent> = emptyList()
    }
}
