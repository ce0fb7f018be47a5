package ru.telbevia.app.di.global.components;

import com.github.terrakok.cicerone.Router;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.global.network.AuthApiService;
import ru.telbevia.app.data.global.network.SessionManager;
import ru.telbevia.app.data.screens.auth.YandexAuthExchanger;
import ru.telbevia.app.data.screens.cart.CartRepository;
import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository;
import ru.telbevia.app.di.profile.ProfileComponent;
import ru.telbevia.app.di.profile.auth.AuthComponent;
import ru.telbevia.app.domain.global.enums.BSheetBonusCardABTestState;
import ru.telbevia.app.domain.global.models.InitHolder;
import ru.telbevia.app.domain.screens.auth.signin.SignInInteractor;
import ru.telbevia.app.domain.screens.auth.signin.SignInInteractor_Factory;
import ru.telbevia.app.domain.screens.profile.profilepersonal.PersonalDataInteractor;
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.CreateAppealInteractor;
import ru.telbevia.app.library.coreapi.common.ResourceManager;
import ru.telbevia.app.library.coreimpl.common.AndroidResourceManager;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;
import ru.telbevia.app.presentation.mvp.profile.aboutapp.AboutAppPresenter;
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.FinishAuthDelegateImpl;
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.VkAuthDelegateImpl;
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.YandexAuthDelegateImpl;
import ru.telbevia.app.presentation.mvp.profile.bonusaftersign.BonusAfterSignPresenter;
import ru.telbevia.app.presentation.mvp.profile.help.HelpPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilemenu.ProfileMenuPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.AppealsContentBuilder;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.MyAppealsPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreateDialogContract;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreatePresenterDelegate;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonus_card.BonusCardContract;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.mailings.MyMailingsPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo.MyInfoPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo.confirmemail.ConfirmEmailMyInfoPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo.confirmphone.ConfirmPhoneMyInfoPresenter;
import ru.telbevia.app.presentation.mvp.profile.settings.SettingsPresenter;
import ru.telbevia.app.presentation.mvp.profile.settings.rateapp.RateAppPresenter;
import ru.telbevia.app.presentation.mvp.profile.writeus.MessageSubjectsPresenter;
import ru.telbevia.app.presentation.ui.profile.aboutapp.AboutAppFragment;
import ru.telbevia.app.presentation.ui.profile.aboutapp.AboutAppFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.auth.AuthContainerFragment;
import ru.telbevia.app.presentation.ui.profile.bonusaftersign.BonusAfterSignDialogFragment;
import ru.telbevia.app.presentation.ui.profile.bonusaftersign.BonusAfterSignDialogFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.help.HelpFragment;
import ru.telbevia.app.presentation.ui.profile.help.HelpFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilemenu.ProfileMenuFragment;
import ru.telbevia.app.presentation.ui.profile.profilemenu.ProfileMenuFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.MyAppealsFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.MyAppealsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.dialogs.BarCodeDialogFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.dialogs.BarCodeDialogFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.mailings.MyMailingsFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.mailings.MyMailingsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.MyInfoFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.MyInfoFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.deactivate.ConfirmDeactivateCodeFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.deactivate.DeactivateConfirmationDialogFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.emailconfirm.ConfirmEmailMyInfoFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.emailconfirm.ConfirmEmailMyInfoFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.phoneconfirm.ConfirmPhoneMyInfoFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.phoneconfirm.ConfirmPhoneMyInfoFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.services.ServicesFragment;
import ru.telbevia.app.presentation.ui.profile.services.ServicesFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.services.subservice.SubServiceFragment;
import ru.telbevia.app.presentation.ui.profile.services.subservice.SubServiceFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.settings.SettingsFragment;
import ru.telbevia.app.presentation.ui.profile.settings.SettingsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.settings.rateapp.RateAppDialogFragment;
import ru.telbevia.app.presentation.ui.profile.settings.rateapp.RateAppDialogFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.writeus.details.WriteUsDetailsFragment;
import ru.telbevia.app.presentation.ui.profile.writeus.details.WriteUsDetailsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.writeus.details.selectiondetails.WriteUsSelectDetailsFragment;
import ru.telbevia.app.presentation.ui.profile.writeus.details.selectiondetails.WriteUsSelectDetailsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.writeus.messagesubjects.MessageSubjectFragment;
import ru.telbevia.app.presentation.ui.profile.writeus.messagesubjects.MessageSubjectFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.writeus.thanks.WriteUsThanksFragment;
import ru.telbevia.app.presentation.ui.profile.writeus.thanks.WriteUsThanksFragment_MembersInjector;
import ru.telbevia.app.presentation.utills.SessionTracker;
import ru.telbevia.app.presentation.utills.keyboard.KeyboardService;
import ru.telbevia.app.presentation.utills.syncfavoritestracker.SyncFavoritesTracking;
import ru.telbevia.app.presentation.utills.updateprofiletracker.UpdateProfileTracking;
import ru.telbevia.domain.models.analytic.SelectorMethods;
import ru.telbevia.domain.models.domain.ProfileGlobal;
import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.navigation_api.Screens;

/**
 * Holds the component implementations. Child components keep a reference to the app-level
 * AppComponentImpl and reach its bindings only through its static accessors, so every shared
 * dependency comes from that one parent instance.
 */
public abstract class DaggerAppComponent {
  /**
   * Profile component: the router, phone, email, A/B test state and appeals router are fixed for
   * the life of one instance. Every presenter below is built anew on each call, so two fragments
   * injected by the same component never share a presenter. The only per-component singleton is
   * the sign-in interactor held in provider.
   */
  private static final class ProfileComponentImpl implements ProfileComponent {
    private final DaggerAppComponent.ProfileComponentImpl self = this;

    private final DaggerAppComponent.AppComponentImpl appComponent;

    private final Router router;

    private final String phone;

    private final String email;

    private final BSheetBonusCardABTestState abTestState;

    private final AppealsCreateDialogContract.Router appealsRouter;

    /**
     * Stays null until initSignInInteractor runs. createConfirmEmailMyInfoPresenter calls get() on
     * it without a check, so injecting a ConfirmEmailMyInfoFragment before that step throws
     * NullPointerException.
     */
    private Provider<SignInInteractor> provider;

    // Only the scoped sign-in interactor provider is set up here; the other arguments are not used.
    private void initSignInInteractor(Router router,
        BSheetBonusCardABTestState bSheetBonusCardABTestState, String str, String str2,
        BonusCardContract.LocalRouter localRouter, AppealsCreateDialogContract.Router router2) {
      // DoubleCheck makes the first get() build the interactor and every later get() return that
      // same object, with locking so concurrent first calls still produce one instance. The
      // factory is given providers rather than values, so the auth repository, dispatcher, sign-in
      // data and bonus-card checks are resolved only at that first get(). All
      // ConfirmEmailMyInfoPresenters from this component therefore share one SignInInteractor.
      this.provider = DoubleCheck.provider(SignInInteractor_Factory.create(DaggerAppComponent.AppComponentImpl.getAuthRepositoryProvider(this.appComponent), DaggerAppComponent.AppComponentImpl.getDispatcherProvider(this.appComponent), DaggerAppComponent.AppComponentImpl.getSignInDataProvider(this.appComponent), DaggerAppComponent.AppComponentImpl.getBonusCardPolicyChecksProvider(this.appComponent)));
    }

    /**
     * Only this presenter takes the memoized sign-in interactor and the component's email. The
     * dispatcher comes from the app component, so its threading matches the rest of the app.
     */
    private ConfirmEmailMyInfoPresenter createConfirmEmailMyInfoPresenter() {
      return new ConfirmEmailMyInfoPresenter(this.router, this.provider.get(), (PersonalDataInteractor) DaggerAppComponent.AppComponentImpl.getPersonalDataInteractorProvider(this.appComponent).get(), (UiErrorHandler) DaggerAppComponent.AppComponentImpl.getUiErrorHandlerProvider(this.appComponent).get(), (UpdateProfileTracking) DaggerAppComponent.AppComponentImpl.getUpdateProfileTrackingProvider(this.appComponent).get(), (Analytics) DaggerAppComponent.AppComponentImpl.getAnalyticsProvider(this.appComponent).get(), (PreferenceStorage) DaggerAppComponent.AppComponentImpl.getPreferenceStorageProvider(this.appComponent).get(), (ProfileGlobal) DaggerAppComponent.AppComponentImpl.getProfileGlobalProvider(this.appComponent).get(), this.email, (DispatcherProvider) DaggerAppComponent.AppComponentImpl.getDispatcherProvider(this.appComponent).get());
    }

    /**
     * Gets the component's phone, not email. The profile interactor comes from a direct accessor
     * rather than from a provider.
     */
    private ConfirmPhoneMyInfoPresenter createConfirmPhoneMyInfoPresenter() {
      return new ConfirmPhoneMyInfoPresenter(this.router, DaggerAppComponent.AppComponentImpl.getProfileInteractor(this.appComponent), (UiErrorHandler) DaggerAppComponent.AppComponentImpl.getUiErrorHandlerProvider(this.appComponent).get(), (UpdateProfileTracking) DaggerAppComponent.AppComponentImpl.getUpdateProfileTrackingProvider(this.appComponent).get(), (Analytics) DaggerAppComponent.AppComponentImpl.getAnalyticsProvider(this.appComponent).get(), (PreferenceStorage) DaggerAppComponent.AppComponentImpl.getPreferenceStorageProvider(this.appComponent).get(), (PersonalDataInteractor) DaggerAppComponent.AppComponentImpl.getPersonalDataInteractorProvider(this.appComponent).get(), this.phone);
    }

    private MyMailingsPresenter createMyMailingsPresenter() {
      return new MyMailingsPresenter(this.router, (Analytics) DaggerAppComponent.AppComponentImpl.getAnalyticsProvider(this.appComponent).get());
    }

    /**
     * No router here. The presenter's behaviour depends on the A/B test state passed in when this
     * component was created.
     */
    private BonusAfterSignPresenter createBonusAfterSignPresenter() {
      return new BonusAfterSignPresenter(this.abTestState, (PreferenceStorage) DaggerAppComponent.AppComponentImpl.getPreferenceStorageProvider(this.appComponent).get(), (Analytics) DaggerAppComponent.AppComponentImpl.getAnalyticsProvider(this.appComponent).get());
    }

    private MyInfoPresenter createMyInfoPresenter() {
      return new MyInfoPresenter(this.router, (ProfileGlobal) DaggerAppComponent.AppComponentImpl.getProfileGlobalProvider(this.appComponent).get(), (Analytics) DaggerAppComponent.AppComponentImpl.getAnalyticsProvider(this.appComponent).get(), (PersonalDataInteractor) DaggerAppComponent.AppComponentImpl.getPersonalDataInteractorProvider(this.appComponent).get(), (KeyboardService) DaggerAppComponent.AppComponentImpl.getKeyboardServiceProvider(this.appComponent).get(), (Screens) DaggerAppComponent.AppComponentImpl.getScreensProvider(this.appComponent).get());
    }

    private ProfileMenuPresenter createProfileMenuPresenter() {
      // The resource-manager provider's value is cast to the concrete AndroidResourceManager here
      // and in createAboutAppPresenter. That binding must therefore stay an
      // AndroidResourceManager, or these casts fail with ClassCastException. The auth delegates
      // only cast it to the ResourceManager interface.
      return new ProfileMenuPresenter(this.router, (AndroidResourceManager) DaggerAppComponent.AppComponentImpl.getResourceManagerProvider(this.appComponent).get(), (Analytics) DaggerAppComponent.AppComponentImpl.getAnalyticsProvider(this.appComponent).get(), (Screens) DaggerAppComponent.AppComponentImpl.getScreensProvider(this.appComponent).get(), (InitHolder) DaggerAppComponent.AppComponentImpl.getInitHolderProvider(this.appComponent).get());
    }

    private MessageSubjectsPresenter createMessageSubjectsPresenter() {
      return new MessageSubjectsPresenter(this.router, DaggerAppComponent.AppComponentImpl.getProfileInteractor(this.appComponent), (UiErrorHandler) DaggerAppComponent.AppComponentImpl.getUiErrorHandlerProvider(this.appComponent).get(), (Analytics) DaggerAppComponent.AppComponentImpl.getAnalyticsProvider(this.appComponent).get(), (Screens) DaggerAppComponent.AppComponentImpl.getScreensProvider(this.appComponent).get());
    }

    /**
     * Each call also makes its own AppealsContentBuilder and its own appeals-create delegate.
     * Builder state and delegate state are never shared between two MyAppealsPresenters.
     */
    private MyAppealsPresenter createMyAppealsPresenter() {
      return new MyAppealsPresenter(this.router, DaggerAppComponent.AppComponentImpl.getProfileInteractor(this.appComponent), (Analytics) DaggerAppComponent.AppComponentImpl.getAnalyticsProvider(this.appComponent).get(), (ProfileGlobal) DaggerAppComponent.AppComponentImpl.getProfileGlobalProvider(this.appComponent).get(), DaggerAppComponent.AppComponentImpl.getFeatureObserver(this.appComponent), new AppealsContentBuilder(), createAppealsCreatePresenterDelegate(), (SchedulersProvider) DaggerAppComponent.AppComponentImpl.getSchedulersProvider(this.appComponent).get(), (UiErrorHandler) DaggerAppComponent.AppComponentImpl.getUiErrorHandlerProvider(this.appComponent).get(), (Screens) DaggerAppComponent.AppComponentImpl.getScreensProvider(this.appComponent).get());
    }

    private HelpPresenter createHelpPresenter() {
      return new HelpPresenter(this.router, (Analytics) DaggerAppComponent.AppComponentImpl.getAnalyticsProvider(this.appComponent).get(), (Screens) DaggerAppComponent.AppComponentImpl.getScreensProvider(this.appComponent).get());
    }

    private SettingsPresenter createSettingsPresenter() {
      return new SettingsPresenter(this.router, (PreferenceStorage) DaggerAppComponent.AppComponentImpl.getPreferenceStorageProvider(this.appComponent).get(), (Analytics) DaggerAppComponent.AppComponentImpl.getAnalyticsProvider(this.appComponent).get(), (Screens) DaggerAppComponent.AppComponentImpl.getScreensProvider(this.appComponent).get());
    }

    private AboutAppPresenter createAboutAppPresenter() {
      return new AboutAppPresenter(this.router, (AndroidResourceManager) DaggerAppComponent.AppComponentImpl.getResourceManagerProvider(this.appComponent).get(), (Analytics) DaggerAppComponent.AppComponentImpl.getAnalyticsProvider(this.appComponent).get(), (Screens) DaggerAppComponent.AppComponentImpl.getScreensProvider(this.appComponent).get());
    }

    /**
     * Navigation from the create-appeal flow goes through appealsRouter, not the component's main
     * router. Swapping them would send create-dialog results to the wrong navigation stack.
     */
    private AppealsCreatePresenterDelegate createAppealsCreatePresenterDelegate() {
      return new AppealsCreatePresenterDelegate((CreateAppealInteractor) DaggerAppComponent.AppComponentImpl.getCreateAppealInteractorProvider(this.appComponent).get(), DaggerAppComponent.AppComponentImpl.getFeatureObserver(this.appComponent), (SchedulersProvider) DaggerAppComponent.AppComponentImpl.getSchedulersProvider(this.appComponent).get(), this.appealsRouter, (Analytics) DaggerAppComponent.AppComponentImpl.getAnalyticsProvider(this.appComponent).get());
    }

    /**
     * Takes no router, unlike the other profile presenters. This presenter cannot navigate by
     * itself.
     */
    private RateAppPresenter createRateAppPresenter() {
      return new RateAppPresenter(DaggerAppComponent.AppComponentImpl.getProfileInteractor(this.appComponent), (PreferenceStorage) DaggerAppComponent.AppComponentImpl.getPreferenceStorageProvider(this.appComponent).get(), (Analytics) DaggerAppComponent.AppComponentImpl.getAnalyticsProvider(this.appComponent).get(), (UiErrorHandler) DaggerAppComponent.AppComponentImpl.getUiErrorHandlerProvider(this.appComponent).get());
    }

    @Override
    public void inject(ConfirmEmailMyInfoFragment confirmEmailMyInfoFragment) {
      // The fragment returned by the helper is the same object that was passed in, so the return
      // value is ignored.
      injectConfirmEmailMyInfo2(confirmEmailMyInfoFragment);
    }

    @Override
    public void inject(WriteUsDetailsFragment writeUsDetailsFragment) {
      injectWriteUsDetailsFragment(writeUsDetailsFragment);
    }

    /**
     * Each call builds a fresh presenter, so injecting the same fragment twice replaces its
     * presenter rather than reusing it.
     */
    private ConfirmEmailMyInfoFragment injectConfirmEmailMyInfo2(
        ConfirmEmailMyInfoFragment confirmEmailMyInfoFragment) {
      ConfirmEmailMyInfoFragment_MembersInjector.injectPresenterImpl(confirmEmailMyInfoFragment, createConfirmEmailMyInfoPresenter());
      ConfirmEmailMyInfoFragment_MembersInjector.injectScreens(confirmEmailMyInfoFragment, (Screens) DaggerAppComponent.AppComponentImpl.getScreensProvider(this.appComponent).get());
      return confirmEmailMyInfoFragment;
    }

    @Override
    public void inject(ConfirmPhoneMyInfoFragment confirmPhoneMyInfoFragment) {
      injectConfirmPhoneMyInfo2(confirmPhoneMyInfoFragment);
    }

    /**
     * Screens is set before the presenter here, while the email helper sets them the other way
     * round. Each setter only assigns one field, so the order does not change the result.
     */
    private ConfirmPhoneMyInfoFragment injectConfirmPhoneMyInfo2(
        ConfirmPhoneMyInfoFragment confirmPhoneMyInfoFragment) {
      ConfirmPhoneMyInfoFragment_MembersInjector.injectScreens(confirmPhoneMyInfoFragment, (Screens) DaggerAppComponent.AppComponentImpl.getScreensProvider(this.appComponent).get());
      ConfirmPhoneMyInfoFragment_MembersInjector.injectPresenter(confirmPhoneMyInfoFragment, createConfirmPhoneMyInfoPresenter());
      return confirmPhoneMyInfoFragment;
    }

    /**
     * The bar-code dialog gets only screens and analytics and no presenter.
     */
    private BarCodeDialogFragment injectBarCodeDialog2(BarCodeDialogFragment barCodeDialogFragment) {
      BarCodeDialogFragment_MembersInjector.injectScreens(barCodeDialogFragment, (Screens) DaggerAppComponent.AppComponentImpl.getScreensProvider(this.appComponent).get());
      BarCodeDialogFragment_MembersInjector.injectAnalytics(barCodeDialogFragment, (Analytics) DaggerAppComponent.AppComponentImpl.getAnalyticsProvider(this.appComponent).get());
      return barCodeDialogFragment;
    }

    /**
     * The presenter is built from the A/B test state fixed at component creation. Bonus-after-sign
     * dialogs injected by one component all see the same state.
     */
    private BonusAfterSignDialogFragment injectBonusAfterSignDialog(
        BonusAfterSignDialogFragment bonusAfterSignDialogFragment) {
      BonusAfterSignDialogFragment_MembersInjector.injectScreens(bonusAfterSignDialogFragment, (Screens) DaggerAppComponent.AppComponentImpl.getScreensProvider(this.appComponent).get());
      BonusAfterSignDialogFragment_MembersInjector.injectPresenter(bonusAfterSignDialogFragment, createBonusAfterSignPresenter());
      return bonusAfterSignDialogFragment;
    }

    /**
     * The init holder comes from the app component, so this fragment sees the same InitHolder as
     * the profile menu and help screens.
     */
    private MyMailingsFragment injectMyMailingsFragment(MyMailingsFragment myMailingsFragment) {
      MyMailingsFragment_MembersInjector.injectInitHolder(myMailingsFragment, (InitHolder) DaggerAppComponent.AppComponentImpl.getInitHolderProvider(this.appComponent).get());
      MyMailingsFragment_MembersInjector.injectScreens(myMailingsFragment, (Screens) DaggerAppComponent.AppComponentImpl.getScreensProvider(this.appComponent).get());
      MyMailingsFragment_MembersInjector.injectMyMailingsPresenter(myMailingsFragment, createMyMailingsPresenter());
      return myMailingsFragment;
    }

    private ServicesFragment injectServicesFragment(ServicesFragment servicesFragment) {
      ServicesFragment_MembersInjector.injectScreens(servicesFragment, (Screens) DaggerAppComponent.AppComponentImpl.getScreensProvider(this.appComponent).get());
      ServicesFragment_MembersInjector.injectAnalytics(servicesFragment, (Analytics) DaggerAppComponent.AppComponentImpl.getAnalyticsProvider(this.appComponent).get());
      return servicesFragment;
    }

    /**
     * A new MyInfoPresenter per injection. It reads ProfileGlobal from the app component, so
     * profile data is shared while the presenter is not.
     */
    private MyInfoFragment injectMyInfoFragment(MyInfoFragment myInfoFragment) {
      MyInfoFragment_MembersInjector.injectPresenter(myInfoFragment, createMyInfoPresenter());
      MyInfoFragment_MembersInjector.injectAnalytics(myInfoFragment, (Analytics) DaggerAppComponent.AppComponentImpl.getAnalyticsProvider(this.appComponent).get());
      MyInfoFragment_MembersInjector.injectScreens(myInfoFragment, (Screens) DaggerAppComponent.AppComponentImpl.getScreensProvider(this.appComponent).get());
      return myInfoFragment;
    }

    private SubServiceFragment injectSubServiceFragment(SubServiceFragment subServiceFragment) {
      SubServiceFragment_MembersInjector.injectAnalytics(subServiceFragment, (Analytics) DaggerAppComponent.AppComponentImpl.getAnalyticsProvider(this.appComponent).get());
      SubServiceFragment_MembersInjector.injectPreferenceStorage(subServiceFragment, (PreferenceStorage) DaggerAppComponent.AppComponentImpl.getPreferenceStorageProvider(this.appComponent).get());
      SubServiceFragment_MembersInjector.injectScreens(subServiceFragment, (Screens) DaggerAppComponent.AppComponentImpl.getScreensProvider(this.appComponent).get());
      return subServiceFragment;
    }

    private HelpFragment injectHelpFragment(HelpFragment helpFragment) {
      HelpFragment_MembersInjector.injectPresenter(helpFragment, createHelpPresenter());
      HelpFragment_MembersInjector.injectScreens(helpFragment, (Screens) DaggerAppComponent.AppComponentImpl.getScreensProvider(this.appComponent).get());
      HelpFragment_MembersInjector.injectInitHolder(helpFragment, (InitHolder) DaggerAppComponent.AppComponentImpl.getInitHolderProvider(this.appComponent).get());
      return helpFragment;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment settingsFragment) {
      SettingsFragment_MembersInjector.injectScreens(settingsFragment, (Screens) DaggerAppComponent.AppComponentImpl.getScreensProvider(this.appComponent).get());
      SettingsFragment_MembersInjector.injectPresenter(settingsFragment, createSettingsPresenter());
      return settingsFragment;
    }

    private RateAppDialogFragment injectRateAppDialog2(RateAppDialogFragment rateAppDialogFragment) {
      RateAppDialogFragment_MembersInjector.injectScreens(rateAppDialogFragment, (Screens) DaggerAppComponent.AppComponentImpl.getScreensProvider(this.appComponent).get());
      RateAppDialogFragment_MembersInjector.injectPresenter(rateAppDialogFragment, createRateAppPresenter());
      return rateAppDialogFragment;
    }

    /**
     * The preference storage given to the fragment is the same app-level object the presenters
     * read, so values written through one are visible to the other.
     */
    private ProfileMenuFragment injectProfileMenuFragment(
        ProfileMenuFragment profileMenuFragment) {
      ProfileMenuFragment_MembersInjector.injectPreferenceStorage(profileMenuFragment, (PreferenceStorage) DaggerAppComponent.AppComponentImpl.getPreferenceStorageProvider(this.appComponent).get());
      ProfileMenuFragment_MembersInjector.injectPresenter(profileMenuFragment, createProfileMenuPresenter());
      ProfileMenuFragment_MembersInjector.injectInitHolder(profileMenuFragment, (InitHolder) DaggerAppComponent.AppComponentImpl.getInitHolderProvider(this.appComponent).get());
      return profileMenuFragment;
    }

    private MessageSubjectFragment injectMessageSubjectFragment(
        MessageSubjectFragment messageSubjectFragment) {
      MessageSubjectFragment_MembersInjector.injectPresenter(messageSubjectFragment, createMessageSubjectsPresenter());
      MessageSubjectFragment_MembersInjector.injectScreens(messageSubjectFragment, (Screens) DaggerAppComponent.AppComponentImpl.getScreensProvider(this.appComponent).get());
      MessageSubjectFragment_MembersInjector.injectPreferenceStorage(messageSubjectFragment, (PreferenceStorage) DaggerAppComponent.AppComponentImpl.getPreferenceStorageProvider(this.appComponent).get());
      return messageSubjectFragment;
    }

    private WriteUsDetailsFragment injectWriteUsDetailsFragment(
        WriteUsDetailsFragment writeUsDetailsFragment) {
      WriteUsDetailsFragment_MembersInjector.injectScreens(writeUsDetailsFragment, (Screens) DaggerAppComponent.AppComponentImpl.getScreensProvider(this.appComponent).get());
      WriteUsDetailsFragment_MembersInjector.injectAnalytics(writeUsDetailsFragment, (Analytics) DaggerAppComponent.AppComponentImpl.getAnalyticsProvider(this.appComponent).get());
      return writeUsDetailsFragment;
    }

    private WriteUsSelectDetailsFragment injectWriteUsSelectDetailsFragment(
        WriteUsSelectDetailsFragment writeUsSelectDetailsFragment) {
      WriteUsSelectDetailsFragment_MembersInjector.injectScreens(writeUsSelectDetailsFragment, (Screens) DaggerAppComponent.AppComponentImpl.getScreensProvider(this.appComponent).get());
      WriteUsSelectDetailsFragment_MembersInjector.injectAnalytics(writeUsSelectDetailsFragment, (Analytics) DaggerAppComponent.AppComponentImpl.getAnalyticsProvider(this.appComponent).get());
      return writeUsSelectDetailsFragment;
    }

    private WriteUsThanksFragment injectWriteUsThanksFragment(
        WriteUsThanksFragment writeUsThanksFragment) {
      WriteUsThanksFragment_MembersInjector.injectScreens(writeUsThanksFragment, (Screens) DaggerAppComponent.AppComponentImpl.getScreensProvider(this.appComponent).get());
      WriteUsThanksFragment_MembersInjector.injectAnalytics(writeUsThanksFragment, (Analytics) DaggerAppComponent.AppComponentImpl.getAnalyticsProvider(this.appComponent).get());
      return writeUsThanksFragment;
    }

    /**
     * The presenter is created together with its appeals-create delegate, so one injection builds
     * both objects.
     */
    private MyAppealsFragment injectMyAppealsFragment(MyAppealsFragment myAppealsFragment) {
      MyAppealsFragment_MembersInjector.injectPresenter(myAppealsFragment, createMyAppealsPresenter());
      MyAppealsFragment_MembersInjector.injectScreens(myAppealsFragment, (Screens) DaggerAppComponent.AppComponentImpl.getScreensProvider(this.appComponent).get());
      return myAppealsFragment;
    }

    private AboutAppFragment injectAboutAppFragment(AboutAppFragment aboutAppFragment) {
      AboutAppFragment_MembersInjector.injectScreens(aboutAppFragment, (Screens) DaggerAppComponent.AppComponentImpl.getScreensProvider(this.appComponent).get());
      AboutAppFragment_MembersInjector.injectPresenter(aboutAppFragment, createAboutAppPresenter());
      return aboutAppFragment;
    }
  }

  /**
   * Auth component: the selector methods, entry point and router are fixed per instance. Both auth
   * delegates take the same router, so VK and Yandex sign-in navigate on one stack.
   */
  private static final class AuthComponentImpl implements AuthComponent {
    private final DaggerAppComponent.AppComponentImpl appComponent;

    private final SelectorMethods selectorMethods;

    private final Router router;

    private final String entryPoint;

    /**
     * Declared as a raw Provider, so callers of get() must cast the value themselves.
     */
    private Provider deactivateProfileInteractorProvider;

    private AuthComponentImpl(DaggerAppComponent.AppComponentImpl appComponent,
        SelectorMethods selectorMethods, String entryPoint, Router router) {

      // All fields are assigned before initialize runs, so anything initialize reads from this
      // object is already set.
      this.appComponent = appComponent;
      this.router = router;
      this.entryPoint = entryPoint;
      this.selectorMethods = selectorMethods;
      initialize(selectorMethods, entryPoint, router);
    }

    /**
     * A new VK delegate per call. It shares the app-level cart repository, session manager,
     * profile repository and FinishAuthDelegateImpl with the Yandex delegate, so the state both
     * sign-in paths update after login is the same.
     */
    private VkAuthDelegateImpl createVkAuthDelegate() {
      return new VkAuthDelegateImpl(DaggerAppComponent.AppComponentImpl.getContext(this.appComponent), (ResourceManager) DaggerAppComponent.AppComponentImpl.getResourceManagerProvider(this.appComponent).get(), this.router, (Analytics) DaggerAppComponent.AppComponentImpl.getAnalyticsProvider(this.appComponent).get(), (PreferenceStorage) DaggerAppComponent.AppComponentImpl.getPreferenceStorageProvider(this.appComponent).get(), (InitHolder) DaggerAppComponent.AppComponentImpl.getInitHolderProvider(this.appComponent).get(), DaggerAppComponent.AppComponentImpl.getPushLocalFavoritesUseCase(this.appComponent), (CartRepository) DaggerAppComponent.AppComponentImpl.getCartRepositoryProvider(this.appComponent).get(), (AuthApiService) DaggerAppComponent.AppComponentImpl.getAuthApiServiceProvider(this.appComponent).get(), (UpdateProfileTracking) DaggerAppComponent.AppComponentImpl.getUpdateProfileTrackingProvider(this.appComponent).get(), (SyncFavoritesTracking) DaggerAppComponent.AppComponentImpl.getSyncFavoritesTrackingProvider(this.appComponent).get(), (ProfileGlobal) DaggerAppComponent.AppComponentImpl.getProfileGlobalProvider(this.appComponent).get(), (SessionTracker) DaggerAppComponent.AppComponentImpl.getSessionTrackerProvider(this.appComponent).get(), (FinishAuthDelegateImpl) DaggerAppComponent.AppComponentImpl.getFinishAuthDelegateProvider(this.appComponent).get(), (DispatcherProvider) DaggerAppComponent.AppComponentImpl.getDispatcherProvider(this.appComponent).get(), (UiErrorHandler) DaggerAppComponent.AppComponentImpl.getUiErrorHandlerProvider(this.appComponent).get(), (ProfileRepository) DaggerAppComponent.AppComponentImpl.getProfileRepositoryProvider(this.appComponent).get(), (SessionManager) DaggerAppComponent.AppComponentImpl.getSessionManagerProvider(this.appComponent).get(), (Screens) DaggerAppComponent.AppComponentImpl.getScreensProvider(this.appComponent).get());
    }

    /**
     * Same shared dependencies as the VK delegate, plus the Yandex token exchanger. The argument
     * order differs from the VK constructor: the router comes second here and the resource manager
     * sixth, so the two delegate constructors cannot be swapped blindly.
     */
    private YandexAuthDelegateImpl createYandexAuthDelegate() {
      return new YandexAuthDelegateImpl(DaggerAppComponent.AppComponentImpl.getContext(this.appComponent), this.router, (Analytics) DaggerAppComponent.AppComponentImpl.getAnalyticsProvider(this.appComponent).get(), (PreferenceStorage) DaggerAppComponent.AppComponentImpl.getPreferenceStorageProvider(this.appComponent).get(), (InitHolder) DaggerAppComponent.AppComponentImpl.getInitHolderProvider(this.appComponent).get(), (ResourceManager) DaggerAppComponent.AppComponentImpl.getResourceManagerProvider(this.appComponent).get(), (YandexAuthExchanger) DaggerAppComponent.AppComponentImpl.getYandexAuthExchangerProvider(this.appComponent).get(), DaggerAppComponent.AppComponentImpl.getPushLocalFavoritesUseCase(this.appComponent), (CartRepository) DaggerAppComponent.AppComponentImpl.getCartRepositoryProvider(this.appComponent).get(), (SessionTracker) DaggerAppComponent.AppComponentImpl.getSessionTrackerProvider(this.appComponent).get(), (DispatcherProvider) DaggerAppComponent.AppComponentImpl.getDispatcherProvider(this.appComponent).get(), (FinishAuthDelegateImpl) DaggerAppComponent.AppComponentImpl.getFinishAuthDelegateProvider(this.appComponent).get(), (UiErrorHandler) DaggerAppComponent.AppComponentImpl.getUiErrorHandlerProvider(this.appComponent).get(), (ProfileRepository) DaggerAppComponent.AppComponentImpl.getProfileRepositoryProvider(this.appComponent).get(), (SessionManager) DaggerAppComponent.AppComponentImpl.getSessionManagerProvider(this.appComponent).get(), (Screens) DaggerAppComponent.AppComponentImpl.getScreensProvider(this.appComponent).get());
    }

    @Override
    public void inject(DeactivateConfirmationDialogFragment deactivateConfirmationDialogFragment) {
      injectDeactivateConfirmationDialogFragment(deactivateConfirmationDialogFragment);
    }

    @Override
    public void inject(AuthContainerFragment authContainerFragment) {
      injectAuthContainerFragment(authContainerFragment);
    }

    @Override
    public void inject(ConfirmDeactivateCodeFragment confirmDeactivateCodeFragment) {
      injectConfirmDeactivateCodeFragment(confirmDeactivateCodeFragment);
    }
  }
}
