// Stand-in for com.vk.api.generated.auth.dto.AuthGetExchangeTokenResponseDto of VK's generated API
// models, which no registry serves: the auth.getExchangeToken response. No member is read by the
// carried code.
package com.vk.api.generated.auth.dto

class AuthGetExchangeTokenResponseDto
