// Stand-in for com.vk.core.ui.bottomsheet.internal.ContentSnapStrategy of VK core UI, which no registry serves: how a full-screen sheet snaps its content; the stand-in sheet does not drag, so it is only passed on.
package com.vk.core.ui.bottomsheet.internal

abstract class ContentSnapStrategy
