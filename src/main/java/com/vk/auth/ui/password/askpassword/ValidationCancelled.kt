/*
 * An AskPasswordEvent with no fields, kept as a single shared instance.
 */
package com.vk.auth.ui.password.askpassword

internal object ValidationCancelled : AskPasswordEvent()
