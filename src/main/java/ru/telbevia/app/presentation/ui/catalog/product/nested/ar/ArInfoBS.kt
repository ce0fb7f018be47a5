package ru.telbevia.app.presentation.ui.catalog.product.nested.ar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telbevia.app.databinding.BottomArInfoBinding

class ArInfoBS: BottomSheetDialogFragment() {
	/**
	 * The parent is looked up on first use, after the fragment is attached. It is null when the
	 * parent does not implement ICallback; fragment results are still sent.
	 */
	private val callbackLazy = lazy {
		parentFragment as? ICallback
	}
	private val callback by callbackLazy
	private var binding: BottomArInfoBinding? = null
	/**
	 * This throws if read before onCreateView assigns binding.
	 */
	private val binding2 get() = binding!!

	interface ICallback {
		fun onOpenAr()
		fun onShowInstructions()
		fun onInfoDismissed()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = BottomArInfoBinding.inflate(inflater, container, false)
		return binding2.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Each event goes both to the parent fragment callback and to the fragment result listeners
		binding2.btnLearnHowToUseAr.setOnClickListener {
			// Dismissing also runs the dismiss listener below. A button click therefore delivers
			// the click event and also the close event.
			dismiss()
			callback?.onShowInstructions()
			setFragmentResult(SHOW_AR_INSTRUCTIONS_CLICK_KEY, bundleOf())
		}

		binding2.arTryInRoom.setOnClickListener {
			dismiss()
			callback?.onOpenAr()
			setFragmentResult(OPEN_AR_FROM_INFO_KEY, bundleOf())
		}

		// This also fires when the sheet is closed by swipe, back or outside touch. It replaces the
		// dialog fragment's own dismiss listener, so it hands the dismiss on to onDismiss as that one
		// did, which removes the fragment.
		dialog?.setOnDismissListener {
			onDismiss(it)
			callback?.onInfoDismissed()
			setFragmentResult(CLOSE_AR_INFO_KEY, bundleOf())
		}
	}

	companion object {
		const val SHOW_AR_INSTRUCTIONS_CLICK_KEY = "SHOW_AR_INSTRUCTIONS_CLICK_KEY"
		const val OPEN_AR_FROM_INFO_KEY = "OPEN_AR_FROM_INFO_KEY"
		const val CLOSE_AR_INFO_KEY = "CLOSE_AR_INFO_KEY"
	}
}
