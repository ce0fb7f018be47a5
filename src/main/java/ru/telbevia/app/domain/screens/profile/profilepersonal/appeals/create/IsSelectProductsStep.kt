package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

/**
 * Predicate true only for Step.SelectProducts, used to locate that step.
 */
internal object IsSelectProductsStep : (Step) -> Boolean {
    override fun invoke(it: Step): Boolean {
        return it is Step.SelectProducts
    }
}
