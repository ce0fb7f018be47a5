// Stand-in for com.vk.auth.ui.password.askpassword.AskPasswordEvent of VK SuperApp Kit's auth UI,
// which no registry serves: the outcome the ask-password screen sends on its bus.
package com.vk.auth.ui.password.askpassword

abstract class AskPasswordEvent
