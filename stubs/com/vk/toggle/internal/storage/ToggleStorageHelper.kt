// Stand-in for com.vk.toggle.internal.storage.ToggleStorageHelper of VK SuperApp Kit's feature
// toggles, which no registry serves: keeps the storage it wraps.
package com.vk.toggle.internal.storage

import com.vk.toggle.FeatureStorage

class ToggleStorageHelper(val storage: FeatureStorage) : StorageHelper
