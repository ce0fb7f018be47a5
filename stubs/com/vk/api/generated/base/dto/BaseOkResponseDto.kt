// Stand-in for com.vk.api.generated.base.dto.BaseOkResponseDto of VK's generated API models, which
// no registry serves: the plain ok answer of a call. No member is read by the carried code.
package com.vk.api.generated.base.dto

class BaseOkResponseDto
