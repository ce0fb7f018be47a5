// Stand-in for com.vk.core.ui.bottomsheet.internal.PeekHeightSnapStrategy of VK core UI, which no registry serves: the default snap strategy of a full-screen sheet (see ContentSnapStrategy).
package com.vk.core.ui.bottomsheet.internal

class PeekHeightSnapStrategy : ContentSnapStrategy()
