// Stand-in for com.vk.api.generated.utils.dto.UtilsGuessUserSexResponseDto of VK's generated API
// models, which no registry serves: the utils.guessUserSex response. No member is read by the
// carried code.
package com.vk.api.generated.utils.dto

class UtilsGuessUserSexResponseDto
