// Stand-in for com.vk.api.generated.storage.dto.StorageValueDto of VK's generated API models, which
// no registry serves: one stored key and value. No member is read by the carried code.
package com.vk.api.generated.storage.dto

class StorageValueDto
