/*
 * Turns an articul string into a product selection and pairs it with the promo type the fragment
 * returns at that moment.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb

private class AllProductsArticulClickFunction(
    private val fragment: PromoProductsFragment
) : (String) -> Unit {
    override fun invoke(articul: String) {
        fragment.viewModel.selectProduct(articul, fragment.getPromoType())
    }
}
