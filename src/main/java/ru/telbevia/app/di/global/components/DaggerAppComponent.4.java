package ru.telbevia.app.di.global.components;
import androidx.work.WorkManager;
import com.github.terrakok.cicerone.Router;
import dagger.internal.Provider;
import ru.telbevia.app.data.global.mappers.InitResponseMapper;
import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.domain.global.models.BonusCardPolicyChecks;
import ru.telbevia.app.domain.global.models.InitHolder;
import ru.telbevia.app.library.coreimpl.network.interceptors.CaptchaManager;
import ru.telbevia.app.presentation.global.base.BaseActivity_MembersInjector;
import ru.telbevia.app.presentation.ui.scanner.ScannerActivity;
import ru.telbevia.app.presentation.ui.scanner.ScannerActivity_MembersInjector;
import ru.telbevia.app.presentation.uijava.global.PermissionManager;
import ru.telbevia.domain.models.domain.ProfileGlobal;
import ru.telbevia.domain.models.presentation.BasketGlobalModel;
import ru.telbevia.navigation_api.Screens;

public abstract class DaggerAppComponent {
	private static final class AppComponentImpl implements AppComponent {
		private Provider<Screens> screens;

		private Provider<CaptchaManager> captchaManager;

		/**
		 * Raw Provider types carry no type argument, so get() on these fields yields Object and
		 * callers must cast the result.
		 */
		private Provider subcomponentSecondProvider;

		private Provider<PermissionManager> permissionManager;

		private Provider<InitHolder> initHolder;

		private Provider<Router> router;

		private Provider<ApiService> apiService;

		private Provider<BasketGlobalModel> basketGlobalModel2;

		private Provider auxiliaryProvider;

		private Provider<WorkManager> workManager;

		private Provider subcomponentProvider;

		private Provider<InitResponseMapper> initResponseMapper;

		private Provider<ProfileGlobal> profileGlobal;

		private Provider supplementaryProvider;

		private Provider<BonusCardPolicyChecks> bonusCardPolicyChecks2;

		/**
		 * Fills the activity's fields in place and returns the same instance, with the
		 * base-activity members first and the scanner's own factory last.
		 */
		private ScannerActivity injectScannerActivity2(ScannerActivity instance) {
			BaseActivity_MembersInjector.injectRouter(instance, router.get());
			BaseActivity_MembersInjector.injectScreens(instance, screens.get());
			BaseActivity_MembersInjector.injectPermissionManager(instance, permissionManager.get());
			BaseActivity_MembersInjector.injectInitHolder(instance, initHolder.get());
			BaseActivity_MembersInjector.injectProfileGlobal(instance, profileGlobal.get());
			BaseActivity_MembersInjector.injectBasketGlobalModel(instance, basketGlobalModel2.get());
			// Storage and the view-model factory come from method calls rather than stored
			// Provider fields, so each injection calls those methods again.
			BaseActivity_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage());
			BaseActivity_MembersInjector.injectBonusCardPolicyChecks(instance, bonusCardPolicyChecks2.get());
			BaseActivity_MembersInjector.injectApiService(instance, apiService.get());
			BaseActivity_MembersInjector.injectInitResponseMapper(instance, initResponseMapper.get());
			BaseActivity_MembersInjector.injectWorkManager(instance, workManager.get());
			BaseActivity_MembersInjector.injectCaptchaManager(instance, captchaManager.get());
			ScannerActivity_MembersInjector.injectScannerViewModelFactory(instance, scannerViewModelFactoryFactory());
			return instance;
		}

		// Accessors that let nested subcomponents reach the component's private providers
		static Provider getSubcomponentProvider(AppComponentImpl impl) {
			return impl.subcomponentProvider;
		}

		static Provider getSubcomponentSecondProvider(AppComponentImpl impl) {
			return impl.subcomponentSecondProvider;
		}
	}
}
