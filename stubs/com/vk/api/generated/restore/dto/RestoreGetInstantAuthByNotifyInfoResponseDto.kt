// Stand-in for com.vk.api.generated.restore.dto.RestoreGetInstantAuthByNotifyInfoResponseDto of
// VK's generated API models, which no registry serves: the restore.getInstantAuthByNotifyInfo
// response. No member is read by the carried code.
package com.vk.api.generated.restore.dto

class RestoreGetInstantAuthByNotifyInfoResponseDto
