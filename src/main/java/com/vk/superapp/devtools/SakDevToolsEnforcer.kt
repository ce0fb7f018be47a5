/*
 * Declares an empty singleton object with no members.
 */
package com.vk.superapp.devtools

object SakDevToolsEnforcer
