// Stand-in for com.vk.superapp.bridges.features.SuperappVoiceAssistantBridge of VK SuperApp Kit, which no registry serves: an optional feature bridge; the kit never has one here (its getter answers null).
package com.vk.superapp.bridges.features

interface SuperappVoiceAssistantBridge
