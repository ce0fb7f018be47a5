/*
 * Implemented by anything that reports which funnel screen it represents.
 */
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen

interface RegistrationFunnelHost {
    val screen: EventScreen
}
