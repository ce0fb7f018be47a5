/*
 * Gives the product details screen its component. A chained Builder collects the product
 * identifiers plus many optional tracking and navigation values. Then build() returns one
 * component that can inject both a ProductDetailsFragment and a WebView360Fragment.
 */
package ru.telbevia.app.di.catalog.product.productdetails

import android.os.Parcelable
import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.catalog.product.details.ProductDetailsFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.preview360.WebView360Fragment
import ru.telbevia.domain.models.analytic.TrackOpenView360
import ru.telbevia.domain.models.domain.RetailRocketType

interface ProductDetailsComponent {
    interface Builder {
        fun setRouter(router: Router): Builder

        /**
         * Discount id, articul and product id take non-null strings here. In
         * ProductDescriptionComponent, by contrast, the discount id is nullable.
         */
        fun setDiscountId(discountId: String): Builder

        fun setArticul(articul: String): Builder

        fun setProductId(productId: String): Builder

        fun setAction(action: String?): Builder

        fun setActionId(actionId: String?): Builder

        /**
         * Non-null and typed only as Parcelable, so any parcelable value is accepted as the
         * origin.
         */
        fun setNavigateFrom(navigateFrom: Parcelable): Builder

        fun setSearchQuery(searchQuery: String?): Builder

        fun setMarkupId(markupId: String?): Builder

        fun setPinSource(pinSource: String?): Builder

        fun setBlockId(blockId: String?): Builder

        fun setBannerBlockId(bannerBlockId: String?): Builder

        fun setRetailSource(retailSource: String?): Builder

        fun setOpenView360Model(openView360Model: TrackOpenView360?): Builder

        fun setSource(source: String?): Builder

        fun setRetailRocketType(retailRocketType: RetailRocketType?): Builder

        fun setOrigin(origin: String?): Builder

        fun setLastScreenSource(lastScreenSource: String?): Builder

        fun setBannerBlockName(bannerBlockName: String?): Builder

        fun build(): ProductDetailsComponent
    }

    /**
     * There are two inject methods, one per fragment type, so callers pick the one matching the
     * fragment they hold.
     */
    fun injectProductDetails(fragment: ProductDetailsFragment)

    fun injectWebView360(fragment: WebView360Fragment)
}
