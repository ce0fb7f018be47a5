/*
 * Holds two nullable caption strings, createCaption and uploadCaption.
 */
package xyz.dramenia.ui

data class FieldScreenshot(val createCaption: String?, val uploadCaption: String?)
