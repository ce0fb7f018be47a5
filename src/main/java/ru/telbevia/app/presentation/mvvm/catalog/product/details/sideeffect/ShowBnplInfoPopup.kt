/*
 * A side effect pairing a BnplSystem with a BnplInfoBundle; data-class equality and hashCode rely
 * on the equals and hashCode of both component types.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

import ru.telbevia.app.presentation.ui.catalog.product.nested.split_pay.model.BnplInfoBundle
import ru.telbevia.app.presentation.ui.catalog.product.nested.split_pay.model.BnplSystem

data class ShowBnplInfoPopup(val bnplSystem: BnplSystem, val bnplInfoBundle: BnplInfoBundle) : SideEffect()
