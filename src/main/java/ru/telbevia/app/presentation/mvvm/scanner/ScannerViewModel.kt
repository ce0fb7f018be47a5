/*
 * Turns a camera barcode scan into a product search and publishes the outcome as screen states.
 * onBarcodeScanned checks the format, extractCode pulls a product code from the scanned text, and
 * searchProducts asks DataManager for one result sorted as popular, on the IO dispatcher. A
 * returned result goes through handleSearchResult and a thrown error through handleSearchError.
 * Each of these reports a barcode search event to analytics next to the state it emits. Every
 * outcome is written to one replaying shared flow, so a collector that attaches later still
 * receives the latest state.
 */
package ru.telbevia.app.presentation.mvvm.scanner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.zxing.BarcodeFormat
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.DataManager
import ru.telbevia.app.data.global.network.model.ScannerResultModel
import ru.telbevia.app.library.coreapi.common.ErrorHandler
import ru.telbevia.app.library.coreapi.network.ErrorWrapper
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.SearchMethod
import ru.telbevia.domain.models.domain.SortParams

class ScannerViewModel(
	private val dataManager: DataManager,
	private val errorHandler: ErrorHandler,
	private val analytics: Analytics,
) : ViewModel() {

	/**
	 * A replay of one with DROP_OLDEST means tryEmit never fails for lack of room: each new state
	 * replaces the previous one, and late collectors see only the newest.
	 */
	private val mutableState = MutableSharedFlow<ScannerSearchState>(
		replay = 1,
		onBufferOverflow = BufferOverflow.DROP_OLDEST
	)

	val state: SharedFlow<ScannerSearchState> = mutableState.asSharedFlow()

	private fun extractCode(
		format: BarcodeFormat,
		scannedText: String
	): String {
		// Any format other than these three yields an empty string, which onBarcodeScanned treats
		// as a product that was not found.
		return when (format) {
			BarcodeFormat.EAN_13 -> scannedText
			BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX -> {
				// 4 to 8 digits following a GS1 "(01)" prefix or a search link
				val gs1Pattern = Pattern.compile("(?:(?<=\\(01\\))|(?<=(?i:shop.example/search/\\?search=)))[0-9]{4,8}")
				val gs1Matcher = gs1Pattern.matcher(scannedText)
				// find takes only the first match, and the digit run is greedy up to eight, so
				// "(01)123456789" gives "12345678", while "(01)123x" has too few digits and gives
				// an empty string.
				if (gs1Matcher.find()) {
					gs1Matcher.group()
				} else {
					""
				}
			}

			else -> ""
		}
	}

	private fun searchProducts(query: String, lastScreen: PageType) {
		// Errors from the request or from await arrive here, and their handling is relaunched on
		// the Main dispatcher.
		val handler = CoroutineExceptionHandler { _, error ->
			viewModelScope.launch(Dispatchers.Main) {
				handleSearchError(query, error, lastScreen)
			}
		}
		viewModelScope.launch(handler + Dispatchers.IO) {
			// Loading is emitted before the request, and a null result emits nothing after it.
			mutableState.tryEmit(ScannerSearchState.Loading)
			val sortParams = SortParams.POPULAR
			// limit = 1 asks for a single product, and an empty discount is passed.
			val result = dataManager.searchProducts(
				query = query,
				sortBy = sortParams.sortBy,
				sortType = sortParams.sortType,
				discount = "",
				limit = 1,
			).await()
			if (result != null) {
				handleSearchResult(query, result, lastScreen)
			}
		}
	}

	private fun handleSearchError(query: String, error: Throwable, lastScreen: PageType) {
		val errorDescription: String
		// Only a mapped NoConnection becomes ConnectionError, and every other failure becomes
		// GeneralError.
		when (errorHandler.mapError(error)) {
			is ErrorWrapper.NoConnection -> {
				mutableState.tryEmit(ScannerSearchState.ConnectionError)
				errorDescription = "Ошибка соединения"
			}

			else -> {
				mutableState.tryEmit(ScannerSearchState.GeneralError)
				errorDescription = "Товар не найден"
			}
		}
		// Failed searches are tracked as not redirected, with the description chosen above.
		trackSearch(query, false, "nd", errorDescription, lastScreen)
	}

	private fun handleSearchResult(query: String, result: ScannerResultModel, lastScreen: PageType) {
		// The error text is filled in only when articul is null or empty, yet Success is still
		// emitted in that case.
		trackSearch(
			query, true, "product", result.articul.isNullOrEmpty().let {
				if (it) {
					"По данному запросу ничего не найдено"
				} else {
					""
				}
			}, lastScreen
		)
		mutableState.tryEmit(ScannerSearchState.Success(result))
	}

	private fun trackSearch(
		query: String,
		isRedirect: Boolean,
		searchType: String,
		errorType: String,
		lastScreen: PageType,
	) {
		analytics.searchEvent(
			lastScreen = lastScreen,
			method = SearchMethod.BARCODE,
			error = errorType,
			redirect = isRedirect,
			searchRequest = query,
			searchText = "",
			typeResult = searchType,
			usedAdvices = false,
		)
	}

	private fun isSupportedFormat(format: BarcodeFormat): Boolean {
		return format == BarcodeFormat.EAN_13 || format == BarcodeFormat.QR_CODE || format == BarcodeFormat.DATA_MATRIX
	}

	/**
	 * Called for each decoded barcode. Unsupported formats and codes with no extractable digits
	 * emit ProductNotFoundError without a request or an analytics event.
	 */
	fun onBarcodeScanned(
		barcodeFormat: BarcodeFormat,
		scannedText: String,
		lastScreen: PageType,
	) {
		if (isSupportedFormat(barcodeFormat)) {
			val extractedCode = extractCode(barcodeFormat, scannedText)
			if (extractedCode.isNotEmpty()) {
				searchProducts(extractedCode, lastScreen)
			} else {
				mutableState.tryEmit(ScannerSearchState.ProductNotFoundError)
			}
		} else {
			mutableState.tryEmit(ScannerSearchState.ProductNotFoundError)
		}
	}

	fun trackScreenOpened() {
		analytics.trackPageIncrement(PageType.SearchByBarcode, true)
	}

	sealed class ScannerSearchState {
		object Loading : ScannerSearchState()
		object ConnectionError : ScannerSearchState()
		object GeneralError : ScannerSearchState()
		object ProductNotFoundError : ScannerSearchState()
		object Resume : ScannerSearchState()
		data class Success(val result: ScannerResultModel) : ScannerSearchState()
	}

	class ScannerViewModelFactory(
		private val dataManager: DataManager,
		private val errorHandler: ErrorHandler,
		private val analytics: Analytics,
	) : ViewModelProvider.Factory {
		/**
		 * Builds a ScannerViewModel from the held dependencies, whatever modelClass is passed.
		 */
		override fun <T : ViewModel> create(modelClass: Class<T>): T {
			return ScannerViewModel(dataManager, errorHandler, analytics) as T
		}

		class Factory(
			private val dataManager: DataManager,
			private val errorHandler: ErrorHandler,
			private val analytics: Analytics,
		) {
			/**
			 * Produces a ScannerViewModelFactory carrying the same three dependencies.
			 */
			fun create(): ScannerViewModelFactory {
				return ScannerViewModelFactory(dataManager, errorHandler, analytics)
			}
		}
	}

	companion object
}
