// Stand-in for com.vk.api.generated.base.dto.BaseCreateResponseDto of VK's generated API models,
// which no registry serves: the id of an object a call created. No member is read by the carried
// code.
package com.vk.api.generated.base.dto

class BaseCreateResponseDto
