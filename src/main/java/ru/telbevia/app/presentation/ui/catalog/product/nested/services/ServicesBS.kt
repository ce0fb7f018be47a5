/*
 * Shows a bottom sheet with the title and service list of a Plashka passed as a parcelable
 * argument. Rows are rendered through a delegation adapter with a divider between them. A tap on a
 * row does two things: it calls the parent fragment if that fragment implements
 * ServicesLinkClickCallback, and it always posts code, name and link as a fragment result under
 * ON_SERVICE_CLICK_KEY. The companion getters read that result back.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomDialogServicesInfoBinding
import ru.telbevia.app.presentation.ui.catalog.product.nested.services.adapterdelegates.item.ServiceItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.services.adapterdelegates.mapper.toServiceItems
import ru.telbevia.app.presentation.utills.DividerItemDecoration
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.domain.models.domain.Plashka

class ServicesBS : BottomSheetDialogFragment() {

    /**
     * The argument is read lazily on first use in setupViews, and requireArguments throws if no
     * arguments were set.
     */
    private val plashka by uiLazy { requireArguments().getParcelable<Plashka>(ARG_PLASHKA) }

    override fun getTheme(): Int = R.style.CustomRoundedBottomSheetDialog

    private var _binding: BottomDialogServicesInfoBinding? = null

    /**
     * Built once per fragment instance, before any view exists, and reused when the view is
     * created.
     */
    private val adapter = asyncListDifferDelegationAdapter(
        ServiceItem.createDelegate { code, name, link ->
            findLinkClickCallback()?.onServiceLinkClick(code, name, link)
            // Posted whether or not a parent callback was found, so listeners of the key and the
            // parent can both react to one tap.
            setFragmentResult(
                requestKey = ON_SERVICE_CLICK_KEY,
                result = bundleOf(
                    CODE to code,
                    LINK to link,
                    NAME to name,
                )
            )
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomDialogServicesInfoBinding.inflate(inflater, container, false)
        // Must follow the assignment above, because the binding getter throws while _binding is
        // null.
        setupViews()
        return binding.root
    }

    /**
     * Checks only the direct parent fragment, not the activity or higher ancestors.
     */
    private fun findLinkClickCallback(): ServicesLinkClickCallback? {
        return when (val fragment = parentFragment) {
            is ServicesLinkClickCallback -> fragment
            else -> null
        }
    }


    private val binding get() = _binding!!

    private fun setupViews() = with(binding) {
        // If the argument is null, the title becomes null and orEmpty gives an empty list below.
        tvTitle.text = plashka?.title
        rvItems.adapter = adapter
        rvItems.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                R.drawable.divider
            )
        )

        adapter.submitList(
            plashka?.services.orEmpty().toServiceItems()
        )
    }


    companion object {

        /**
         * Each getter gives null when the bundle lacks that key.
         */
        fun getCode(bundle: Bundle) = bundle.getString(CODE)
        fun getLink(bundle: Bundle) = bundle.getString(LINK)
        fun getName(bundle: Bundle) = bundle.getString(NAME)

        const val ON_SERVICE_CLICK_KEY = "ON_SERVICE_CLICK_KEY"

        private const val ARG_PLASHKA = "ARG_PLASHKA"

        private const val CODE = "CODE"
        private const val LINK = "LINK"
        private const val NAME = "NAME"

        /**
         * The only place that sets ARG_PLASHKA, which the lazy plashka read requires.
         */
        fun newInstance(
            plashka: Plashka,
        ) = ServicesBS().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_PLASHKA, plashka)
            }
        }
    }
}
