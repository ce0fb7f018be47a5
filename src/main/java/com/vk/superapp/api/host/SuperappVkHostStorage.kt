package com.vk.superapp.api.host

import android.content.Context
import com.vk.core.extensions.nullIfEmpty
import com.vk.core.preference.Preference

internal class SuperappVkHostStorage {

    /**
     * This must be called before saveHost or getStoredHost.
     */
    fun init(context: Context) {
        Preference.init(context)
    }

    /** Сохранить новый хост. */
    fun saveHost(host: String) {
        Preference.putString("com.vk.superapp.core.host", "vk_sak_core_host", host)
    }

    /** Вернуть сохранённый хост что бы его запоминать между перезапусками приложения. */
    fun getStoredHost(): String? {
        // An empty stored string counts as no stored host, so the caller keeps its default.
        return Preference.getString("com.vk.superapp.core.host", "vk_sak_core_host").nullIfEmpty()
    }

    companion object
}
