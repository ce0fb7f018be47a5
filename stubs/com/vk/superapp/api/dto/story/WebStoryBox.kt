// Stand-in for com.vk.superapp.api.dto.story.WebStoryBox of VK SuperApp Kit, which no registry
// serves: a story a mini app asks to publish. The carried code only passes it along.
package com.vk.superapp.api.dto.story

class WebStoryBox
