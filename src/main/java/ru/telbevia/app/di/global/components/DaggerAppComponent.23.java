package ru.telbevia.app.di.global.components;

import androidx.fragment.app.Fragment;
import com.github.terrakok.cicerone.Router;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import ru.telbevia.app.di.basket.myaddress.InputAddressComponent;
import ru.telbevia.app.di.basket.myaddress.MyAddressFragmentComponent;
import ru.telbevia.app.di.basket.myaddress.MyAddressesComponent;
import ru.telbevia.app.di.basket.pickup.PickupDetailComponent;
import ru.telbevia.app.di.basket.pickup.PickupListComponent;
import ru.telbevia.app.di.basket.pickup.PickupMapComponent;
import ru.telbevia.app.di.basket.pvzdetail.PvzDetailComponent;
import ru.telbevia.app.di.bonuscard.addbonuscard.AddBonusCardComponent;
import ru.telbevia.app.di.bonuscard.pin.BonusCardPinComponent;
import ru.telbevia.app.di.cart.CartComponent;
import ru.telbevia.app.di.catalog.product.characteristics.CharacteristicsComponent;
import ru.telbevia.app.di.catalog.product.deliveryoptions.ProductDeliveryOptionsComponent;
import ru.telbevia.app.di.catalog.product.description.ProductDescriptionComponent;
import ru.telbevia.app.di.catalog.product.goodsinset.ProductGoodsInSetComponent;
import ru.telbevia.app.di.catalog.product.goodsinstores.GoodsInStoresComponent;
import ru.telbevia.app.di.catalog.product.instructions.InstructionsComponent;
import ru.telbevia.app.di.catalog.product.suitabledialog.SuitableDialogComponent;
import ru.telbevia.app.di.catalog.products.ProductsComponent;
import ru.telbevia.app.di.catalog.products.aplusb.PromoProductsComponent;
import ru.telbevia.app.di.catalog.products.xplusservice.PromoPlusServiceComponent;
import ru.telbevia.app.di.checkout.CheckoutComponent;
import ru.telbevia.app.di.home.shoplocation.ShopLocationComponent;
import ru.telbevia.app.di.home.shops.shopamap.ShopsMapComponent;
import ru.telbevia.app.di.inspiration.InspirationComponent;
import ru.telbevia.app.library.coreimpl.common.Optional;
import ru.telbevia.domain.models.domain.CatalogCategories;
import ru.telbevia.domain.models.domain.PageType;
import ru.telbevia.domain.models.domain.Product;
import ru.telbevia.domain.models.domain.RetailRocketType;
import ru.telbevia.domain.models.domain.SortParams;
import ru.telbevia.domain.models.domain.loyalty.Loyalty;
import ru.telbevia.domain.models.domain.price.MiniKt;
import ru.telbevia.domain.models.presentation.AddressNewUi;

// Factories and builders that create the screen subcomponents of the application component.
public abstract class DaggerAppComponent {

    /**
     * The router is the only runtime input. Everything else the component needs comes from the
     * shared appComponent.
     */
    private static final class BonusCardPinComponentFactory implements BonusCardPinComponent.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public BonusCardPinComponent create(Router router) {
            // A null router throws NullPointerException here, before any component object is
            // created. Each create call returns a new instance.
            Preconditions.checkNotNull(router);
            return new BonusCardPinComponentImpl(appComponent, router);
        }

        /**
         * The constructor is private, so only the enclosing class creates this factory. Every
         * component it makes shares the AppComponentImpl passed in here.
         */
        private BonusCardPinComponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    private static final class AddBonusCardComponentFactory implements AddBonusCardComponent.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public AddBonusCardComponent create(Router router) {
            Preconditions.checkNotNull(router);
            return new AddBonusCardComponentImpl(appComponent, router);
        }

        private AddBonusCardComponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * fragment and router are required. address and addressId are optional and reach the component
     * as null when not set.
     */
    private static final class MyAddressFragmentComponentBuilder implements MyAddressFragmentComponent.Builder {

        @Override
        public MyAddressFragmentComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class when the field
            // was never set. When both fields are missing, fragment is reported first.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(router, Router.class);
            // Every build call creates a new component from the fields' current values. Calling a
            // setter again before another build overwrites the earlier value.
            return new MyAddressFragmentComponentImpl(
                    appComponent,
                    addressId,
                    address,
                    isNewAddress,
                    addressComment,
                    fragment,
                    router
            );
        }

        private AddressNewUi address;

        @Override
        public MyAddressFragmentComponentBuilder setAddress(AddressNewUi address) {
            this.address = address;
            return this;
        }

        private String addressComment;

        @Override
        public MyAddressFragmentComponentBuilder setDeliveryId(String addressId) {
            this.addressId = addressId;
            return this;
        }

        private String addressId;

        private Fragment fragment;

        @Override
        public MyAddressFragmentComponentBuilder setFragment(Fragment fragment) {
            // Because null is refused here, a required field can be missing at build time only
            // when its setter was never called.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        private Boolean isNewAddress;

        private Router router;

        @Override
        public MyAddressFragmentComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private final AppComponentImpl appComponent;

        private MyAddressFragmentComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * All three inputs are required and build fails if any setter was skipped.
     */
    private static final class ShopLocationComponentBuilder implements ShopLocationComponent.Builder {

        @Override
        public ShopLocationComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(router, Router.class);
            // isMapMode can only be null if setFirstEntry was never called, because the setter
            // takes a primitive. This check is the only place that catches a missing call.
            Preconditions.checkBuilderRequirement(isMapMode, Boolean.class);
            return new ShopLocationComponentImpl(
                    appComponent,
                    fragment,
                    router,
                    isMapMode
            );
        }

        @Override
        public ShopLocationComponentBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        private Fragment fragment;

        @Override
        public ShopLocationComponentBuilder setFirstEntry(boolean isMapMode) {
            // The primitive boolean is autoboxed, so this checkNotNull can never fail. Whatever is
            // passed as the first-entry flag is stored as isMapMode.
            this.isMapMode = Preconditions.checkNotNull(isMapMode);
            return this;
        }

        private Boolean isMapMode;

        @Override
        public ShopLocationComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private Router router;

        private final AppComponentImpl appComponent;

        private ShopLocationComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    private static final class CheckoutComponentFactory implements CheckoutComponent.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public CheckoutComponent create(Router router) {
            Preconditions.checkNotNull(router);
            return new CheckoutComponentImpl(
                    appComponent,
                    router
            );
        }

        private CheckoutComponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    private static final class InspirationComponentFactory implements InspirationComponent.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public InspirationComponent create(Router router) {
            Preconditions.checkNotNull(router);
            return new InspirationComponentImpl(appComponent, router);
        }

        private InspirationComponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    private static final class CartComponentFactory implements CartComponent.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public CartComponent create(Router router) {
            Preconditions.checkNotNull(router);
            return new CartComponentImpl(appComponent, router);
        }

        private CartComponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * fragment and router are required. product, mini and retailRocketType may stay null and are
     * passed on as null.
     */
    private static final class InstructionsComponentBuilder implements InstructionsComponent.Builder {

        @Override
        public InstructionsComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new InstructionsComponentImpl(
                    appComponent,
                    fragment,
                    router,
                    product,
                    mini,
                    retailRocketType
            );
        }

        private Fragment fragment;

        @Override
        public InstructionsComponentBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public InstructionsComponentBuilder setMini(MiniKt mini) {
            this.mini = mini;
            return this;
        }

        private MiniKt mini;

        @Override
        public InstructionsComponentBuilder setProduct(Product product) {
            this.product = product;
            return this;
        }

        private Product product;

        @Override
        public InstructionsComponentBuilder setRetailRocketType(RetailRocketType retailRocketType) {
            this.retailRocketType = retailRocketType;
            return this;
        }

        private RetailRocketType retailRocketType;

        @Override
        public InstructionsComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private Router router;

        private final AppComponentImpl appComponent;

        private InstructionsComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * This factory takes no runtime input. Each create returns a new component bound only to
     * appComponent.
     */
    private static final class PvzDetailComponentFactory implements PvzDetailComponent.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public PvzDetailComponent create() {
            return new PvzDetailComponentImpl(appComponent);
        }

        private PvzDetailComponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    private static final class PickupListComponentFactory implements PickupListComponent.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public PickupListComponent create(Router router) {
            Preconditions.checkNotNull(router);
            return new PickupListComponentImpl(
                    appComponent,
                    router
            );
        }

        private PickupListComponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    private static final class MyAddressesComponentFactory implements MyAddressesComponent.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public MyAddressesComponent create(Router router) {
            Preconditions.checkNotNull(router);
            return new MyAddressesComponentImpl(
                    appComponent,
                    router
            );
        }

        private MyAddressesComponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    private static final class InputAddressComponentFactory implements InputAddressComponent.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public InputAddressComponent create(Router router) {
            Preconditions.checkNotNull(router);
            return new InputAddressComponentImpl(
                    appComponent,
                    router
            );
        }

        private InputAddressComponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    private static final class PickupDetailComponentFactory implements PickupDetailComponent.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public PickupDetailComponent create(Router router) {
            Preconditions.checkNotNull(router);
            return new PickupDetailComponentImpl(
                    appComponent,
                    router
            );
        }

        private PickupDetailComponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * fragment, router and pickupId are required; pickupPoint is optional.
     */
    private static final class PickupMapComponentBuilder implements PickupMapComponent.Builder {

        @Override
        public PickupMapComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(pickupId, String.class);
            // Both trailing arguments are Strings, so the order matters. setOrderUID fills
            // pickupPoint, which goes fourth, and setType fills pickupId, which goes fifth.
            // Swapping the two setters or the two arguments still compiles but silently exchanges
            // the values.
            return new PickupMapComponentImpl(
                    appComponent,
                    fragment,
                    router,
                    pickupPoint,
                    pickupId
            );
        }

        @Override
        public PickupMapComponentBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        private Fragment fragment;

        private String pickupId;

        @Override
        public PickupMapComponentBuilder setOrderUID(String orderUID) {
            this.pickupPoint = orderUID;
            return this;
        }

        private String pickupPoint;

        @Override
        public PickupMapComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private Router router;

        @Override
        public PickupMapComponentBuilder setType(String type) {
            this.pickupId = Preconditions.checkNotNull(type);
            return this;
        }

        private final AppComponentImpl appComponent;

        private PickupMapComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Only fragment and router are required. isFiltered and shopQuery are passed through even when
     * null.
     */
    private static final class ShopsMapComponentBuilder implements ShopsMapComponent.Builder {

        @Override
        public ShopsMapComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new ShopsMapComponentImpl(
                    appComponent,
                    fragment,
                    router,
                    isFiltered,
                    shopQuery
            );
        }

        @Override
        public ShopsMapComponentBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        private Fragment fragment;

        @Override
        public ShopsMapComponentBuilder setFlag(Boolean flag) {
            this.isFiltered = flag;
            return this;
        }

        private Boolean isFiltered;

        @Override
        public ShopsMapComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private Router router;

        @Override
        public ShopsMapComponentBuilder setSelectedShopId(String selectedShopId) {
            // The selected shop id is stored as shopQuery and may be null.
            this.shopQuery = selectedShopId;
            return this;
        }

        private String shopQuery;

        private final AppComponentImpl appComponent;

        private ShopsMapComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * There is no fragment here. Both router and the goods list must be set before build.
     */
    private static final class GoodsInStoresComponentBuilder implements GoodsInStoresComponent.Builder {

        @Override
        public GoodsInStoresComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(goodsList, ArrayList.class);
            return new GoodsInStoresComponentImpl(
                    appComponent,
                    router,
                    goodsList
            );
        }

        @Override
        public GoodsInStoresComponentBuilder setItems(ArrayList goods) {
            this.goodsList = Preconditions.checkNotNull(goods);
            return this;
        }

        private ArrayList goodsList;

        @Override
        public GoodsInStoresComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private Router router;

        private final AppComponentImpl appComponent;

        private GoodsInStoresComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * router and setId are required; setSuffix is optional.
     */
    private static final class ProductGoodsInSetComponentBuilder implements ProductGoodsInSetComponent.Builder {

        @Override
        public ProductGoodsInSetComponentBuilder setArticul(String articul) {
            // The articul value is stored in setSuffix, which is optional, so null passes through
            // to the component.
            this.setSuffix = articul;
            return this;
        }

        private String setSuffix;

        @Override
        public ProductGoodsInSetComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(setId, String.class);
            return new ProductGoodsInSetComponentImpl(
                    appComponent,
                    router,
                    setId,
                    setSuffix
            );
        }

        @Override
        public ProductGoodsInSetComponentBuilder setProductId(String productId) {
            // The product id becomes setId, the one String this builder requires. Null is rejected
            // here.
            this.setId = Preconditions.checkNotNull(productId);
            return this;
        }

        private String setId;

        @Override
        public ProductGoodsInSetComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private Router router;

        private final AppComponentImpl appComponent;

        private ProductGoodsInSetComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Only router is required, and product may be null.
     */
    private static final class ProductDeliveryOptionsComponentBuilder implements ProductDeliveryOptionsComponent.Builder {

        @Override
        public ProductDeliveryOptionsComponentBuilder setProduct(Product product) {
            this.product = product;
            return this;
        }

        @Override
        public ProductDeliveryOptionsComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            // A new component is created on every build call, and a null product is passed into it
            // unchanged.
            ProductDeliveryOptionsComponentImpl productsComponentImpl = new ProductDeliveryOptionsComponentImpl(
                    appComponent,
                    router,
                    product
            );
            return productsComponentImpl;
        }

        @Override
        public ProductDeliveryOptionsComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private Router router;

        private Product product;

        private final AppComponentImpl appComponent;

        private ProductDeliveryOptionsComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Only router is checked. product, mini, loyalty, retailRocketType and discountId all reach
     * the component as null when not set.
     */
    private static final class ProductDescriptionComponentBuilder implements ProductDescriptionComponent.Builder {

        @Override
        public ProductDescriptionComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new ProductDescriptionComponentImpl(
                    appComponent,
                    router,
                    product,
                    mini,
                    loyalty,
                    retailRocketType,
                    discountId
            );
        }

        private String discountId;

        @Override
        public ProductDescriptionComponentBuilder setDiscountId(String discountId) {
            this.discountId = discountId;
            return this;
        }

        private Loyalty loyalty;

        @Override
        public ProductDescriptionComponentBuilder setLoyalty(Loyalty loyalty) {
            this.loyalty = loyalty;
            return this;
        }

        private MiniKt mini;

        @Override
        public ProductDescriptionComponentBuilder setMini(MiniKt mini) {
            this.mini = mini;
            return this;
        }

        private Product product;

        @Override
        public ProductDescriptionComponentBuilder setProduct(Product product) {
            this.product = product;
            return this;
        }

        private RetailRocketType retailRocketType;

        @Override
        public ProductDescriptionComponentBuilder setRetailRocketType(RetailRocketType retailRocketType) {
            this.retailRocketType = retailRocketType;
            return this;
        }

        private Router router;

        @Override
        public ProductDescriptionComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private final AppComponentImpl appComponent;

        private ProductDescriptionComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * This builder takes no router; fragment is the only required input. product and pageType may
     * be null.
     */
    private static final class SuitableDialogComponentBuilder implements SuitableDialogComponent.Builder {

        @Override
        public SuitableDialogComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new SuitableDialogComponentImpl(
                    appComponent,
                    fragment,
                    product,
                    pageType
            );
        }

        @Override
        public SuitableDialogComponentBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        private Fragment fragment;

        @Override
        public SuitableDialogComponentBuilder setPageType(PageType pageType) {
            this.pageType = pageType;
            return this;
        }

        private PageType pageType;

        @Override
        public SuitableDialogComponentBuilder setProduct(Product product) {
            this.product = product;
            return this;
        }

        private Product product;

        private final AppComponentImpl appComponent;

        private SuitableDialogComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * fragment and router are required. The four product-related values are optional and pass
     * through as null.
     */
    private static final class CharacteristicsComponentBuilder implements CharacteristicsComponent.Builder {

        @Override
        public CharacteristicsComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new CharacteristicsComponentImpl(
                    appComponent,
                    fragment,
                    router,
                    product,
                    mini,
                    loyalty,
                    retailRocketType
            );
        }

        @Override
        public CharacteristicsComponentBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        private Fragment fragment;

        @Override
        public CharacteristicsComponentBuilder setLoyalty(Loyalty loyalty) {
            this.loyalty = loyalty;
            return this;
        }

        private Loyalty loyalty;

        @Override
        public CharacteristicsComponentBuilder setMini(MiniKt mini) {
            this.mini = mini;
            return this;
        }

        private MiniKt mini;

        @Override
        public CharacteristicsComponentBuilder setProduct(Product product) {
            this.product = product;
            return this;
        }

        private Product product;

        @Override
        public CharacteristicsComponentBuilder setRetailRocketType(RetailRocketType retailRocketType) {
            this.retailRocketType = retailRocketType;
            return this;
        }

        private RetailRocketType retailRocketType;

        @Override
        public CharacteristicsComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private Router router;

        private final AppComponentImpl appComponent;

        private CharacteristicsComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Each value is guarded twice: a null argument fails in its setter, and a setter that was
     * never called fails in build.
     */
    private static final class PromoPlusServiceComponentBuilder implements PromoPlusServiceComponent.Builder {

        @Override
        public PromoPlusServiceComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(product, Product.class);
            Preconditions.checkBuilderRequirement(promo, Product.Promo.class);
            return new PromoPlusServiceComponentImpl(
                    appComponent,
                    router,
                    product,
                    promo
            );
        }

        @Override
        public PromoPlusServiceComponentBuilder setOpenedProduct(Product product) {
            this.product = Preconditions.checkNotNull(product);
            return this;
        }

        private Product product;

        @Override
        public PromoPlusServiceComponentBuilder setPromoData(Product.Promo promo) {
            this.promo = Preconditions.checkNotNull(promo);
            return this;
        }

        private Product.Promo promo;

        @Override
        public PromoPlusServiceComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private Router router;

        private final AppComponentImpl appComponent;

        private PromoPlusServiceComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Every field except title is required. title may be null.
     */
    private static final class PromoProductsComponentBuilder implements PromoProductsComponent.Builder {
        private Router router;
        private Optional optional;
        private String title;
        private Boolean flag;
        private String promoId;
        private Integer page;
        private String categoryId;
        private SortParams sort;
        private Integer pageSize;
        private final AppComponentImpl appComponent;

        @Override
        public PromoProductsComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(optional, Optional.class);
            Preconditions.checkBuilderRequirement(flag, Boolean.class);
            Preconditions.checkBuilderRequirement(promoId, String.class);
            Preconditions.checkBuilderRequirement(page, Integer.class);
            Preconditions.checkBuilderRequirement(categoryId, String.class);
            Preconditions.checkBuilderRequirement(sort, SortParams.class);
            Preconditions.checkBuilderRequirement(pageSize, Integer.class);
            // Arguments are positional, with promoId and categoryId both Strings and page and
            // pageSize both Integers. Reordering any pair compiles and swaps values without an
            // error.
            return new PromoProductsComponentImpl(
                    appComponent, router, optional, title, flag, promoId, page, categoryId, sort, pageSize
            );
        }

        @Override
        public PromoProductsComponentBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public PromoProductsComponentBuilder setPageSize(int pageSize) {
            this.pageSize = Preconditions.checkNotNull(pageSize);
            return this;
        }

        @Override
        public PromoProductsComponentBuilder setFlag(boolean flag) {
            this.flag = Preconditions.checkNotNull(flag);
            return this;
        }

        @Override
        public PromoProductsComponentBuilder setOptional(Optional optional) {
            this.optional = Preconditions.checkNotNull(optional);
            return this;
        }

        @Override
        public PromoProductsComponentBuilder setPage(int page) {
            this.page = Preconditions.checkNotNull(page);
            return this;
        }

        @Override
        public PromoProductsComponentBuilder setCategoryId(String categoryId) {
            this.categoryId = Preconditions.checkNotNull(categoryId);
            return this;
        }

        @Override
        public PromoProductsComponentBuilder setPromoId(String promoId) {
            this.promoId = Preconditions.checkNotNull(promoId);
            return this;
        }

        @Override
        public PromoProductsComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public PromoProductsComponentBuilder setSort(SortParams sort) {
            this.sort = Preconditions.checkNotNull(sort);
            return this;
        }

        private PromoProductsComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * router, sort, mainCategory, index, catalogCategories, styleName, query and lastViewedPage
     * must be set before build. Every other field is passed through even when null.
     */
    private static final class ProductsComponentBuilder implements ProductsComponent.Builder {
        private Router router;

        private String id;

        private String title;

        private SortParams sort;

        private Integer count;

        private String url;

        private String complexStyleProductId;

        private HashMap filterMap;

        private List list;

        private String action;

        private String label;

        private File imageFile;

        private String name;

        private Boolean mainCategory;

        private Integer index;

        private CatalogCategories catalogCategories;

        private String styleName;

        private String description;

        private String type;

        private String query;

        private Boolean lastViewedPage;

        private final AppComponentImpl appComponent;

        @Override
        public ProductsComponentBuilder setStyleName(String styleName) {
            this.styleName = Preconditions.checkNotNull(styleName);
            return this;
        }

        @Override
        public ProductsComponentBuilder setComplexStyleProductId(String complexStyleProductId) {
            this.complexStyleProductId = complexStyleProductId;
            return this;
        }

        @Override
        public ProductsComponentBuilder setFilterMap(HashMap filterMap) {
            this.filterMap = filterMap;
            return this;
        }

        @Override
        public ProductsComponentBuilder setFlag(boolean flag) {
            this.mainCategory = Preconditions.checkNotNull(flag);
            return this;
        }

        @Override
        public ProductsComponentBuilder setId(String id) {
            this.id = id;
            return this;
        }

        @Override
        public ProductsComponentBuilder setImageFile(File file) {
            this.imageFile = file;
            return this;
        }

        @Override
        public ProductsComponentBuilder setLastViewedPage(boolean flag) {
            // This setter is boxed like setFlag: the check never fails and any true or false is
            // kept.
            this.lastViewedPage = Preconditions.checkNotNull(flag);
            return this;
        }

        @Override
        public ProductsComponentBuilder query(String value) {
            this.query = Preconditions.checkNotNull(value);
            return this;
        }

        @Override
        public ProductsComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public ProductsComponentBuilder setType(String type) {
            this.type = type;
            return this;
        }

        @Override
        public ProductsComponentBuilder setSort(SortParams sort) {
            this.sort = Preconditions.checkNotNull(sort);
            return this;
        }

        @Override
        public ProductsComponentBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public ProductsComponentBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        @Override
        public ProductsComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(sort, SortParams.class);
            Preconditions.checkBuilderRequirement(mainCategory, Boolean.class);
            Preconditions.checkBuilderRequirement(index, Integer.class);
            Preconditions.checkBuilderRequirement(catalogCategories, CatalogCategories.class);
            Preconditions.checkBuilderRequirement(styleName, String.class);
            Preconditions.checkBuilderRequirement(query, String.class);
            Preconditions.checkBuilderRequirement(lastViewedPage, Boolean.class);
            // Twenty-two positional arguments with many neighbouring Strings. The order must match
            // the constructor exactly, because a swap of same-typed values compiles and fails only
            // at runtime behaviour.
            return new ProductsComponentImpl(
                    appComponent, router, id, title, sort, count, url, complexStyleProductId,
                    filterMap, list, action, label, imageFile, name, mainCategory,
                    index, catalogCategories, styleName, description, type, query, lastViewedPage
            );
        }

        @Override
        public ProductsComponentBuilder setAction(String action) {
            this.action = action;
            return this;
        }

        private ProductsComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }
}
