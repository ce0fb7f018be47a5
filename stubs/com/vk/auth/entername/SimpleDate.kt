// Stand-in for com.vk.auth.entername.SimpleDate of VK SuperApp Kit's auth UI, which no registry
// serves: a birthday as day, month and year, written as the VK API reads it (dd.MM.yyyy);
// empty() is the date not yet chosen.
package com.vk.auth.entername

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimpleDate(val dayOfMonth: Int, val month: Int, val year: Int) : Parcelable {

    override fun toString(): String = "%02d.%02d.%04d".format(dayOfMonth, month, year)

    companion object {
        fun empty(): SimpleDate = SimpleDate(0, 0, 0)
    }
}
