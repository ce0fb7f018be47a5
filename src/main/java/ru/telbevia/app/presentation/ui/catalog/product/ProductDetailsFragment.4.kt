package ru.telbevia.app.presentation.ui.catalog.product

import android.content.ClipData
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.HashMap
import java.util.concurrent.TimeUnit
import moxy.presenter.InjectPresenter
import ru.telbevia.app.R
import ru.telbevia.app.domain.global.models.BasketGlobalModel
import ru.telbevia.app.domain.global.models.analytics.TrackImageSlider
import ru.telbevia.app.presentation.global.adapters.ProductsAdapter
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.concat.BaseDividerBlockAdapter
import ru.telbevia.app.presentation.global.base.concat.BaseSpaceBlockAdapter
import ru.telbevia.app.presentation.global.base.concat.SpacingValue
import ru.telbevia.app.presentation.mvp.catalog.productdetails.ProductDetailsPresenter
import ru.telbevia.app.presentation.mvp.catalog.productdetails.ProductDetailsView
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.LoadingCollectionBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductAdvantagesAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductDiscountBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductFeedbackBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductHeaderBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductPriceBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.commentsadapters.QuestionsAdapter
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.commentsadapters.ReviewsAdapter
import ru.telbevia.app.presentation.ui.catalog.product.nested.suitabledialog.SuitableDialogBS
import ru.telbevia.app.presentation.ui.catalog.product.nested.tagdetails.TagDescriptionLinkClickCallback
import ru.telbevia.app.presentation.ui.catalog.products.AdapterServicesByKitchen
import ru.telbevia.app.presentation.ui.catalog.relatedproducts.RelatedProductsSheetCallback
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.fastLazy
import ru.telbevia.app.presentation.utills.extension.openImageViewer
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.showIf
import ru.telbevia.core_ui.showToast
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.Plashka
import ru.telbevia.domain.models.domain.Product

/**
 * Product details screen. It is built as a ConcatAdapter of blocks, and it handles the basket,
 * related-product, suitable-dialog and tag-link callbacks.
 */
class ProductDetailsFragment : BaseFragment(), ProductDetailsView, View.OnClickListener,
    ProductsAdapter.UpdateFavorites, BasketUpdateListener, RelatedProductsSheetCallback,
    SuitableDialogBS.Callback, TagDescriptionLinkClickCallback {

    @InjectPresenter
    lateinit var presenter: ProductDetailsPresenter

    lateinit var deeplinkService: DeeplinkService

    lateinit var basketGlobalModel: BasketGlobalModel

    private var managerPhone = ""

    private var layoutManager: LinearLayoutManager? = null

    /**
     * ConcatAdapter shows its blocks in the order they are added, so the order of the setup calls
     * is the order of the screen blocks.
     */
    private val adapter by fastLazy { ConcatAdapter() }
    private val allCollectionBlockAdapter2 by fastLazy { LoadingCollectionBlockAdapter(this) }

    private var imageViewerSubscription: Disposable? = null
    private var bottomSheet: BottomSheetDialog? = null

    private var advantagesAdapter: ProductAdvantagesAdapter? = null

    private var priceBlockAdapter: ProductPriceBlockAdapter? = null
    private var feedbackBlockAdapter: ProductFeedbackBlockAdapter? = null

    private fun setupDiscountData(discountData: Product.DiscountData?) {
        // With no discount data, nothing is added, not even the spacers.
        discountData ?: return

        // The two spacers stack, giving a gap of 16 plus 12 before the discount block.
        adapter.addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_16))

        adapter.addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_12))
        adapter.addAdapter(
            ProductDiscountBlockAdapter(
                discountData,
                { presenter.onDiscountInfoClick() },
                { presenter.onDiscountShopClick(discountData.shop) },
            )
        )
    }

    private fun dialPhone() {
        presenter.onPhoneCallClick()
        // ACTION_DIAL only opens the dialer with the number filled in. It places no call and needs
        // no call permission.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$managerPhone")))
    }

    private fun setupFeedbackBlock(feedBack: Product.Feedback) {
        adapter.addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_24))
        adapter.addAdapter(BaseDividerBlockAdapter())
        adapter.addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_24))

        val reviewVotesListener = object : ReviewsAdapter.OnVoteClickListener {
            // A vote of -1 is a dislike and 1 is a like, for both reviews and questions.
            override fun onDislikeClick(item: Product.Feedback.FeedbackItem, from: EventValue.QAFrom): Completable = presenter.voteFeedback(item.id, -1, from)

            override fun onLikeClick(item: Product.Feedback.FeedbackItem, from: EventValue.QAFrom): Completable = presenter.voteFeedback(item.id, 1, from)

            override fun getVotedItems(): HashMap<Long, Boolean> = presenter.getFeedbackVotes()
        }

        val questionVotesListener = object : QuestionsAdapter.OnVoteClickListener {
            override fun onDislikeClick(item: Product.Feedback.FeedbackItem): Completable = presenter.voteFeedback(item.id, -1, EventValue.QAFrom.QUESTION)

            override fun onLikeClick(item: Product.Feedback.FeedbackItem): Completable = presenter.voteFeedback(item.id, 1, EventValue.QAFrom.QUESTION)

            override fun getVotedItems(): HashMap<Long, Boolean> = presenter.getFeedbackVotes()
        }

        val feedbackAdapter = ProductFeedbackBlockAdapter(
            feedBack,
            { presenter.onShowAllFeedbackClick() },
            { id -> presenter.onFeedbackClick(id?.toString() ?: "") },
            { item, from -> presenter.onReplyClick(item, from) },
            { item, expanded -> presenter.onFeedbackExpanded(item, expanded) },
            { item, _ -> presenter.onReportClick(item) },
            { position, view, images ->
                getImageSliderSubject(this).onNext(
                    TrackImageSlider(
                        position,
                        view,
                        Pair(images, true),
                        false
                    )
                )
                presenter.onFeedbackImagesOpened()
            },
            reviewVotesListener,
            { id ->
                presenter.onCommentClick()
                onCommentSelected(this, id)
            },
            questionVotesListener,
            { presenter.onWriteFeedbackClick("bottom") },
            { presenter.onAskQuestionClick() },
            { position: Int -> presenter.onFeedbackTabSelected(if (position == 0) "feedback" else "faq") }
        )
        // Kept so that later updates can reach this block.
        feedbackBlockAdapter = feedbackAdapter

        adapter.addAdapter(feedbackAdapter)
    }

    private fun showArPreview(previewAr: String) {
        val textMsg = getString(R.string.product_details_ar_for_this_fun_need_camera)

        // The camera notice is shown before AR starts.
        showToast(textMsg)

        launchAr(previewAr)
    }

    private fun setupHeader(headerImage: Product.ImageHeader) {
        adapter.addAdapter(
            ProductHeaderBlockAdapter(
                headerImage,
                { position, view, images ->
                    getImageSliderSubject(this).onNext(
                        TrackImageSlider(
                            position,
                            view,
                            Pair(images, true),
                            false
                        )
                    )
                    presenter.onHeaderImagesOpened()
                },
                { url -> presenter.onHeaderLinkClick(url) },
                { presenter.onHeaderClick() },
                { openArPreview(this, headerImage.previewAr) },
                { tagId: Long -> showTagDetails(tagId) },
                screenWidth = Utils.getScreenWidth(context),
                isArDevice = presenter.isArSupported(),
                popupCallback = ::copyArticul,
                swipeListener = { direction ->
                    presenter.onHeaderSwipe(direction)
                }
            )
        )
    }

    private fun copyArticul(articul: String) {
        presenter.onCopyArticulClick()

        val clipboard = clipboardManager
        // The clip is given an empty label, and only the articul text is copied.
        val clip = ClipData.newPlainText("", articul)
        clipboard.setPrimaryClip(clip)

        val mesg = getString(R.string.product_details_copy_articul)
        showToast(mesg)
    }

    private fun setupHelpWithKitchen(plashka: Plashka?) {
        // One dialog is built on first use and then reused for every later plashka.
        if (bottomSheet == null) {
            createHelpDialog()
        }

        with(viewBinding) {

            helpWithKitchenContainer.showIf(plashka != null)

            helpWithKitchenTitle.text = plashka?.title

            // The listener keeps the plashka from this call. The title and services are read when
            // the title is tapped, not when the block is set up.
            helpWithKitchenTitle.setOnClickListener { _ ->

                val bottomSheetItemTitle = bottomSheet?.findViewById<AppCompatTextView>(R.id.servicesTitleText)
                bottomSheetItemTitle?.text = plashka?.title
                servicesAdapter.setServices(plashka?.services ?: emptyList())
                // A null plashka or a null service list gives a range of 0, so nothing is redrawn.
                servicesAdapter.notifyItemRangeChanged(0, plashka?.services?.size ?: 0)
                bottomSheet?.show()
            }
        }
    }

    private val servicesAdapter: AdapterServicesByKitchen by fastLazy { AdapterServicesByKitchen(this) }

    private fun createHelpDialog() {
        bottomSheet = BottomSheetDialog(
            requireContext(),
            R.style.CustomBottomSheetDialog
        )

        // The content view must be set before the lookups below can find the title or the
        // recycler.
        bottomSheet
            ?.setContentView(R.layout.bottom_help_with_kitchen_item)

        // Clearing the window background leaves only the content layout's own background to be
        // drawn.
        bottomSheet
            ?.window
            ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val rv = bottomSheet
            ?.findViewById<RecyclerView>(R.id.servicesRecyclerView)

        // If the layout has no recycler with this id, the services list gets no adapter.
        rv?.let {
            it.adapter = servicesAdapter

            val dividerItemDecoration = DividerItemDecoration(
                it.context,
                DividerItemDecoration.VERTICAL
            )

            dividerItemDecoration.setDrawable(
                requireContext().getDrawableCompat(R.drawable.divider_item_color)!!
            )

            it.addItemDecoration(dividerItemDecoration)
        }
    }

    private fun subscribeImageViewer() {
        // Drop any earlier subscription first, so that one slider event never opens the image
        // viewer twice.
        imageViewerSubscription?.dispose()
        imageViewerSubscription = photosProductSubject
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onNext = { slider ->
                    openImageViewer(
                        slider.pos,
                        slider.view,
                        slider.pair.first,
                        slider.pair.second,
                        { position: Int ->
                            slider.view.scrollToPosition(position)
                        },
                        {
                            // Rebinds the whole slider list, because this callback does not say
                            // which items changed.
                            slider.view.adapter?.notifyDataSetChanged()
                        })
                }
            )
    }
}
