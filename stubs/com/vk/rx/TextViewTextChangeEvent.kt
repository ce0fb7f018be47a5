// Stand-in for com.vk.rx.TextViewTextChangeEvent of the VK core libraries, which no registry
// serves: one text change of a TextView, as its text-change stream hands it on.
package com.vk.rx

import android.widget.TextView

data class TextViewTextChangeEvent(
    val view: TextView,
    private val text: CharSequence,
    val start: Int,
    val before: Int,
    val count: Int
) {
    fun text(): CharSequence = text
}
