package ru.telbevia.app.di.global.components;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import com.github.terrakok.cicerone.Router;
import dagger.internal.Preconditions;
import java.util.List;
import ru.telbevia.app.di.catalog.categories.CategoriesBottomSheetComponent;
import ru.telbevia.app.di.catalog.categories.CategoriesTabComponent;
import ru.telbevia.app.di.catalog.categories.MenuCategoriesComponent;
import ru.telbevia.app.di.catalog.categories.RoomSubcategoryComponent;
import ru.telbevia.app.di.catalog.categories.SubcategoryComponent;
import ru.telbevia.app.di.catalog.categories.SubcategoryComponentNew;
import ru.telbevia.app.di.catalog.product.advices.ProductAdvicesComponent;
import ru.telbevia.app.di.catalog.product.credit_info.CreditInfoComponent;
import ru.telbevia.app.di.catalog.product.delivery_info.DeliveryInfoComponent;
import ru.telbevia.app.di.catalog.product.productdetails.ProductDetailsComponent;
import ru.telbevia.app.di.catalog.product.productdetails.ProductDetailsMVVMComponent;
import ru.telbevia.app.di.catalog.product.quiz.QuizComponent;
import ru.telbevia.app.di.catalog.product.reviews.ReviewsAndQuestionsComponent;
import ru.telbevia.app.di.catalog.product.reviews.reviewdetails.ReviewDetailsComponent;
import ru.telbevia.app.di.catalog.products.ProductsComponent;
import ru.telbevia.app.di.home.main.MainComponent;
import ru.telbevia.app.di.profile.ProfileComponent;
import ru.telbevia.app.di.profile.auth.AuthComponent;
import ru.telbevia.app.di.profile.profilepersonal.mycards.MyCardsComponent;
import ru.telbevia.app.di.profile.writeususerdata.WriteUsUserDataComponent;
import ru.telbevia.app.domain.global.enums.BSheetBonusCardABTestState;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreateDialogContract$Router;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonus_card.BonusCardContract$LocalRouter;
import ru.telbevia.app.presentation.mvvm.catalog.product.details.ProductDetailsArgs;
import ru.telbevia.domain.models.analytic.SelectorMethods;
import ru.telbevia.domain.models.analytic.TrackOpenView360;
import ru.telbevia.domain.models.domain.CatalogCategories;
import ru.telbevia.domain.models.domain.Product;
import ru.telbevia.domain.models.domain.RetailRocketType;
import ru.telbevia.domain.models.presentation.AnswerType;
import ru.telbevia.domain.models.presentation.FeedbackType;
import ru.telbevia.utils.Util;

/**
 * Holds the builders and factories for the child components. Each one keeps the parent
 * AppComponentImpl and passes it to the child, so every child reads its shared dependencies from
 * that one parent graph. All constructors are private, so only code in this class can create them.
 */
public abstract class DaggerAppComponent {

    /**
     * Builder for the quiz screen. Both the router and the quiz id are required, and build() fails
     * until both have been set.
     */
    private static final class QuizComponentBuilder implements QuizComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private Integer quizId;

        @Override
        public QuizComponentBuilder router(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public QuizComponentBuilder quizId(int quizId) {
            // The int is boxed, so this never throws. It only turns the value into an Integer, so
            // that build() can tell "never set" (null) apart from a real id such as 0.
            this.quizId = Preconditions.checkNotNull(quizId);
            return this;
        }

        @Override
        public QuizComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing type. A null
            // field here means the setter was never called, because the setters already reject
            // null.
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(quizId, Integer.class);
            // Each call makes a new QuizComponentImpl, so calling build() twice gives two separate
            // child graphs over the same parent.
            return new QuizComponentImpl(appComponent, router, quizId);
        }

        private QuizComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for the credit info screen. Both the router and the credit id string are required.
     */
    private static final class CreditInfoComponentBuilder implements CreditInfoComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private String creditInfo;

        @Override
        public CreditInfoComponentBuilder router(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public CreditInfoComponentBuilder creditId(String creditId) {
            // The value passed as creditId is stored in the creditInfo field and reaches the
            // constructor as its third argument.
            this.creditInfo = Preconditions.checkNotNull(creditId);
            return this;
        }

        @Override
        public CreditInfoComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(creditInfo, String.class);
            return new CreditInfoComponentImpl(appComponent, router, creditInfo);
        }

        private CreditInfoComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for the product advices block. The router, articul and productId are required, while
     * retailRocketType is optional.
     */
    private static final class ProductAdvicesComponentBuilder implements ProductAdvicesComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private String productId;

        private String productSku;

        private RetailRocketType retailRocketType;

        @Override
        public ProductAdvicesComponentBuilder router(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public ProductAdvicesComponentBuilder articul(String articul) {
            // The articul value is stored in the field named productId and goes out as the first
            // string argument.
            this.productId = Preconditions.checkNotNull(articul);
            return this;
        }

        @Override
        public ProductAdvicesComponentBuilder productId(String productId) {
            // The productId value is stored in the field named productSku and goes out as the
            // second string argument. Swapping these two setters at a call site swaps the
            // constructor arguments without any error.
            this.productSku = Preconditions.checkNotNull(productId);
            return this;
        }

        @Override
        public ProductAdvicesComponentBuilder retailRocketType(RetailRocketType retailRocketType) {
            // This is not null-checked and not required in build(), so the component may receive a
            // null retailRocketType.
            this.retailRocketType = retailRocketType;
            return this;
        }

        @Override
        public ProductAdvicesComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(productId, String.class);
            Preconditions.checkBuilderRequirement(productSku, String.class);
            return new ProductAdvicesComponentImpl(appComponent, router, productId, productSku, retailRocketType);
        }

        private ProductAdvicesComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for the old product details screen. Only the router and productId are required, and
     * every other input may stay null.
     */
    private static final class ProductDetailsComponentBuilder implements ProductDetailsComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private String productId;

        private String productSku;

        private String productName;

        private String productTitle;

        private String productCategory;

        private String productUrl;

        private RetailRocketType retailRocketType;

        private String userId;

        private String sourceRoute;

        private String sourceName;

        private Parcelable parcelableArgs;

        private String sourceTag;

        private TrackOpenView360 trackOpenView;

        private String referrer;

        private String analyticsSource;

        private String analyticsTag;

        private String analyticsLabel;

        private String analyticsExtra;

        @Override
        public ProductDetailsComponentBuilder router(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder discountId(String discountId) {
            // The setter names do not match the field names. discountId goes into productId,
            // source into productSku, markupId into productName, blockId into productTitle,
            // articul into productCategory and productId into productUrl. The constructor receives
            // the values by field position, so keep this mapping in mind when reading
            // ProductDetailsComponentImpl.
            this.productId = discountId;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder articul(String articul) {
            this.productCategory = articul;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder productId(String productId) {
            // This is the only product input that is null-checked. It is also the one build()
            // requires, under the field name productUrl.
            this.productUrl = Preconditions.checkNotNull(productId);
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder action(String action) {
            this.referrer = action;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder actionId(String actionId) {
            this.analyticsSource = actionId;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder navigateFrom(Parcelable navigateFrom) {
            this.parcelableArgs = navigateFrom;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder searchQuery(String searchQuery) {
            this.analyticsExtra = searchQuery;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder markupId(String markupId) {
            this.productName = markupId;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder pinSource(String pinSource) {
            this.sourceName = pinSource;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder blockId(String blockId) {
            this.productTitle = blockId;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder bannerBlockId(String bannerBlockId) {
            this.analyticsTag = bannerBlockId;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder retailSource(String retailSource) {
            this.userId = retailSource;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder openView360Model(TrackOpenView360 openView360Model) {
            this.trackOpenView = openView360Model;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder source(String source) {
            this.productSku = source;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder retailRocketType(RetailRocketType retailRocketType) {
            this.retailRocketType = retailRocketType;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder origin(String origin) {
            this.sourceRoute = origin;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder lastScreenSource(String lastScreenSource) {
            this.sourceTag = lastScreenSource;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder bannerBlockName(String bannerBlockName) {
            this.analyticsLabel = bannerBlockName;
            return this;
        }

        @Override
        public ProductDetailsComponent build() {
            // The router and productUrl (set through productId) are the only requirements. A
            // details screen opened with nothing but these two gets nulls for all the analytics
            // and source fields.
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(productUrl, String.class);
            // The arguments are positional and follow the field order above. Inserting a new field
            // means updating this call in exactly the matching slot, because many neighbours share
            // the type String and a misplaced one still compiles.
            return new ProductDetailsComponentImpl(appComponent, router, productId, productSku, productName, productTitle, productCategory, productUrl, retailRocketType, userId, sourceRoute, sourceName, parcelableArgs, sourceTag, trackOpenView, referrer, analyticsSource, analyticsTag, analyticsLabel, analyticsExtra);
        }

        private ProductDetailsComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for the MVVM product details screen. All product data travels in one
     * ProductDetailsArgs object, and both it and the router are required.
     */
    private static final class ProductDetailsMVVMComponentBuilder implements ProductDetailsMVVMComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private ProductDetailsArgs args;

        @Override
        public ProductDetailsMVVMComponentBuilder router(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public ProductDetailsMVVMComponentBuilder args(ProductDetailsArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }

        @Override
        public ProductDetailsMVVMComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(args, ProductDetailsArgs.class);
            return new ProductDetailsMVVMComponentImpl(appComponent, router, args);
        }

        private ProductDetailsMVVMComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for the product list. It exposes setters for only part of its fields, and of those
     * only catalogCategory and categoryLevel reject input.
     */
    private static final class ProductsComponentBuilder implements ProductsComponent.Builder {
        private final AppComponentImpl appComponent;

        private CatalogCategories categories;

        private String brand;

        private String label;

        private String sourceTag;

        private List products;

        private String brand2;

        private Router router;

        private Integer categoryIdForSimilar;

        private String region;

        private String categoryId;

        private String categoryPath;

        private Integer categoryLevel;

        @Override
        public ProductsComponentBuilder catalogCategory(CatalogCategories catalogCategory) {
            this.categories = Preconditions.checkNotNull(catalogCategory);
            return this;
        }

        @Override
        public ProductsComponentBuilder categoryIdForSimilar(Integer categoryIdForSimilar) {
            this.categoryIdForSimilar = categoryIdForSimilar;
            return this;
        }

        @Override
        public ProductsComponentBuilder actionId(String actionId) {
            this.label = actionId;
            return this;
        }

        @Override
        public ProductsComponentBuilder products(List products) {
            // The list is stored as given and may be null.
            this.products = products;
            return this;
        }

        @Override
        public ProductsComponentBuilder articul(String articul) {
            this.sourceTag = articul;
            return this;
        }

        @Override
        public ProductsComponentBuilder categoryLevel(int categoryLevel) {
            // The boxed int can never be null, so this only stores it as an Integer.
            this.categoryLevel = Preconditions.checkNotNull(categoryLevel);
            return this;
        }

        private ProductsComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for a room subcategory screen. Only the router is required, and the id may be null.
     */
    private static final class RoomSubcategoryComponentBuilder implements RoomSubcategoryComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private String subcategoryId;

        @Override
        public RoomSubcategoryComponentBuilder router(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public RoomSubcategoryComponentBuilder id(String id) {
            this.subcategoryId = id;
            return this;
        }

        @Override
        public RoomSubcategoryComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            // subcategoryId is passed through unchecked, so a missing id reaches
            // RoomSubcategoryComponentImpl as null.
            return new RoomSubcategoryComponentImpl(appComponent, router, subcategoryId);
        }

        private RoomSubcategoryComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Factory variant. All inputs arrive in one create() call instead of separate setters, so
     * there is no partially built state to check.
     */
    private static final class CategoriesBottomSheetComponentFactory implements CategoriesBottomSheetComponent.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public CategoriesBottomSheetComponent create(List categoriesParam, String titleParam) {
            // The list and the title must be non-null. An empty list or an empty title still
            // passes.
            Preconditions.checkNotNull(categoriesParam);
            Preconditions.checkNotNull(titleParam);
            return new CategoriesBottomSheetComponentImpl(appComponent, categoriesParam, titleParam);
        }

        private CategoriesBottomSheetComponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Factory for a categories tab, which takes the category coordinates and the full category
     * tree in one call.
     */
    private static final class CategoriesTabComponentFactory implements CategoriesTabComponent.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public CategoriesTabComponent create(Router router, long categoryId, String categoryName,
                int categoryLevel, CatalogCategories categories) {
            Preconditions.checkNotNull(router);
            // categoryId and categoryLevel are primitives that get boxed here, so these two checks
            // never throw. Only router, categoryName and categories can fail.
            Preconditions.checkNotNull(categoryId);
            Preconditions.checkNotNull(categoryName);
            Preconditions.checkNotNull(categoryLevel);
            Preconditions.checkNotNull(categories);
            return new CategoriesTabComponentImpl(appComponent, router, categoryId, categoryName, categoryLevel, categories);
        }

        private CategoriesTabComponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Same inputs and checks as CategoriesTabComponentFactory, but it produces a
     * SubcategoryComponentNew.
     */
    private static final class SubcategoryComponentNewFactory implements SubcategoryComponentNew.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public SubcategoryComponentNew create(Router router, long categoryId, String categoryName,
                int categoryLevel, CatalogCategories categories) {
            Preconditions.checkNotNull(router);
            // The boxed long and int checks never throw. Only the three reference arguments are
            // really checked.
            Preconditions.checkNotNull(categoryId);
            Preconditions.checkNotNull(categoryName);
            Preconditions.checkNotNull(categoryLevel);
            Preconditions.checkNotNull(categories);
            return new SubcategoryComponentNewImpl(appComponent, router, categoryId, categoryName, categoryLevel, categories);
        }

        private SubcategoryComponentNewFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for the subcategory screen. Only the router is required, and the id may be null.
     */
    private static final class SubcategoryComponentBuilder implements SubcategoryComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private String subcategoryId;

        @Override
        public SubcategoryComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new SubcategoryComponentImpl(appComponent, router, subcategoryId);
        }

        @Override
        public SubcategoryComponentBuilder id(String id) {
            this.subcategoryId = id;
            return this;
        }

        @Override
        public SubcategoryComponentBuilder router(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private SubcategoryComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for the menu categories screen. Both the hosting Fragment and the router are
     * required.
     */
    private static final class MenuCategoriesComponentBuilder implements MenuCategoriesComponent.Builder {
        private final AppComponentImpl appComponent;

        private Fragment fragment;

        private Router router;

        @Override
        public MenuCategoriesComponent build() {
            // The fragment is checked before the router, so when both are missing the error names
            // Fragment.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new MenuCategoriesComponentImpl(appComponent, fragment, router);
        }

        @Override
        public MenuCategoriesComponentBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public MenuCategoriesComponentBuilder router(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private MenuCategoriesComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Factory for the main screen component. The router is its only input and must not be null.
     */
    private static final class MainComponentFactory implements MainComponent.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public MainComponent create(Router router) {
            Preconditions.checkNotNull(router);
            return new MainComponentImpl(appComponent, router);
        }

        private MainComponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for the cards screen. Only the router is required, and flag may stay null.
     */
    private static final class MyCardsComponentBuilder implements MyCardsComponent.Builder {
        private final AppComponentImpl appComponent;

        private Boolean flag;

        private Router router;

        private Util.CardBonus cardBonus;

        @Override
        public MyCardsComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            // flag is a Boolean that may be null, so the component must treat an unset flag as
            // distinct from false.
            return new MyCardsComponentImpl(appComponent, flag, router, cardBonus);
        }

        @Override
        public MyCardsComponentBuilder flag(Boolean flag) {
            this.flag = flag;
            return this;
        }

        @Override
        public MyCardsComponentBuilder router(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private MyCardsComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for the "write us" user data screen. Both the Fragment and the router are required.
     */
    private static final class WriteUsUserDataComponentBuilder implements WriteUsUserDataComponent.Builder {
        private final AppComponentImpl appComponent;

        private Fragment fragment;

        private Router router;

        @Override
        public WriteUsUserDataComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new WriteUsUserDataComponentImpl(appComponent, fragment, router);
        }

        @Override
        public WriteUsUserDataComponentBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public WriteUsUserDataComponentBuilder router(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private WriteUsUserDataComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for the auth flow. Only the router is required, and selectorMethods and extra may be
     * null.
     */
    private static final class AuthComponentBuilder implements AuthComponent.Builder {
        private final AppComponentImpl appComponent;

        private SelectorMethods selectorMethods;

        private String extra;

        private Router router;

        @Override
        public AuthComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new AuthComponentImpl(appComponent, selectorMethods, extra, router);
        }

        @Override
        public AuthComponentBuilder extra(String extra) {
            this.extra = extra;
            return this;
        }

        @Override
        public AuthComponentBuilder router(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public AuthComponentBuilder selectorMethods(SelectorMethods selectorMethods) {
            this.selectorMethods = selectorMethods;
            return this;
        }

        private AuthComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for the profile screen. It needs the main router plus two screen-level routers,
     * while the A/B test state and both extras are optional.
     */
    private static final class ProfileComponentBuilder implements ProfileComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private BSheetBonusCardABTestState bonusCardABTestState;

        private String firstExtra;

        private String secondExtra;

        private BonusCardContract$LocalRouter bonusCardLocalRouter;

        private AppealsCreateDialogContract$Router appealsCreateRouter;

        @Override
        public ProfileComponentBuilder bonusCardABTestState(BSheetBonusCardABTestState bonusCardABTestState) {
            this.bonusCardABTestState = bonusCardABTestState;
            return this;
        }

        @Override
        public ProfileComponent build() {
            // All three routers must be set before build(). A profile component built without the
            // bonus card or appeal dialog router fails here with IllegalStateException.
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(bonusCardLocalRouter, BonusCardContract$LocalRouter.class);
            Preconditions.checkBuilderRequirement(appealsCreateRouter, AppealsCreateDialogContract$Router.class);
            return new ProfileComponentImpl(appComponent, router, bonusCardABTestState, firstExtra, secondExtra, bonusCardLocalRouter, appealsCreateRouter);
        }

        @Override
        public ProfileComponentBuilder appealsCreateRouter(AppealsCreateDialogContract$Router router) {
            this.appealsCreateRouter = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public ProfileComponentBuilder secondExtra(String secondExtra) {
            this.secondExtra = secondExtra;
            return this;
        }

        @Override
        public ProfileComponentBuilder bonusCardLocalRouter(BonusCardContract$LocalRouter router) {
            this.bonusCardLocalRouter = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public ProfileComponentBuilder firstExtra(String firstExtra) {
            this.firstExtra = firstExtra;
            return this;
        }

        @Override
        public ProfileComponentBuilder router(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private ProfileComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for a single review's details. The Fragment and router are required, and the
     * feedback item and flag may be null.
     */
    private static final class ReviewDetailsComponentBuilder implements ReviewDetailsComponent.Builder {
        private final AppComponentImpl appComponent;

        private Fragment fragment;

        private Router router;

        private Product.Feedback.FeedbackItem feedbackItem;

        private Boolean flag;

        @Override
        public ReviewDetailsComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new ReviewDetailsComponentImpl(appComponent, fragment, router, feedbackItem, flag);
        }

        @Override
        public ReviewDetailsComponentBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public ReviewDetailsComponentBuilder feedbackItem(Product.Feedback.FeedbackItem feedbackItem) {
            this.feedbackItem = feedbackItem;
            return this;
        }

        @Override
        public ReviewDetailsComponentBuilder router(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private ReviewDetailsComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for the reviews and questions screen. Only the Fragment and router are required. The
     * other eleven inputs are optional and are passed through as they are, including null.
     */
    private static final class ReviewsAndQuestionsComponentBuilder implements ReviewsAndQuestionsComponent.Builder {
        private final AppComponentImpl appComponent;

        private Fragment fragment;

        private Router router;

        private String id;

        private String name;

        private String title;

        private FeedbackType feedbackType;

        private AnswerType answerType;

        private Boolean flag;

        private String source;

        private String tag;

        private Integer number;

        private Product.Feedback.FeedbackItem feedbackItem;

        @Override
        public ReviewsAndQuestionsComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(router, Router.class);
            // The constructor arguments are positional, and several neighbours share the type
            // String (id, name, title, source, tag). Keep this order in step with
            // ReviewsAndQuestionsComponentImpl.
            return new ReviewsAndQuestionsComponentImpl(appComponent, fragment, router, id, name, title, feedbackType, answerType, flag, source, tag, number, feedbackItem);
        }

        @Override
        public ReviewsAndQuestionsComponentBuilder answerType(AnswerType answerType) {
            this.answerType = answerType;
            return this;
        }

        @Override
        public ReviewsAndQuestionsComponentBuilder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public ReviewsAndQuestionsComponentBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public ReviewsAndQuestionsComponentBuilder feedbackType(FeedbackType feedbackType) {
            this.feedbackType = feedbackType;
            return this;
        }

        @Override
        public ReviewsAndQuestionsComponentBuilder flag(Boolean flag) {
            this.flag = flag;
            return this;
        }

        @Override
        public ReviewsAndQuestionsComponentBuilder feedbackItem(Product.Feedback.FeedbackItem feedbackItem) {
            this.feedbackItem = feedbackItem;
            return this;
        }

        @Override
        public ReviewsAndQuestionsComponentBuilder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public ReviewsAndQuestionsComponentBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public ReviewsAndQuestionsComponentBuilder tag(String tag) {
            this.tag = tag;
            return this;
        }

        @Override
        public ReviewsAndQuestionsComponentBuilder source(String source) {
            this.source = source;
            return this;
        }

        @Override
        public ReviewsAndQuestionsComponentBuilder number(Integer number) {
            this.number = number;
            return this;
        }

        @Override
        public ReviewsAndQuestionsComponentBuilder router(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private ReviewsAndQuestionsComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for the delivery info screen. The router, the product and the flag are all required.
     */
    private static final class DeliveryInfoComponentBuilder implements DeliveryInfoComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private Product product;

        private Boolean flag;

        @Override
        public DeliveryInfoComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(product, Product.class);
            // flag starts as a null Boolean, so this fails unless flag(...) was called, even
            // though false would be a valid value.
            Preconditions.checkBuilderRequirement(flag, Boolean.class);
            return new DeliveryInfoComponentImpl(appComponent, router, product, flag);
        }

        @Override
        public DeliveryInfoComponentBuilder flag(boolean flag) {
            // Boxing a primitive boolean never yields null. This call only stores it as a Boolean.
            this.flag = Preconditions.checkNotNull(flag);
            return this;
        }

        @Override
        public DeliveryInfoComponentBuilder product(Product product) {
            this.product = Preconditions.checkNotNull(product);
            return this;
        }

        @Override
        public DeliveryInfoComponentBuilder router(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private DeliveryInfoComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder with no inputs. Every build() returns a fresh TabContainerComponentImpl bound to the
     * same parent.
     */
    private static final class TabContainerComponentBuilder implements TabContainerComponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public TabContainerComponent build() {
            return new TabContainerComponentImpl(appComponent);
        }

        private TabContainerComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder with no inputs. Every build() returns a fresh MainFlowComponentImpl bound to the
     * same parent.
     */
    private static final class MainFlowComponentBuilder implements MainFlowComponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public MainFlowComponent build() {
            return new MainFlowComponentImpl(appComponent);
        }

        private MainFlowComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }
}
