// Stand-in for com.vk.toggle.internal.storage.StorageHelper of VK SuperApp Kit's feature toggles,
// which no registry serves: the helper over a toggle storage.
package com.vk.toggle.internal.storage

interface StorageHelper
