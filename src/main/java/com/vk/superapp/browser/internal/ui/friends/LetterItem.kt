/*
 * List item for a section header holding one initial letter.
 */
package com.vk.superapp.browser.internal.ui.friends

internal class LetterItem(val letter: Char) : Item()
