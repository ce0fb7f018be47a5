/*
 * Declares an empty interface, AuthDebugRouter, which has no members.
 */
package com.vk.auth

interface AuthDebugRouter
