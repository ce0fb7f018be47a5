package ru.telbevia.app.di.global.components;
import com.github.terrakok.cicerone.Router;
import java.util.List;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.di.profile.profilepersonal.appeals.create.CreateAppealComponent;
import ru.telbevia.app.di.profile.profilepersonal.appeals.create.CreateAppealStepComponent;
import ru.telbevia.app.di.profile.profilepersonal.myorders.dateservicefiltercomponent.DateServiceFilterComponent;
import ru.telbevia.app.di.profile.profilepersonal.myorders.ordercancellation.OrderCancellationComponent;
import ru.telbevia.app.di.profile.profilepersonal.myorders.payment.PaymentComponent;
import ru.telbevia.app.di.profile.profilepersonal.myorders.refundinfo.RefundInfoComponent;
import ru.telbevia.app.di.profile.profilepersonal.myorders.storagepass.StoragePassComponent;
import ru.telbevia.app.domain.global.models.InitHolder;
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.CreateAppealInteractor;
import ru.telbevia.app.library.coreapi.common.ErrorHandler;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreateDialogContract;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreateDialogPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsStepsContractDelegate;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectClaimDialogPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectFilesDialogPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectOrderDialogPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectPlaceDialogPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectProblemDialogPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectProductsDialogPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.cancellationcause.OrderCancellationCausePresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.filterdateservice.FilterDateServicePresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.refundinfo.RefundInfoPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.storagepass.StoragePassPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.payment.PaymentPresenter;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.AppealCreateBottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.AppealCreateBottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.AlreadyExistsBottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.AlreadyExistsBottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.DoneBottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.DoneBottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.FirstLineSupportBottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.FirstLineSupportBottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.OrderCacheAndCarryStep1BottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.OrderCacheAndCarryStep1BottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.OrderCacheAndCarryStep2BottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.OrderCacheAndCarryStep2BottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.OrderShouldBePayedBottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.OrderShouldBePayedBottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectClaimBottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectClaimBottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectFilesDialogFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectFilesDialogFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectOrderBottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectOrderBottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectPlaceBottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectPlaceBottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectProblemBottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectProblemBottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectProductsBottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectProductsBottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.cause.OrderCancellationCauseBottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.cause.OrderCancellationCauseBottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.refundinfo.RefundInfoBottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.refundinfo.RefundInfoBottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.payments.PaymentFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.payments.PaymentFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.storagepass.StoragePassFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.storagepass.StoragePassFragment_MembersInjector;
import ru.telbevia.domain.models.domain.ProfileGlobal;
import ru.telbevia.navigation_api.Screens;

/**
 * Holds the per-screen component implementations. Each one keeps the values it was built with and
 * takes every shared dependency from the AppComponentImpl passed in, so the lifetime of those
 * shared objects is decided by AppComponentImpl's providers, not here.
 */
public abstract class DaggerAppComponent {

    /**
     * Component for the refund-info bottom sheet. It is built with the order it describes, and
     * those values stay fixed for the life of the component.
     */
    private static final class RefundInfoComponentImpl implements RefundInfoComponent {
        private final AppComponentImpl appComponent;

        private final String orderNumber;

        private final String orderId;

        /**
         * Raw List, passed through unchanged to RefundInfoPresenter. The element type is only
         * checked where the presenter reads it.
         */
        private final List refundItems;

        /**
         * Stores the caller's list reference as it is, with no copy made here. A caller that later
         * changes the list changes what any presenter built from this component sees.
         */
        private RefundInfoComponentImpl(AppComponentImpl appComponent, String orderNumber, String orderId, List refundItems) {
            this.appComponent = appComponent;
            this.orderNumber = orderNumber;
            this.orderId = orderId;
            this.refundItems = refundItems;
        }

        /**
         * Builds a new presenter on every call; nothing is cached in this component. Injecting two
         * fragments gives them two separate presenters over the same order values.
         */
        private RefundInfoPresenter refundInfoPresenter() {
            return new RefundInfoPresenter(this.orderNumber, this.orderId, this.refundItems, (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), AppComponentImpl.ordersInteractor(this.appComponent));
        }

        /**
         * The fragment is handed back only so the method can be chained. The presenter is set on
         * the instance that was passed in.
         */
        private RefundInfoBottomSheetFragment injectRefundInfoBottomSheetFragment(RefundInfoBottomSheetFragment instance) {
            RefundInfoBottomSheetFragment_MembersInjector.injectPresenter(instance, this.refundInfoPresenter());

            return instance;
        }

        /**
         * The only entry point for this component. Calling it twice on the same fragment replaces
         * its presenter with a fresh one.
         */
        @Override
        public void inject(RefundInfoBottomSheetFragment fragment) {
            injectRefundInfoBottomSheetFragment(fragment);
        }
    }

    /**
     * Component shared by all the steps of the appeal-creation flow. Every step fragment injected
     * through it navigates with the same AppealsCreateDialogContract.Router.
     */
    private static final class CreateAppealStepComponentImpl implements CreateAppealStepComponent {
        private final AppComponentImpl appComponent;

        private final CreateAppealStepComponentImpl createAppealStepComponentImpl;
        /**
         * The contract router, not the navigation Router. Step presenters only reach it through
         * AppealsStepsContractDelegate.
         */
        private final AppealsCreateDialogContract.Router router;

        /**
         * Argument order matters here. The navigation Router comes before the contract router, and
         * only the contract router is stored.
         */
        private CreateAppealStepComponentImpl(AppComponentImpl appComponent, Router localRouter, AppealsCreateDialogContract.Router router) {
            this.createAppealStepComponentImpl = this;
            this.appComponent = appComponent;
            this.router = router;
        }

        /**
         * Unlike the other step presenters, this one gets only the interactor, with no error
         * handler, schedulers or step delegate.
         */
        private SelectFilesDialogPresenter selectFilesDialogPresenter() {
            return new SelectFilesDialogPresenter((CreateAppealInteractor) AppComponentImpl.createAppealInteractorProvider(this.appComponent).get());
        }

        /**
         * Each call also builds a new AppealsStepsContractDelegate. Step presenters therefore
         * never share a delegate instance, only the router and whatever the interactor provider
         * returns.
         */
        private SelectOrderDialogPresenter selectOrderDialogPresenter() {
            return new SelectOrderDialogPresenter((CreateAppealInteractor) AppComponentImpl.createAppealInteractorProvider(this.appComponent).get(), (Analytics) AppComponentImpl.analyticsProvider(this.appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), (SchedulersProvider) AppComponentImpl.schedulersProvider(this.appComponent).get(), this.appealsStepsContractDelegate());
        }

        private SelectPlaceDialogPresenter selectPlaceDialogPresenter() {
            return new SelectPlaceDialogPresenter((Analytics) AppComponentImpl.analyticsProvider(this.appComponent).get(), (CreateAppealInteractor) AppComponentImpl.createAppealInteractorProvider(this.appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), (ErrorHandler) AppComponentImpl.errorHandlerProvider(this.appComponent).get(), (SchedulersProvider) AppComponentImpl.schedulersProvider(this.appComponent).get(), this.appealsStepsContractDelegate());
        }

        private SelectProblemDialogPresenter selectProblemDialogPresenter() {
            return new SelectProblemDialogPresenter((CreateAppealInteractor) AppComponentImpl.createAppealInteractorProvider(this.appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), (SchedulersProvider) AppComponentImpl.schedulersProvider(this.appComponent).get(), this.appealsStepsContractDelegate());
        }

        private SelectProductsDialogPresenter selectProductsDialogPresenter() {
            return new SelectProductsDialogPresenter((CreateAppealInteractor) AppComponentImpl.createAppealInteractorProvider(this.appComponent).get(), (Analytics) AppComponentImpl.analyticsProvider(this.appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), (SchedulersProvider) AppComponentImpl.schedulersProvider(this.appComponent).get(), this.appealsStepsContractDelegate());
        }

        private SelectClaimDialogPresenter selectClaimDialogPresenter() {
            return new SelectClaimDialogPresenter((CreateAppealInteractor) AppComponentImpl.createAppealInteractorProvider(this.appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), (SchedulersProvider) AppComponentImpl.schedulersProvider(this.appComponent).get(), this.appealsStepsContractDelegate());
        }

        /**
         * Built fresh for each presenter that needs it. Any state kept inside a delegate is not
         * seen by the other steps; state shared between steps has to live behind the router or the
         * interactor.
         */
        private AppealsStepsContractDelegate appealsStepsContractDelegate() {
            return new AppealsStepsContractDelegate(this.router, (CreateAppealInteractor) AppComponentImpl.createAppealInteractorProvider(this.appComponent).get());
        }

        /**
         * Presenter-backed step fragments get a new presenter plus Analytics. The presenter is
         * built before any field is set on the fragment.
         */
        private SelectPlaceBottomSheetFragment injectSelectPlaceBottomSheetFragment(SelectPlaceBottomSheetFragment instance) {
            SelectPlaceBottomSheetFragment_MembersInjector.injectPresenter(instance, this.selectPlaceDialogPresenter());
            SelectPlaceBottomSheetFragment_MembersInjector.injectAnalytics(instance, (Analytics) AppComponentImpl.analyticsProvider(this.appComponent).get());

            return instance;
        }

        /**
         * The informational steps have no presenter. They receive navigation screens and shared
         * objects directly and work with them themselves.
         */
        private OrderCacheAndCarryStep2BottomSheetFragment injectOrderCacheAndCarryStep2BottomSheetFragment(OrderCacheAndCarryStep2BottomSheetFragment instance) {
            OrderCacheAndCarryStep2BottomSheetFragment_MembersInjector.injectScreens(instance, (Screens) AppComponentImpl.screensProvider(this.appComponent).get());
            OrderCacheAndCarryStep2BottomSheetFragment_MembersInjector.injectAnalytics(instance, (Analytics) AppComponentImpl.analyticsProvider(this.appComponent).get());
            OrderCacheAndCarryStep2BottomSheetFragment_MembersInjector.injectCreateAppealInteractor(instance, (CreateAppealInteractor) AppComponentImpl.createAppealInteractorProvider(this.appComponent).get());
            OrderCacheAndCarryStep2BottomSheetFragment_MembersInjector.injectInitHolder(instance, (InitHolder) AppComponentImpl.provideInitHolderProvider(this.appComponent).get());

            return instance;
        }

        private SelectFilesDialogFragment injectSelectFilesDialogFragment(SelectFilesDialogFragment instance) {
            SelectFilesDialogFragment_MembersInjector.injectPresenter(instance, this.selectFilesDialogPresenter());

            return instance;
        }

        private OrderShouldBePayedBottomSheetFragment injectOrderShouldBePayedBottomSheetFragment(OrderShouldBePayedBottomSheetFragment instance) {
            OrderShouldBePayedBottomSheetFragment_MembersInjector.injectScreens(instance, (Screens) AppComponentImpl.screensProvider(this.appComponent).get());
            OrderShouldBePayedBottomSheetFragment_MembersInjector.injectCreateAppealInteractor(instance, (CreateAppealInteractor) AppComponentImpl.createAppealInteractorProvider(this.appComponent).get());
            OrderShouldBePayedBottomSheetFragment_MembersInjector.injectAnalytics(instance, (Analytics) AppComponentImpl.analyticsProvider(this.appComponent).get());
            OrderShouldBePayedBottomSheetFragment_MembersInjector.injectInitHolder(instance, (InitHolder) AppComponentImpl.provideInitHolderProvider(this.appComponent).get());

            return instance;
        }

        private FirstLineSupportBottomSheetFragment injectFirstLineSupportBottomSheetFragment(FirstLineSupportBottomSheetFragment instance) {
            FirstLineSupportBottomSheetFragment_MembersInjector.injectScreens(instance, (Screens) AppComponentImpl.screensProvider(this.appComponent).get());
            FirstLineSupportBottomSheetFragment_MembersInjector.injectAnalytics(instance, (Analytics) AppComponentImpl.analyticsProvider(this.appComponent).get());
            FirstLineSupportBottomSheetFragment_MembersInjector.injectCreateAppealInteractor(instance, (CreateAppealInteractor) AppComponentImpl.createAppealInteractorProvider(this.appComponent).get());
            FirstLineSupportBottomSheetFragment_MembersInjector.injectInitHolder(instance, (InitHolder) AppComponentImpl.provideInitHolderProvider(this.appComponent).get());

            return instance;
        }

        /**
         * This step receives only Screens and the interactor. It gets no Analytics or InitHolder,
         * so code in that fragment cannot rely on them being set.
         */
        private OrderCacheAndCarryStep1BottomSheetFragment injectOrderCacheAndCarryStep1BottomSheetFragment(OrderCacheAndCarryStep1BottomSheetFragment instance) {
            OrderCacheAndCarryStep1BottomSheetFragment_MembersInjector.injectScreens(instance, (Screens) AppComponentImpl.screensProvider(this.appComponent).get());
            OrderCacheAndCarryStep1BottomSheetFragment_MembersInjector.injectCreateAppealInteractor(instance, (CreateAppealInteractor) AppComponentImpl.createAppealInteractorProvider(this.appComponent).get());

            return instance;
        }

        private SelectProblemBottomSheetFragment injectSelectProblemBottomSheetFragment(SelectProblemBottomSheetFragment instance) {
            SelectProblemBottomSheetFragment_MembersInjector.injectPresenter(instance, this.selectProblemDialogPresenter());
            SelectProblemBottomSheetFragment_MembersInjector.injectAnalytics(instance, (Analytics) AppComponentImpl.analyticsProvider(this.appComponent).get());

            return instance;
        }

        /**
         * The final steps take preference storage straight from AppComponentImpl's accessor rather
         * than through a provider.
         */
        private DoneBottomSheetFragment injectDoneBottomSheetFragment(DoneBottomSheetFragment instance) {
            DoneBottomSheetFragment_MembersInjector.injectScreens(instance, (Screens) AppComponentImpl.screensProvider(this.appComponent).get());
            DoneBottomSheetFragment_MembersInjector.injectAnalytics(instance, (Analytics) AppComponentImpl.analyticsProvider(this.appComponent).get());
            DoneBottomSheetFragment_MembersInjector.injectPreferenceStorage(instance, AppComponentImpl.preferenceStorage(this.appComponent));

            return instance;
        }

        private AlreadyExistsBottomSheetFragment injectAlreadyExistsBottomSheetFragment(AlreadyExistsBottomSheetFragment instance) {
            AlreadyExistsBottomSheetFragment_MembersInjector.injectScreens(instance, (Screens) AppComponentImpl.screensProvider(this.appComponent).get());
            AlreadyExistsBottomSheetFragment_MembersInjector.injectAnalytics(instance, (Analytics) AppComponentImpl.analyticsProvider(this.appComponent).get());
            AlreadyExistsBottomSheetFragment_MembersInjector.injectCreateAppealInteractor(instance, (CreateAppealInteractor) AppComponentImpl.createAppealInteractorProvider(this.appComponent).get());
            AlreadyExistsBottomSheetFragment_MembersInjector.injectPreferenceStorage(instance, AppComponentImpl.preferenceStorage(this.appComponent));

            return instance;
        }

        private SelectProductsBottomSheetFragment injectSelectProductsBottomSheetFragment(SelectProductsBottomSheetFragment instance) {
            SelectProductsBottomSheetFragment_MembersInjector.injectPresenter(instance, this.selectProductsDialogPresenter());
            SelectProductsBottomSheetFragment_MembersInjector.injectAnalytics(instance, (Analytics) AppComponentImpl.analyticsProvider(this.appComponent).get());

            return instance;
        }

        private SelectOrderBottomSheetFragment injectSelectOrderBottomSheetFragment(SelectOrderBottomSheetFragment instance) {
            SelectOrderBottomSheetFragment_MembersInjector.injectPresenter(instance, this.selectOrderDialogPresenter());
            SelectOrderBottomSheetFragment_MembersInjector.injectAnalytics(instance, (Analytics) AppComponentImpl.analyticsProvider(this.appComponent).get());

            return instance;
        }

        private SelectClaimBottomSheetFragment injectSelectClaimBottomSheetFragment(SelectClaimBottomSheetFragment instance) {
            SelectClaimBottomSheetFragment_MembersInjector.injectPresenter(instance, this.selectClaimDialogPresenter());
            SelectClaimBottomSheetFragment_MembersInjector.injectAnalytics(instance, (Analytics) AppComponentImpl.analyticsProvider(this.appComponent).get());

            return instance;
        }

        /**
         * The inject overloads are picked by the fragment's static type. A subclass passed as its
         * parent type gets the parent's fields only.
         */
        @Override
        public void inject(SelectProductsBottomSheetFragment fragment) {
            injectSelectProductsBottomSheetFragment(fragment);
        }

        @Override
        public void inject(DoneBottomSheetFragment fragment) {
            injectDoneBottomSheetFragment(fragment);
        }

        @Override
        public void inject(SelectClaimBottomSheetFragment fragment) {
            injectSelectClaimBottomSheetFragment(fragment);
        }

        @Override
        public void inject(SelectOrderBottomSheetFragment fragment) {
            injectSelectOrderBottomSheetFragment(fragment);
        }

        @Override
        public void inject(OrderCacheAndCarryStep2BottomSheetFragment fragment) {
            injectOrderCacheAndCarryStep2BottomSheetFragment(fragment);
        }

        @Override
        public void inject(OrderShouldBePayedBottomSheetFragment fragment) {
            injectOrderShouldBePayedBottomSheetFragment(fragment);
        }

        @Override
        public void inject(FirstLineSupportBottomSheetFragment fragment) {
            injectFirstLineSupportBottomSheetFragment(fragment);
        }

        @Override
        public void inject(AlreadyExistsBottomSheetFragment fragment) {
            injectAlreadyExistsBottomSheetFragment(fragment);
        }

        @Override
        public void inject(SelectPlaceBottomSheetFragment fragment) {
            injectSelectPlaceBottomSheetFragment(fragment);
        }

        @Override
        public void inject(SelectProblemBottomSheetFragment fragment) {
            injectSelectProblemBottomSheetFragment(fragment);
        }

        @Override
        public void inject(SelectFilesDialogFragment fragment) {
            injectSelectFilesDialogFragment(fragment);
        }

        @Override
        public void inject(OrderCacheAndCarryStep1BottomSheetFragment fragment) {
            injectOrderCacheAndCarryStep1BottomSheetFragment(fragment);
        }
    }

    /**
     * Component for the outer appeal-creation sheet. It is built with the same kinds of arguments
     * as CreateAppealStepComponentImpl but is a separate instance, so the two share a contract
     * router only if the caller passes the same one to both.
     */
    private static final class CreateAppealComponentImpl implements CreateAppealComponent {
        private final AppComponentImpl appComponent;

        private final CreateAppealComponentImpl createAppealComponentImpl;
        private final AppealsCreateDialogContract.Router router;

        private CreateAppealComponentImpl(AppComponentImpl appComponent, Router localRouter, AppealsCreateDialogContract.Router router) {
            this.createAppealComponentImpl = this;
            this.appComponent = appComponent;
            this.router = router;
        }

        /**
         * The outer presenter receives the contract router directly, while the step presenters
         * reach it through their delegate.
         */
        private AppealsCreateDialogPresenter appealsCreateDialogPresenter() {
            return new AppealsCreateDialogPresenter((Analytics) AppComponentImpl.analyticsProvider(this.appComponent).get(), this.router, (CreateAppealInteractor) AppComponentImpl.createAppealInteractorProvider(this.appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), (ErrorHandler) AppComponentImpl.errorHandlerProvider(this.appComponent).get(), (SchedulersProvider) AppComponentImpl.schedulersProvider(this.appComponent).get());
        }

        /**
         * Presenter first, then Analytics. Both fields are set before inject returns, so the
         * fragment can use them from that point on.
         */
        private AppealCreateBottomSheetFragment injectAppealCreateBottomSheetFragment(AppealCreateBottomSheetFragment instance) {
            AppealCreateBottomSheetFragment_MembersInjector.injectPresenter(instance, this.appealsCreateDialogPresenter());
            AppealCreateBottomSheetFragment_MembersInjector.injectAnalytics(instance, (Analytics) AppComponentImpl.analyticsProvider(this.appComponent).get());

            return instance;
        }

        @Override
        public void inject(AppealCreateBottomSheetFragment fragment) {
            injectAppealCreateBottomSheetFragment(fragment);
        }
    }

    /**
     * Component for the payment screen. Here the navigation Router itself is kept and given to the
     * presenter.
     */
    private static final class PaymentComponentImpl implements PaymentComponent {
        private final AppComponentImpl appComponent;

        private final PaymentComponentImpl paymentComponentImpl;

        private final Router router;

        private PaymentComponentImpl(AppComponentImpl appComponent, Router router) {
            this.paymentComponentImpl = this;
            this.appComponent = appComponent;
            this.router = router;
        }

        /**
         * A new PaymentPresenter for each injected fragment. The router instance is shared across
         * them.
         */
        private PaymentPresenter paymentPresenter() {
            return new PaymentPresenter(this.router, AppComponentImpl.ordersInteractor(this.appComponent), (Analytics) AppComponentImpl.analyticsProvider(this.appComponent).get());
        }

        private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
            PaymentFragment_MembersInjector.injectPresenter(instance, this.paymentPresenter());

            return instance;
        }

        @Override
        public void inject(PaymentFragment fragment) {
            injectPaymentFragment(fragment);
        }
    }

    /**
     * Component for choosing a cancellation cause. It is bound to one order for its whole life; a
     * different order needs a new component.
     */
    private static final class OrderCancellationComponentImpl implements OrderCancellationComponent {
        private final AppComponentImpl appComponent;

        private final OrderCancellationComponentImpl orderCancellationComponentImpl;

        private final String orderNumber;

        private final String orderId;

        /**
         * Takes orderNumber before orderId, the same order the presenter expects. Both are
         * Strings, so a swapped call still compiles.
         */
        private OrderCancellationComponentImpl(AppComponentImpl appComponent, String orderNumber, String orderId) {
            this.orderCancellationComponentImpl = this;
            this.appComponent = appComponent;
            this.orderNumber = orderNumber;
            this.orderId = orderId;
        }

        /**
         * Beyond the order values, the presenter receives the profile and init holders. Those come
         * from AppComponentImpl's providers at the time of each call, not when the component is
         * created.
         */
        private OrderCancellationCausePresenter orderCancellationCausePresenter() {
            return new OrderCancellationCausePresenter(this.orderNumber, this.orderId, (ProfileGlobal) AppComponentImpl.provideProfileGlobalProvider(this.appComponent).get(), (InitHolder) AppComponentImpl.provideInitHolderProvider(this.appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), (ErrorHandler) AppComponentImpl.errorHandlerProvider(this.appComponent).get(), AppComponentImpl.ordersInteractor(this.appComponent), (Analytics) AppComponentImpl.analyticsProvider(this.appComponent).get());
        }

        private OrderCancellationCauseBottomSheetFragment injectOrderCancellationCauseBottomSheetFragment(OrderCancellationCauseBottomSheetFragment instance) {
            OrderCancellationCauseBottomSheetFragment_MembersInjector.injectPresenter(instance, this.orderCancellationCausePresenter());

            return instance;
        }

        @Override
        public void inject(OrderCancellationCauseBottomSheetFragment fragment) {
            injectOrderCancellationCauseBottomSheetFragment(fragment);
        }
    }

    /**
     * Component for the storage-pass screen. The pass fields are fixed when it is built and are
     * the same for every fragment it injects.
     */
    private static final class StoragePassComponentImpl implements StoragePassComponent {
        private final AppComponentImpl appComponent;

        private final StoragePassComponentImpl storagePassComponentImpl;

        private final String orderNumber;

        private final String orderId;

        private final String passType;

        private final String passNumber;

        private final String passDate;

        private final Router router;

        /**
         * The parameter order here (orderId, then orderNumber) differs from the presenter's
         * (orderNumber, then orderId). All are Strings, so mixing them up compiles without any
         * warning. Match callers by name, not position.
         */
        private StoragePassComponentImpl(AppComponentImpl appComponent, String passId, String orderId, String orderNumber, String passType, String passNumber, String passDate, Router router) {
            this.storagePassComponentImpl = this;
            this.appComponent = appComponent;
            this.orderNumber = orderNumber;
            this.orderId = orderId;
            this.passType = passType;
            this.passNumber = passNumber;
            this.passDate = passDate;
            this.router = router;
        }

        /**
         * Passes orderNumber first and orderId second, the reverse of the constructor's order. The
         * router is passed last.
         */
        private StoragePassPresenter storagePassPresenter() {
            return new StoragePassPresenter(this.orderNumber, this.orderId, this.passType, this.passNumber, this.passDate, (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), AppComponentImpl.ordersInteractor(this.appComponent), (Analytics) AppComponentImpl.analyticsProvider(this.appComponent).get(), this.router);
        }

        /**
         * Each injected fragment gets its own StoragePassPresenter built from the stored pass
         * values.
         */
        private StoragePassFragment injectStoragePassFragment(StoragePassFragment instance) {
            StoragePassFragment_MembersInjector.injectPresenter(instance, this.storagePassPresenter());

            return instance;
        }

        @Override
        public void inject(StoragePassFragment fragment) {
            injectStoragePassFragment(fragment);
        }
    }

    private static final class DateServiceFilterComponentImpl implements DateServiceFilterComponent {
        private final DateServiceFilterComponentImpl dateServiceFilterComponentImpl = this;

        private final AppComponentImpl appComponent;

        private final String dateFrom;

        private final String dateTo;

        private FilterDateServicePresenter filterDateServicePresenter() {
            return new FilterDateServicePresenter(this.dateFrom, this.dateTo, AppComponentImpl.ordersInteractor(this.appComponent));
        }
    }
}
