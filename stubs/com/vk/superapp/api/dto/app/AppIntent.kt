// Stand-in for com.vk.superapp.api.dto.app.AppIntent of VK SuperApp Kit, which no registry serves:
// an intent a mini app asks to message the user for. The carried code only keeps them in lists.
package com.vk.superapp.api.dto.app

class AppIntent
