package ru.telbevia.app.di.global.components;

import androidx.fragment.app.Fragment;
import com.github.terrakok.cicerone.Router;
import dagger.internal.Preconditions;
import java.util.List;
import ru.telbevia.app.di.basket.bonuscard.bonuses.BonusRegistrationComponent;
import ru.telbevia.app.di.basket.giftcard.GiftCardComponent;
import ru.telbevia.app.di.basket.paymentwebview.PaymentWebViewComponent;
import ru.telbevia.app.di.basket.thanksfororder.ThanksForOrderComponent;
import ru.telbevia.app.di.bonuscard.pin.BonusCardPinComponent;
import ru.telbevia.app.di.catalog.products.fastfilters.RangeFastFiltersComponent;
import ru.telbevia.app.di.catalog.products.fastfilters.SelectionFastFiltersComponent;
import ru.telbevia.app.di.catalog.relatedproducts.RelatedProductsComponent;
import ru.telbevia.app.di.favorites.FavoritesComponent;
import ru.telbevia.app.di.home.HomeComponent;
import ru.telbevia.app.di.home.searchproducts.SearchProductsComponent;
import ru.telbevia.app.di.home.shops.searchshops.SearchShopsComponent;
import ru.telbevia.app.di.home.shops.shoptransport.ShopTransportComponent;
import ru.telbevia.app.di.landing.LandingComponent;
import ru.telbevia.app.di.profile.appealdetails.AppealDetailsComponent;
import ru.telbevia.app.di.profile.appealdetails.messages.AppealDetailsMessagesComponent;
import ru.telbevia.app.di.profile.electriccard.CardRegistrationComponent;
import ru.telbevia.app.di.profile.profilepersonal.appeals.create.CreateAppealComponent;
import ru.telbevia.app.di.profile.profilepersonal.appeals.create.CreateAppealStepComponent;
import ru.telbevia.app.di.profile.profilepersonal.bonus_more_info.BonusMoreInfoComponent;
import ru.telbevia.app.di.profile.profilepersonal.myorders.OrdersComponent;
import ru.telbevia.app.di.profile.profilepersonal.myorders.RateOrderComponent;
import ru.telbevia.app.di.profile.profilepersonal.myorders.dateservicefiltercomponent.DateServiceFilterComponent;
import ru.telbevia.app.di.profile.profilepersonal.myorders.ordercancellation.OrderCancellationComponent;
import ru.telbevia.app.di.profile.profilepersonal.myorders.payment.PaymentComponent;
import ru.telbevia.app.di.profile.profilepersonal.myorders.refundinfo.RefundInfoComponent;
import ru.telbevia.app.di.profile.profilepersonal.myorders.storagepass.StoragePassComponent;
import ru.telbevia.app.di.profile.profilepersonal.notifications.NotificationsListComponent;
import ru.telbevia.app.di.webview.WebViewComponent;
import ru.telbevia.app.domain.global.models.FilterModel;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreateDialogContract$Router;
import ru.telbevia.app.presentation.ui.catalog.products.fastfilters.selection.behavior.SelectionFastFilterStrategy;
import ru.telbevia.app.presentation.utills.errorview.ErrorView;
import ru.telbevia.domain.models.analytic.SelectorMethods;
import ru.telbevia.domain.models.domain.LandingOpenBlock;
import ru.telbevia.domain.models.domain.PageType;

// Builders and factories that create the feature subcomponents and pass the shared app component into them.
public abstract class DaggerAppComponent {


    /**
     * This builder needs only a router. build() throws IllegalStateException if setRouter was
     * never called.
     */
    private static final class NotificationsListComponentBuilder implements NotificationsListComponent.Builder {
        /**
         * This is the parent component. Every subcomponent built here receives this same instance.
         */
        private final AppComponentImpl appComponent;

        private Router router;

        private NotificationsListComponentBuilder(
                AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public NotificationsListComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public NotificationsListComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new NotificationsListComponentImpl(appComponent, router);
        }
    }

    /**
     * The router, the id and the open block are all required. The setId value is passed as
     * landingPath.
     */
    private static final class LandingComponentBuilder implements LandingComponent.Builder {
        private final AppComponentImpl appComponent;

        private String landingPath;

        private LandingOpenBlock openBlock;

        private Router router;

        private LandingComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public LandingComponent build() {
            // The checks run in this order, so when several values are missing, the router is the
            // one reported.
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(landingPath, String.class);
            Preconditions.checkBuilderRequirement(openBlock, LandingOpenBlock.class);
            return new LandingComponentImpl(appComponent, router, landingPath, openBlock);
        }

        @Override
        public LandingComponentBuilder setId(String landingPath) {
            this.landingPath = Preconditions.checkNotNull(landingPath);
            return this;
        }

        @Override
        public LandingComponentBuilder setOpenBlock(LandingOpenBlock openBlock) {
            this.openBlock = Preconditions.checkNotNull(openBlock);
            return this;
        }

        @Override
        public LandingComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }
    }

    /**
     * The fragment and the router are both required. A null argument fails in the setter, and an
     * unset one fails in build().
     */
    private static final class WebViewComponentBuilder implements WebViewComponent.Builder {
        private final AppComponentImpl appComponent;

        private Fragment fragment;

        private Router router;

        private WebViewComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public WebViewComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new WebViewComponentImpl(appComponent, fragment, router);
        }

        @Override
        public WebViewComponentBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public WebViewComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }
    }

    /**
     * This component takes no inputs, so build() cannot fail. Each call returns a new instance.
     */
    private static final class ShopTransportComponentBuilder implements ShopTransportComponent.Builder {
        private final AppComponentImpl appComponent;

        private ShopTransportComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public ShopTransportComponent build() {
            return new ShopTransportComponentImpl(appComponent);
        }
    }

    /**
     * All five values are required. A setter that is never called makes build() throw, and a null
     * argument makes the setter throw at once.
     */
    private static final class AppealDetailsMessagesComponentBuilder implements AppealDetailsMessagesComponent.Builder {
        private final AppComponentImpl appComponent;

        private String appealId;

        private ErrorView errorView;

        private String appealNumber;

        private Boolean enabled;

        private Router router;

        private AppealDetailsMessagesComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public AppealDetailsMessagesComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(errorView, ErrorView.class);
            Preconditions.checkBuilderRequirement(appealId, String.class);
            Preconditions.checkBuilderRequirement(appealNumber, String.class);
            Preconditions.checkBuilderRequirement(enabled, Boolean.class);
            // The value from setCustomerId goes in as appealNumber and the value from setReadOnly
            // goes in as enabled, in that slot order after appealId.
            return new AppealDetailsMessagesComponentImpl(appComponent, router, errorView, appealId, appealNumber, enabled);
        }

        @Override
        public AppealDetailsMessagesComponentBuilder setAppealId(String appealId) {
            this.appealId = Preconditions.checkNotNull(appealId);
            return this;
        }

        @Override
        public AppealDetailsMessagesComponentBuilder setCustomerId(String appealNumber) {
            this.appealNumber = Preconditions.checkNotNull(appealNumber);
            return this;
        }

        @Override
        public AppealDetailsMessagesComponentBuilder setErrorView(ErrorView errorView) {
            this.errorView = Preconditions.checkNotNull(errorView);
            return this;
        }

        /**
         * The primitive argument is boxed before the check, so this check never fails. What
         * matters is that the setter was called, which build() enforces.
         */
        @Override
        public AppealDetailsMessagesComponentBuilder setReadOnly(boolean enabled) {
            this.enabled = Preconditions.checkNotNull(enabled);
            return this;
        }

        @Override
        public AppealDetailsMessagesComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }
    }

    /**
     * The router and the appeal id are both required.
     */
    private static final class AppealDetailsComponentBuilder implements AppealDetailsComponent.Builder {
        private final AppComponentImpl appComponent;

        private String appealId;

        private Router router;

        private AppealDetailsComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public AppealDetailsComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(appealId, String.class);
            return new AppealDetailsComponentImpl(appComponent, router, appealId);
        }

        @Override
        public AppealDetailsComponentBuilder setAppealId(String appealId) {
            this.appealId = Preconditions.checkNotNull(appealId);
            return this;
        }

        @Override
        public AppealDetailsComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }
    }

    /**
     * Only the product name and screen type are required. The articul is optional and may stay
     * null.
     */
    private static final class RelatedProductsComponentBuilder implements RelatedProductsComponent.Builder {
        private final AppComponentImpl appComponent;

        private String queryKey;

        private String pageId;

        private PageType pageType;

        private RelatedProductsComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        /**
         * This setter has no null check, so a null articul is stored and passed to the component
         * as queryKey.
         */
        @Override
        public RelatedProductsComponentBuilder setArticul(String articul) {
            this.queryKey = articul;
            return this;
        }

        @Override
        public RelatedProductsComponent build() {
            // queryKey is left out of these checks on purpose, so build() succeeds even if
            // setArticul was never called.
            Preconditions.checkBuilderRequirement(pageId, String.class);
            Preconditions.checkBuilderRequirement(pageType, PageType.class);
            return new RelatedProductsComponentImpl(appComponent, queryKey, pageId, pageType);
        }

        @Override
        public RelatedProductsComponentBuilder setProductName(String pageId) {
            this.pageId = Preconditions.checkNotNull(pageId);
            return this;
        }

        @Override
        public RelatedProductsComponentBuilder setScreenType(PageType pageType) {
            this.pageType = Preconditions.checkNotNull(pageType);
            return this;
        }
    }

    /**
     * The order id and the claim id list are required. The setPreOrderUID value is optional and is
     * passed in the reason slot.
     */
    private static final class RefundInfoComponentBuilder implements RefundInfoComponent.Builder {
        private final AppComponentImpl appComponent;

        private String orderId;

        private String reason;

        /**
         * The list is raw, so this builder does not check its element type. An empty list passes
         * the requirement check, which only rejects null or unset.
         */
        private List items;

        private RefundInfoComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public RefundInfoComponent build() {
            Preconditions.checkBuilderRequirement(orderId, String.class);
            Preconditions.checkBuilderRequirement(items, List.class);
            return new RefundInfoComponentImpl(appComponent, orderId, reason, items);
        }

        @Override
        public RefundInfoComponentBuilder setClaimIDs(List claimIds) {
            this.items = Preconditions.checkNotNull(claimIds);
            return this;
        }

        @Override
        public RefundInfoComponentBuilder setOrderId(String orderId) {
            this.orderId = Preconditions.checkNotNull(orderId);
            return this;
        }

        /**
         * This value is stored unchecked, so null is allowed and reaches the component as reason.
         */
        @Override
        public RefundInfoComponentBuilder setPreOrderUID(String preOrderUid) {
            this.reason = preOrderUid;
            return this;
        }
    }

    /**
     * This component needs both the global router and the dialog router from setLocalRouter, and
     * neither may be null.
     */
    private static final class CreateAppealStepComponentBuilder implements CreateAppealStepComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private AppealsCreateDialogContract$Router appealsRouter;

        private CreateAppealStepComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public CreateAppealStepComponentBuilder setLocalRouter(AppealsCreateDialogContract$Router appealsRouter) {
            this.appealsRouter = Preconditions.checkNotNull(appealsRouter);
            return this;
        }

        @Override
        public CreateAppealStepComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(appealsRouter, AppealsCreateDialogContract$Router.class);
            return new CreateAppealStepComponentImpl(appComponent, router, appealsRouter);
        }

        @Override
        public CreateAppealStepComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }
    }

    /**
     * The requirements match CreateAppealStepComponentBuilder: both routers must be set and
     * non-null.
     */
    private static final class CreateAppealComponentBuilder implements CreateAppealComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private AppealsCreateDialogContract$Router appealsRouter;

        private CreateAppealComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public CreateAppealComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(appealsRouter, AppealsCreateDialogContract$Router.class);
            return new CreateAppealComponentImpl(appComponent, router, appealsRouter);
        }

        @Override
        public CreateAppealComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public CreateAppealComponentBuilder setLocalRouter(AppealsCreateDialogContract$Router appealsRouter) {
            this.appealsRouter = Preconditions.checkNotNull(appealsRouter);
            return this;
        }
    }

    /**
     * This builder needs only a router.
     */
    private static final class PaymentComponentBuilder implements PaymentComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private PaymentComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public PaymentComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public PaymentComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new PaymentComponentImpl(appComponent, router);
        }
    }

    /**
     * There are no checks at all here, so build() never fails. Both ids may be null, and the
     * setPreOrderUID value is passed as reason.
     */
    private static final class OrderCancellationComponentBuilder implements OrderCancellationComponent.Builder {
        private final AppComponentImpl appComponent;

        private String orderId;

        private String reason;

        private OrderCancellationComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public OrderCancellationComponentBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        /**
         * The builder is not cleared after build(), so calling it again creates another component
         * with the same values.
         */
        @Override
        public OrderCancellationComponent build() {
            return new OrderCancellationComponentImpl(appComponent, orderId, reason);
        }

        @Override
        public OrderCancellationComponentBuilder setPreOrderUID(String preOrderUid) {
            this.reason = preOrderUid;
            return this;
        }
    }

    /**
     * Every setter here stores its value without a null check and only the router is required, so
     * any of the six strings may reach the component as null.
     */
    private static final class StoragePassComponentBuilder implements StoragePassComponent.Builder {
        private final AppComponentImpl appComponent;

        private String passId;

        private String passCode;

        private String passDate;

        private String passPlace;

        private String passTitle;

        private String passNote;

        private Router router;

        private StoragePassComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public StoragePassComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            // The strings go to the component in this slot order: setOrderId, setOrderUID,
            // setOrderType, setPickUpDate, setPickUpTime, setPickUpTimeId. For example, the value
            // given to setOrderType is passed third, as passDate.
            return new StoragePassComponentImpl(appComponent, passId, passCode, passDate, passPlace, passTitle, passNote, router);
        }

        @Override
        public StoragePassComponentBuilder setOrderId(String orderId) {
            this.passId = orderId;
            return this;
        }

        @Override
        public StoragePassComponentBuilder setOrderType(String orderType) {
            // The setOrderType value is stored in passDate, not in a field named after order type.
            this.passDate = orderType;
            return this;
        }

        @Override
        public StoragePassComponentBuilder setOrderUID(String orderUid) {
            this.passCode = orderUid;
            return this;
        }

        @Override
        public StoragePassComponentBuilder setPickUpDate(String pickUpDate) {
            this.passPlace = pickUpDate;
            return this;
        }

        @Override
        public StoragePassComponentBuilder setPickUpTime(String pickUpTime) {
            this.passTitle = pickUpTime;
            return this;
        }

        @Override
        public StoragePassComponentBuilder setPickUpTimeId(String pickUpTimeId) {
            this.passNote = pickUpTimeId;
            return this;
        }

        @Override
        public StoragePassComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }
    }

    /**
     * Both dates are required, and each setter rejects null at once.
     */
    private static final class DateServiceFilterComponentBuilder implements DateServiceFilterComponent.Builder {
        private final AppComponentImpl appComponent;

        private String startDate;

        private String endDate;

        private DateServiceFilterComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        /**
         * The setOrderType value becomes startDate, the first string passed to the component.
         */
        @Override
        public DateServiceFilterComponentBuilder setOrderType(String startDate) {
            this.startDate = Preconditions.checkNotNull(startDate);
            return this;
        }

        /**
         * The setOrderUID value becomes endDate, the second string passed to the component.
         */
        @Override
        public DateServiceFilterComponentBuilder setOrderUID(String orderUid) {
            this.endDate = Preconditions.checkNotNull(orderUid);
            return this;
        }

        @Override
        public DateServiceFilterComponent build() {
            Preconditions.checkBuilderRequirement(startDate, String.class);
            Preconditions.checkBuilderRequirement(endDate, String.class);
            return new DateServiceFilterComponentImpl(appComponent, startDate, endDate);
        }
    }

    /**
     * Unlike the factories below, create() does not check its arguments, so null strings are
     * passed straight to the component.
     */
    private static final class RateOrderComponentFactory implements RateOrderComponent.Factory {
        private final AppComponentImpl appComponent;

        private RateOrderComponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public RateOrderComponent create(String appealUid, String appealNumber) {
            return new RateOrderComponentImpl(appComponent, appealUid, appealNumber);
        }
    }

    /**
     * Only the two routers are required. The six other values are stored as given, so each may be
     * null when the component is built.
     */
    private static final class OrdersComponentBuilder implements OrdersComponent.Builder {
        private final AppComponentImpl appComponent;

        private String orderNumber;

        private String orderStatus;

        private String orderDate;

        private String orderSum;

        private Boolean archived;

        private PageType pageType;

        private Router router;

        private AppealsCreateDialogContract$Router appealsRouter;

        private OrdersComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public OrdersComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(appealsRouter, AppealsCreateDialogContract$Router.class);
            // The optional values reach the component in this order: setOrderId, setOrderUID,
            // setPreOrderUID, setStatusTitleFromMain, setActive, setLastScreen. The two routers
            // come first and last.
            return new OrdersComponentImpl(appComponent, router, orderNumber, orderStatus, orderDate, orderSum, archived, pageType, appealsRouter);
        }

        @Override
        public OrdersComponentBuilder setLocalRouter(AppealsCreateDialogContract$Router appealsRouter) {
            this.appealsRouter = Preconditions.checkNotNull(appealsRouter);
            return this;
        }

        /**
         * The nullable Boolean given to setActive is kept in the field named archived and passed
         * on as it is, null included.
         */
        @Override
        public OrdersComponentBuilder setActive(Boolean active) {
            this.archived = active;
            return this;
        }

        @Override
        public OrdersComponentBuilder setLastScreen(PageType lastScreen) {
            this.pageType = lastScreen;
            return this;
        }

        @Override
        public OrdersComponentBuilder setOrderId(String orderId) {
            this.orderNumber = orderId;
            return this;
        }

        @Override
        public OrdersComponentBuilder setOrderUID(String orderUid) {
            this.orderStatus = orderUid;
            return this;
        }

        @Override
        public OrdersComponentBuilder setPreOrderUID(String preOrderUid) {
            this.orderDate = preOrderUid;
            return this;
        }

        @Override
        public OrdersComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public OrdersComponentBuilder setStatusTitleFromMain(String statusTitleFromMain) {
            this.orderSum = statusTitleFromMain;
            return this;
        }
    }

    /**
     * This factory checks its argument when create() is called, rather than through builder
     * requirements.
     */
    private static final class RangeFastFiltersComponentFactory implements RangeFastFiltersComponent.Factory {
        private final AppComponentImpl appComponent;

        private RangeFastFiltersComponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public RangeFastFiltersComponent create(FilterModel.Filter filter) {
            // The return value is ignored here. The call only serves to throw NullPointerException
            // on a null filter before any component is created.
            Preconditions.checkNotNull(filter);
            return new RangeFastFiltersComponentImpl(appComponent, filter);
        }
    }

    /**
     * Both the filter and the strategy must be non-null. A null in either throws before the
     * component is constructed.
     */
    private static final class SelectionFastFiltersComponentFactory implements SelectionFastFiltersComponent.Factory {
        private final AppComponentImpl appComponent;

        private SelectionFastFiltersComponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public SelectionFastFiltersComponent create(FilterModel.Filter filter, SelectionFastFilterStrategy selectionFastFilterStrategy) {
            Preconditions.checkNotNull(filter);
            Preconditions.checkNotNull(selectionFastFilterStrategy);
            return new SelectionFastFiltersComponentImpl(appComponent, filter, selectionFastFilterStrategy);
        }
    }

    /**
     * The fragment and the router are both required.
     */
    private static final class HomeComponentBuilder implements HomeComponent.Builder {
        private final AppComponentImpl appComponent;

        private Fragment fragment;

        private Router router;

        private HomeComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public HomeComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new HomeComponentImpl(appComponent, fragment, router);
        }

        @Override
        public HomeComponentBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public HomeComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }
    }

    /**
     * This builder needs only a router.
     */
    private static final class CardRegistrationComponentBuilder implements CardRegistrationComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private CardRegistrationComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public CardRegistrationComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public CardRegistrationComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new CardRegistrationComponentImpl(appComponent, router);
        }
    }

    /**
     * The fragment and the router are both required.
     */
    private static final class SearchShopsComponentBuilder implements SearchShopsComponent.Builder {
        private final AppComponentImpl appComponent;

        private Fragment fragment;

        private Router router;

        private SearchShopsComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public SearchShopsComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new SearchShopsComponentImpl(appComponent, fragment, router);
        }

        @Override
        public SearchShopsComponentBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public SearchShopsComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }
    }

    /**
     * The router, query and last screen are all required. An empty query string passes, because
     * the checks reject only null.
     */
    private static final class SearchProductsComponentBuilder implements SearchProductsComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private String query;

        private PageType pageType;

        private SearchProductsComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public SearchProductsComponentBuilder setInitialSearchQuery(String initialSearchQuery) {
            this.query = Preconditions.checkNotNull(initialSearchQuery);
            return this;
        }

        @Override
        public SearchProductsComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(query, String.class);
            Preconditions.checkBuilderRequirement(pageType, PageType.class);
            return new SearchProductsComponentImpl(appComponent, router, query, pageType);
        }

        @Override
        public SearchProductsComponentBuilder setLastScreen(PageType lastScreen) {
            this.pageType = Preconditions.checkNotNull(lastScreen);
            return this;
        }

        @Override
        public SearchProductsComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }
    }

    /**
     * This builder needs only a router.
     */
    private static final class FavoritesComponentBuilder implements FavoritesComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private FavoritesComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public FavoritesComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public FavoritesComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new FavoritesComponentImpl(appComponent, router);
        }
    }

    /**
     * This builder needs only a router. The argument named parentRouter is stored as the router.
     */
    private static final class BonusMoreInfoComponentBuilder implements BonusMoreInfoComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private BonusMoreInfoComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public BonusMoreInfoComponentBuilder setRouter(Router parentRouter) {
            this.router = Preconditions.checkNotNull(parentRouter);
            return this;
        }

        @Override
        public BonusMoreInfoComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new BonusMoreInfoComponentImpl(appComponent, router);
        }
    }

    /**
     * Only the router is required. The SelectorMethods value from setWhereFrom is optional.
     */
    private static final class BonusRegistrationComponentBuilder implements BonusRegistrationComponent.Builder {
        private final AppComponentImpl appComponent;

        private SelectorMethods selectorMethods;

        private Router router;

        private BonusRegistrationComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public BonusRegistrationComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new BonusRegistrationComponentImpl(appComponent, selectorMethods, router);
        }

        @Override
        public BonusRegistrationComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        /**
         * This value is stored without a null check, so a null value is passed to the component as
         * is.
         */
        @Override
        public BonusRegistrationComponentBuilder setWhereFrom(SelectorMethods selectorMethods) {
            this.selectorMethods = selectorMethods;
            return this;
        }
    }

    /**
     * create() rejects a null router with NullPointerException before building the component.
     */
    private static final class GiftCardComponentFactory implements GiftCardComponent.Factory {
        private final AppComponentImpl appComponent;

        private GiftCardComponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public GiftCardComponent create(Router router) {
            Preconditions.checkNotNull(router);
            return new GiftCardComponentImpl(appComponent, router);
        }
    }

    /**
     * create() rejects a null router before building the component.
     */
    private static final class PaymentWebViewComponentFactory implements PaymentWebViewComponent.Factory {
        private final AppComponentImpl appComponent;

        private PaymentWebViewComponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public PaymentWebViewComponent create(Router router) {
            Preconditions.checkNotNull(router);
            return new PaymentWebViewComponentImpl(appComponent, router);
        }
    }

    /**
     * create() rejects a null router before building the component.
     */
    private static final class ThanksForOrderComponentFactory implements ThanksForOrderComponent.Factory {
        private final AppComponentImpl appComponent;

        private ThanksForOrderComponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public ThanksForOrderComponent create(Router router) {
            Preconditions.checkNotNull(router);
            return new ThanksForOrderComponentImpl(appComponent, router);
        }
    }

    private static final class BonusCardPinComponentFactory implements BonusCardPinComponent.Factory {
        private final AppComponentImpl appComponent;

        private BonusCardPinComponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

    }

}
