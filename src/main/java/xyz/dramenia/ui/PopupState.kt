package xyz.dramenia.ui

/**
 * The state of one popup; [PopupStateSupplierImpl] hands out a new one on each call.
 */
class PopupState
