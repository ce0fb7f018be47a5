// Stand-in for com.vk.core.dialogs.alert.base.VkBaseAlertDialog of VK core UI, which no registry serves:
// its Builder is a plain AppCompat alert dialog builder.
package com.vk.core.dialogs.alert.base

import android.content.Context
import androidx.appcompat.app.AlertDialog

class VkBaseAlertDialog {
    class Builder(context: Context) : AlertDialog.Builder(context)
}
