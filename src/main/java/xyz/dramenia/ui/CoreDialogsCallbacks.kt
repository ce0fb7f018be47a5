package xyz.dramenia.ui

/**
 * The dialog's callbacks read through LocalDialogCallbacks: the close button, a tapped link in a text and
 * the first interaction with a field.
 */
class CoreDialogsCallbacks(
    val closeClick: () -> Unit,
    val urlClick: (String) -> Unit,
    val startInteraction: () -> Unit,
)
