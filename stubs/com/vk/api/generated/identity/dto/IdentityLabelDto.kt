// Stand-in for com.vk.api.generated.identity.dto.IdentityLabelDto of VK's generated API models,
// which no registry serves: one identity label. No member is read by the carried code.
package com.vk.api.generated.identity.dto

class IdentityLabelDto
