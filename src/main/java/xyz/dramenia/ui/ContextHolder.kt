/*
 * Wraps an Android Context in a holder with one read-only property.
 */
package xyz.dramenia.ui

import android.content.Context

class ContextHolder(val context: Context)
