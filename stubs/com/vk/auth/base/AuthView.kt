// Stand-in for com.vk.auth.base.AuthView of VK SuperApp Kit's auth UI (VK Connect), which no
// registry serves: the view side of an auth screen that each screen's contract extends. The kit's
// screens are not built here, so no member is called on it.
package com.vk.auth.base

interface AuthView
