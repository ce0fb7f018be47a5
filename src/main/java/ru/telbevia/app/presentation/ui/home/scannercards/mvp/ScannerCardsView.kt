/*
 * Marker Moxy view that declares no methods beyond those of MvpView.
 */
package ru.telbevia.app.presentation.ui.home.scannercards.mvp

import moxy.MvpView

interface ScannerCardsView : MvpView
