/*
 * Adapts an eight-argument selection callback to the view model's three-argument
 * onProductSelectionChanged.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb

private class AllProductsSelectionChangedFunction(
    private val fragment: PromoProductsFragment
) : (String?, String, String?, String?, String?, String?, String?, String?) -> Unit {
    @Suppress("UNUSED_PARAMETER")
    override fun invoke(
        p1: String?,
        id: String,
        p3: String?,
        p4: String?,
        p5: String?,
        p6: String?,
        p7: String?,
        p8: String?
    ) {
        // Only p1, id and p3 are forwarded, in that order; p4 to p8 exist only to match the
        // callback type and are dropped.
        fragment.viewModel.onProductSelectionChanged(p1, id, p3)
    }
}
