/*
 * Carries a legal profile card's file metadata from the network response to the domain model, then
 * to the UI model, copying the same six fields unchanged in both steps.
 */
package ru.telbevia.domain.mappers

import ru.telbevia.domain.models.data.checkout.LegalProfileCardResponse
import ru.telbevia.domain.models.domain.checkout.LegalProfileCard
import ru.telbevia.domain.models.presentation.LegalProfileCardUi

fun LegalProfileCardResponse.toLegalProfileCard(): LegalProfileCard =
    LegalProfileCard(
        fileUrl = fileUrl,
        fileId = fileId,
        originalFileName = originalFileName,
        currentFileName = currentFileName,
        size = size,
        type = type
    )

/**
 * Takes the domain card that toLegalProfileCard returns; no value is defaulted or reformatted on
 * the way to the UI.
 */
fun LegalProfileCard.toLegalProfileCardUi(): LegalProfileCardUi =
    LegalProfileCardUi(
        fileUrl = fileUrl,
        fileId = fileId,
        originalFileName = originalFileName,
        currentFileName = currentFileName,
        size = size,
        type = type
    )
