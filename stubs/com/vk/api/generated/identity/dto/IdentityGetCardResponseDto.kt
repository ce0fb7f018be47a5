// Stand-in for com.vk.api.generated.identity.dto.IdentityGetCardResponseDto of VK's generated API
// models, which no registry serves: the identity.getCard response. No member is read by the carried
// code.
package com.vk.api.generated.identity.dto

class IdentityGetCardResponseDto
