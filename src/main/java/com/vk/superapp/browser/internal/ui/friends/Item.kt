package com.vk.superapp.browser.internal.ui.friends

/**
 * A row of the friends picker's list: a letter header or a user.
 */
abstract class Item
