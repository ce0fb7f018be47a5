// Stand-in for com.vk.typography.FontFamily of VK's typography library, which no registry serves: the
// kit's font weights that the carried views set, each the platform's sans-serif font of that weight.
package com.vk.typography

enum class FontFamily(val familyName: String) {
    REGULAR("sans-serif"),
    MEDIUM("sans-serif-medium")
}
