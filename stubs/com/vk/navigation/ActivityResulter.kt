// Stand-in for com.vk.navigation.ActivityResulter of VK's navigation library, which no registry
// serves: a listener for activity results that a mini app's view keeps; type name only.
package com.vk.navigation

interface ActivityResulter
