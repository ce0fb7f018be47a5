/*
 * Listener type with no methods, so implementing it requires nothing.
 */
package ru.telbevia.app.presentation.utills.imageviewer.listeners;

public interface OnDismissListener {
    
}
