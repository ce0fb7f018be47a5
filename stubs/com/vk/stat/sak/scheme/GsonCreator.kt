// Stand-in for com.vk.stat.sak.scheme.GsonCreator of the VK stat scheme, which no registry serves:
// the Gson the SAK events are serialized with.
package com.vk.stat.sak.scheme

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonCreator {
    val gson: Gson = GsonBuilder().create()
}
