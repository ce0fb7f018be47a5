// Stand-in for com.vk.superapp.bridges.internal.SuperappInternalUiBridge of VK SuperApp Kit, which no registry serves: the kit's internal UI bridge, set by its setter; only the members the carried code calls.
package com.vk.superapp.bridges.internal

import com.vk.superapp.bridges.SuperappUiDesignBridge

interface SuperappInternalUiBridge {
    fun getThemeRes(uiDesignBridge: SuperappUiDesignBridge): Int

    /** The same theme, under the names other carried screens call it. */
    fun getThemeResId(uiDesignBridge: SuperappUiDesignBridge): Int = getThemeRes(uiDesignBridge)

    fun getThemeId(uiDesignBridge: SuperappUiDesignBridge): Int = getThemeRes(uiDesignBridge)

    fun getActivityThemeRes(uiDesignBridge: SuperappUiDesignBridge): Int = getThemeRes(uiDesignBridge)
}
