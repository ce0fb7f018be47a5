/*
 * Shows a product's certificate documents as a vertical list in a bottom sheet that opens fully
 * expanded and has a close button. The documents come in through the fragment arguments as a
 * parcelable list. They are mapped to certificate items and submitted to an async-diffing
 * delegation adapter. Clicking an item posts a fragment result under
 * ON_CERTIFICATE_LINK_CLICK_KEY, and the receiver reads the payload back with getCertificateLink.
 * The list is set up in onCreateView, right after the binding is stored.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.certificates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomDialogProductCertificatesBinding
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCertificateItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers.toCertificateItems
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.domain.models.domain.price.Document
import ru.telbevia.core_ui.getDimenPixelSizeRes

class ProductCertificatesBS : BottomSheetDialogFragment() {

    companion object {

        private const val ARG_PRODUCT_CERTIFICATES = "ARG_PRODUCT_CERTIFICATES"

        private const val ON_CERTIFICATE_LINK_CLICK_KEY = "ON_CERTIFICATE_LINK_CLICK_KEY"
        private const val PRODUCT_CERTIFICATE_LINK = "PRODUCT_CERTIFICATE_LINK"

        /**
         * Returns null when the bundle has no PRODUCT_CERTIFICATE_LINK entry, for example a bundle
         * that didn't come from this sheet's click result.
         */
        fun getCertificateLink(bundle: Bundle): String? {
            return bundle.getString(PRODUCT_CERTIFICATE_LINK)
        }

        fun newInstance(documents: List<Document>) = ProductCertificatesBS().apply {
            arguments = Bundle().apply {
                // The copy gives putParcelableArrayList the ArrayList it requires, which also
                // means Document must be Parcelable.
                putParcelableArrayList(ARG_PRODUCT_CERTIFICATES, ArrayList(documents))
            }
        }
    }

    private var binding: BottomDialogProductCertificatesBinding? = null
    private val requireBinding get() = binding!!

    // Required argument; missing or mistyped value fails on first access
    @Suppress("UNCHECKED_CAST")
    private val documents: List<Document> by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_PRODUCT_CERTIFICATES)
        if (value !is List<*>) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_PRODUCT_CERTIFICATES\" from type " +
                    "${List::class.java.canonicalName} was not found"
            )
        }
        // Only the list type is checked; the elements are assumed to be Document as stored by
        // newInstance.
        value as List<Document>
    }

    /**
     * Created when the fragment is constructed, not with the view, so the adapter outlives view
     * recreation. Each new view reattaches it and resubmits the list.
     */
    private val adapter =
        asyncListDifferDelegationAdapter(
            ProductCertificateItem.createDelegate {
                // Puts the value the delegate passes to its click lambda under
                // PRODUCT_CERTIFICATE_LINK. The sheet stays open after the click.
                setFragmentResult(ON_CERTIFICATE_LINK_CLICK_KEY, bundleOf(PRODUCT_CERTIFICATE_LINK to it))
            }
        )

    override fun getTheme(): Int {
        return R.style.CustomRoundedBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = BottomDialogProductCertificatesBinding.inflate(inflater, container, false)
        this.binding = binding
        // This call must follow the assignment above, because setupRecyclerView reads
        // requireBinding, which would throw while binding is still null.
        setupRecyclerView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.apply {
            behavior?.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed set, dragging the sheet down hides it instead of stopping at
                // the collapsed peek height.
                skipCollapsed = true
            }
        }
    }

    private fun setupRecyclerView() = with(requireBinding) {
        certificatesRecycler.layoutManager = LinearLayoutManager(requireContext())
        certificatesRecycler.adapter = adapter
        // dimen_8 is resolved to pixels and used as the vertical gap between certificate rows.
        val space = resources.getDimenPixelSizeRes(R.dimen.dimen_8)
        certificatesRecycler.addItemDecoration(
            SpaceItemDecoration(space, SpaceItemDecoration.Orientation.VERTICAL)
        )
        closeButton.setOnClickListener { dismiss() }
        // An empty document list gives an empty list. The async differ computes changes off the
        // main thread before it updates the rows.
        adapter.submitList(documents.toCertificateItems())
    }
}
