// Stand-in for com.vk.api.generated.identity.dto.IdentityPhoneResponseDto of VK's generated API
// models, which no registry serves: the identity phone call response. No member is read by the
// carried code.
package com.vk.api.generated.identity.dto

class IdentityPhoneResponseDto
