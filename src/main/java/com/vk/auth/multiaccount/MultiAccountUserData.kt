/*
 * Empty type returned by MultiAccountUser.getUserData; it holds no state.
 */
package com.vk.auth.multiaccount

class MultiAccountUserData
