// Stand-in for com.vk.auth.ui.VkLoadingButton of VK SuperApp Kit's auth UI, which no registry serves: a
// plain text button that is not clickable while it shows loading.
package com.vk.auth.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class VkLoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    private var loading = false

    fun setLoading(loading: Boolean) {
        this.loading = loading
        isClickable = !loading
    }

    fun isLoading(): Boolean = loading
}
