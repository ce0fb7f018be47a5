// Stand-in for com.vk.auth.main.AuthRouter of VK SuperApp Kit's auth UI, which no registry serves: the
// router of the kit's auth screens that SignUpRouter extends; the kit's screens are not opened here, so
// it names no member.
package com.vk.auth.main

interface AuthRouter
