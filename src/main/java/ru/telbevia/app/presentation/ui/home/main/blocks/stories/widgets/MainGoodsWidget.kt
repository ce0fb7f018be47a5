/*
 * Provides the InAppStory SDK with a custom goods panel that lists products for a story's SKUs.
 * getWidgetView inflates the panel and keeps its root in rootView, which getSkus later reads to
 * find the progress bar, list and close controls, so the view must be created before SKUs are
 * requested. Products come from the injected getProducts function and are shown through a diffing
 * adapter. Tapping a product, either in the list or through onItemClick, hands its SKU to
 * navigateToProduct.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.stories.widgets

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.inappstory.sdk.InAppStoryManager
import com.inappstory.sdk.stories.ui.views.goodswidget.GetGoodsDataCallback
import com.inappstory.sdk.stories.ui.views.goodswidget.GoodsItemData
import com.inappstory.sdk.stories.ui.views.goodswidget.GoodsWidgetAppearanceAdapter
import com.inappstory.sdk.stories.ui.views.goodswidget.ICustomGoodsItem
import com.inappstory.sdk.stories.ui.views.goodswidget.ICustomGoodsWidget
import com.inappstory.sdk.stories.ui.views.goodswidget.IGoodsWidgetAppearance
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.presentation.ui.home.main.blocks.stories.GoodsItemDataDiffable
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.show

class MainGoodsWidget(
    private val context: Context,
    private val navigateToProduct: (String) -> Unit,
    private val getProducts: (
        skus: ArrayList<*>?,
        callback: GetGoodsDataCallback?,
        onProductsReceived: (List<GoodsItemData>) -> Unit
    ) -> Unit
) : ICustomGoodsWidget {

    /**
     * Built once per widget, so the same adapter and its differ are reused across getSkus calls;
     * list items route taps to navigateToProduct.
     */
    private val goodsAdapter = asyncListDifferDelegationAdapter(GoodsItemDataDiffable.createDelegate(navigateToProduct))

    override fun getDecoration(): RecyclerView.ItemDecoration? = null

    override fun getItem(): ICustomGoodsItem? = null

    private var rootView: ConstraintLayout? = null
    override fun getSkus(parentView: View?, skus: ArrayList<*>?, callback: GetGoodsDataCallback?) {
        // A null rootView makes these casts throw, since the targets are non-null types.
        val progressBar = rootView?.findViewById<View>(R.id.progressBar) as ProgressBar
        val closeArea = rootView?.findViewById<View>(R.id.closeArea) as View
        val rvGoods = rootView?.findViewById<View>(R.id.rvGoods) as RecyclerView
        val btnClose = rootView?.findViewById<View>(R.id.btnClose) as FrameLayout

        progressBar.show()
        // For an empty result the list is never attached and the spinner keeps showing.
        getProducts(skus, callback) { products ->
            if (products.isNotEmpty()) {
                rvGoods.adapter = goodsAdapter
                goodsAdapter.submitList(products.map(::GoodsItemDataDiffable))
                progressBar.makeInvisible()
            }
        }

        // Both the backdrop area and the close button end the widget through the SDK callback.
        closeArea.setOnClickListener { v ->
            callback?.onClose()
        }

        btnClose.setOnClickListener { v ->
            callback?.onClose()
        }
    }

    override fun getWidgetAppearance(): IGoodsWidgetAppearance =
        object : GoodsWidgetAppearanceAdapter() {}

    override fun getWidgetView(context: Context?): View = View.inflate(
        this.context,
        R.layout.widget_goods,
        null
    ).apply {
        // The cast requires the layout's root element to be a ConstraintLayout.
        this@MainGoodsWidget.rootView = this as ConstraintLayout
    }

    override fun onItemClick(
        v: View?,
        view: View?,
        goodsItemData: GoodsItemData?,
        callback: GetGoodsDataCallback?
    ) {
        // The reader closes before navigation; a null item or SKU only closes it.
        InAppStoryManager.closeStoryReader()
        goodsItemData?.sku?.let(navigateToProduct)
    }
}
