/*
 * Orders items by bonus card balance, ascending, casting each item to ProfileGlobal.BonusCard
 * before comparing.
 */
package ru.telbevia.app.presentation.ui.core

import ru.telbevia.domain.models.domain.ProfileGlobal

class BonusCardBalanceComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        return compareValues((o as ProfileGlobal.BonusCard).balance, (o1 as ProfileGlobal.BonusCard).balance)
    }
}
