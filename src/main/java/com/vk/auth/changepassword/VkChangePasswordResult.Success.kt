/*
 * Memberless singleton whose only instance can be compared by identity as a marker.
 */
package com.vk.auth.changepassword

object `VkChangePasswordResult$Success`
