// Stand-in for com.vk.api.generated.statEvents.dto.StatEventsBaseResponseDto of VK's generated API
// models, which no registry serves: the statEvents answer. No member is read by the carried code.
package com.vk.api.generated.statEvents.dto

class StatEventsBaseResponseDto
