// Stand-in for com.vk.superapp.core.ui.VkDelegatingActivity of VK SuperApp Kit, which the repo does not carry:
// the kit's activity that shows one fragment, a plain AppCompatActivity that adds the fragment named by its
// intent's "fragmentClass" extra to a container, with the intent's extras as its arguments.
package com.vk.superapp.core.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

open class VkDelegatingActivity : AppCompatActivity() {

    protected fun addFragment(containerId: Int) {
        @Suppress("UNCHECKED_CAST")
        val clazz = intent.getSerializableExtra("fragmentClass") as Class<out Fragment>
        val fragment = clazz.getDeclaredConstructor().newInstance().apply { arguments = intent.extras }
        supportFragmentManager.beginTransaction().add(containerId, fragment).commitNow()
    }
}
