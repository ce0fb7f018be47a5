/*
 * Callback taking the previous and the new position of the shown image.
 */
package ru.telbevia.app.presentation.utills.imageviewer.listeners;

public interface OnImageChangeListener {

    void onImageChanged(int prevPosition, int position);
}
