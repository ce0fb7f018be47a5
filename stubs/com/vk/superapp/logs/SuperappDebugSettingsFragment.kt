// Stand-in for com.vk.superapp.logs.SuperappDebugSettingsFragment of VK SuperApp Kit, which the
// repo does not carry: the kit's debug log settings screen. The kit's debug logs are not kept
// here, so it shows nothing (a plain Fragment).
package com.vk.superapp.logs

import androidx.fragment.app.Fragment

class SuperappDebugSettingsFragment : Fragment()
