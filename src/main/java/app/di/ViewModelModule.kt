/*
 * Registers a factory definition for each listed view model class in a Koin module by calling
 * Koin's internal definition API directly. ViewModelModule is itself a (Module) -> Unit function,
 * and invoking it runs defineViewModels on the module it is given. That function pairs each class
 * with the shared root scope qualifier, wraps a construction lambda in a BeanDefinition of kind
 * Factory, and indexes it through a FactoryInstanceFactory. Registration only stores the lambdas.
 * Constructors run later, when Koin is asked for a class, and each constructor parameter is then
 * looked up in the scope by its type.
 */
package app.di

import com.prisario.kurashicom.ui.screen.bookmarks.BookmarksViewModel
import com.prisario.kurashicom.ui.screen.bookmarks.BookmarksWrapperViewModel
import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_all.BookMarksAllViewModel
import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_article.BookmarksArticleViewModel
import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_audio.BookmarksAudioViewModel
import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_movie.BookmarksMovieViewModel
import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_product.BookmarksProductsViewModel
import com.prisario.kurashicom.ui.screen.cart.CartViewModel
import com.prisario.kurashicom.ui.screen.cart.CartWrapperViewModel
import com.prisario.kurashicom.ui.screen.force_update.ForceUpdateViewModel
import com.prisario.kurashicom.ui.screen.home.HomeViewModel
import com.prisario.kurashicom.ui.screen.home.HomeWrapperViewModel
import com.prisario.kurashicom.ui.screen.main.MainContainerViewModel
import com.prisario.kurashicom.ui.screen.maintaince.MaintainViewModel
import com.prisario.kurashicom.ui.screen.media.MediaViewModel
import com.prisario.kurashicom.ui.screen.media.MediaWrapperViewModel
import com.prisario.kurashicom.ui.screen.media.media_all.MediaAllViewModel
import com.prisario.kurashicom.ui.screen.media.media_article.MediaArticleViewModel
import com.prisario.kurashicom.ui.screen.media.media_article.article_detail.ArticlesWebViewViewModel
import com.prisario.kurashicom.ui.screen.media.media_audio.MediaAudioViewModel
import com.prisario.kurashicom.ui.screen.media.media_audio.audio_detail.AudioWebViewViewModel
import com.prisario.kurashicom.ui.screen.media.media_audio.audio_title_detail.AudioTitleDetailViewModel
import com.prisario.kurashicom.ui.screen.media.media_feature.MediaFeatureViewModel
import com.prisario.kurashicom.ui.screen.media.media_feature.feature_detail.FeatureDetailViewModel
import com.prisario.kurashicom.ui.screen.media.media_feature.story_group.ArticleStoryGroupViewModel
import com.prisario.kurashicom.ui.screen.media.media_little_press.MediaLittlePressViewModel
import com.prisario.kurashicom.ui.screen.media.media_little_press.all_little_press.AllLittlePressViewModel
import com.prisario.kurashicom.ui.screen.media.media_little_press.little_press_detail.LittlePressDetailViewModel
import com.prisario.kurashicom.ui.screen.media.media_movie.MediaMovieViewModel
import com.prisario.kurashicom.ui.screen.media.media_movie.list_movie_title.MovieTitleListViewModel
import com.prisario.kurashicom.ui.screen.media.media_movie.movie_detail.MovieWebViewViewModel
import com.prisario.kurashicom.ui.screen.media.media_movie.movie_title_detail.MovieTitleDetailViewModel
import com.prisario.kurashicom.ui.screen.onboarding.OnboardingViewModel
import com.prisario.kurashicom.ui.screen.onboarding.first_screen.FirstScreenOnboardingViewModel
import com.prisario.kurashicom.ui.screen.onboarding.second_screen.SecondScreenOnboardingViewModel
import com.prisario.kurashicom.ui.screen.popup.PopupViewModel
import com.prisario.kurashicom.ui.screen.popup.dob.DateOfBirthViewModel
import com.prisario.kurashicom.ui.screen.popup.short_movies.ShortMoviesViewModel
import com.prisario.kurashicom.ui.screen.product.categories.ProductCategoriesViewModel
import com.prisario.kurashicom.ui.screen.product.detail.ProductDetailWebViewViewModel
import com.prisario.kurashicom.ui.screen.product.detail.dialog.AddToCartViewModel
import com.prisario.kurashicom.ui.screen.product.list_product.ProductListViewModel
import com.prisario.kurashicom.ui.screen.search.SearchViewModel
import com.prisario.kurashicom.ui.screen.search.search_all.SearchAllViewModel
import com.prisario.kurashicom.ui.screen.search.search_article.SearchArticleViewModel
import com.prisario.kurashicom.ui.screen.search.search_article.article_default_detail.ArticleDefaultDetailViewModel
import com.prisario.kurashicom.ui.screen.search.search_audio.SearchAudioViewModel
import com.prisario.kurashicom.ui.screen.search.search_movie.SearchMovieViewModel
import com.prisario.kurashicom.ui.screen.search.search_product.SearchProductViewModel
import com.prisario.kurashicom.ui.screen.share_option.ShareOptionViewModel
import com.prisario.kurashicom.ui.screen.slidebar.notification.NotificationViewModel
import com.prisario.kurashicom.ui.screen.slidebar.policy.PolicyViewModel
import com.prisario.kurashicom.ui.screen.static_web_view.StaticWebViewViewModel
import com.prisario.kurashicom.ui.screen.store.StoreViewModel
import com.prisario.kurashicom.ui.screen.store.StoreWrapperViewModel
import com.prisario.kurashicom.ui.screen.store.store_all.StoreAllViewModel
import com.prisario.kurashicom.ui.screen.store.store_category.StoreCategoryViewModel
import com.prisario.kurashicom.ui.screen.store.store_free_shipping.StoreFreeShippingViewModel
import com.prisario.kurashicom.ui.screen.store.store_gift.PribeVikViewModel
import com.prisario.kurashicom.ui.screen.store.store_instagram.StoreInstagramViewModel
import com.prisario.kurashicom.ui.screen.store.store_limited.LanlaDorViewModel
import com.prisario.kurashicom.ui.screen.store.store_new_arrival.StoreNewArrivalViewModel
import com.prisario.kurashicom.ui.screen.store.store_popular.StorePopularViewModel
import com.prisario.kurashicom.ui.screen.store.store_restock.StoreRestockViewModel
import com.prisario.kurashicom.ui.screen.tutorial.TutorialViewModel
import com.prisario.kurashicom.ui.screen.update_urls.UpdateUrlsViewModel
import com.prisario.kurashicom.ui.screen.update_urls.dialog.ReplaceUrlViewModel
import com.prisario.kurashicom.ui.screen.view_fcm_token.ViewFCMTokenViewModel

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Implementing the function type lets this object be handed over wherever a (Module) -> Unit
 * block is expected, just as a lambda literal would be.
 */
internal object ViewModelModule : (Module) -> Unit {
    /**
     * The object keeps no state of its own, so it can be applied to any module. Each call adds the
     * whole set of entries to the module passed in, and a second call on the same module indexes
     * every class again under the same keys.
     */
    override fun invoke(module: Module) {
        // defineViewModels returns Unit, so returning its result is the same as calling it and
        // then returning.
        return module.defineViewModels()
    }
}

// The qualifier of Koin's root scope, equal to ScopeRegistry.rootScopeQualifier, which Koin keeps
// internal.
private val rootScopeQualifier = named("_root_")

// Registers every screen's view model as a factory definition in the module's root scope.
@OptIn(KoinInternalApi::class)
private fun Module.defineViewModels() {
    // Every block below repeats the same three steps in the same order. It takes the root scope
    // qualifier, builds one BeanDefinition against it, and then indexes that definition in this
    // module through a FactoryInstanceFactory. The qualifier is read afresh for each block rather
    // than once up front, so each definition stays paired with the value it was built from. No
    // block reads another block's locals, so no data flows between blocks through their order here.
    val mainContainerScope = rootScopeQualifier
    // The lambda body does not run while this function executes, so no view model is constructed
    // during registration. Each call of the lambda builds a new instance, and nothing in this file
    // keeps or reuses one. Each get() resolves one constructor argument, by the type of its
    // position, from the scope when the lambda runs. The other arguments are identical in every
    // block: null, Kind.Factory and emptyList(). A new entry copied from here carries all of them
    // unchanged.
    val mainContainerDefinition = BeanDefinition(mainContainerScope, MainContainerViewModel::class, null, { MainContainerViewModel(get(), get()) }, Kind.Factory, emptyList())
    // Registration happens only after the definition is fully built. The definition was created
    // against mainContainerScope, and it is indexed under that same root scope.
    indexPrimaryType(FactoryInstanceFactory(mainContainerDefinition))

    // The single get() is resolved only when Koin is asked for ProductCategoriesViewModel. A
    // parameter type with no definition therefore shows up then, as a resolution error, and not
    // while this function runs. A check that only loads the module will not catch it; the class
    // has to be resolved.
    val productCategoriesScope = rootScopeQualifier
    val productCategoriesDefinition = BeanDefinition(productCategoriesScope, ProductCategoriesViewModel::class, null, { ProductCategoriesViewModel(get()) }, Kind.Factory, emptyList())
    // indexPrimaryType only records the factory in this module's own mappings. How an entry with
    // the same key from another module is treated is decided when the modules are loaded into
    // Koin, not here.
    indexPrimaryType(FactoryInstanceFactory(productCategoriesDefinition))

    // Three get() calls mean three separate lookups every time an ArticlesWebViewViewModel is
    // built. Each get() takes its type from the constructor parameter in its position. Reordering
    // that constructor's parameters therefore needs no edit here, as long as every parameter type
    // stays resolvable.
    val articlesWebViewScope = rootScopeQualifier
    val articlesWebViewDefinition = BeanDefinition(articlesWebViewScope, ArticlesWebViewViewModel::class, null, { ArticlesWebViewViewModel(get(), get(), get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(articlesWebViewDefinition))

    // ProductListViewModel's two parameters are fetched left to right, because Kotlin evaluates
    // call arguments in that order. Whatever the first lookup has to build is built before the
    // second lookup starts.
    val productListScope = rootScopeQualifier
    val productListDefinition = BeanDefinition(productListScope, ProductListViewModel::class, null, { ProductListViewModel(get(), get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(productListDefinition))

    // This lambda reads nothing from the scope, so building HomeWrapperViewModel triggers no
    // lookup. Because the entry is Kind.Factory, it still hands out a fresh instance on every
    // request rather than one shared object.
    val homeWrapperScope = rootScopeQualifier
    val homeWrapperDefinition = BeanDefinition(homeWrapperScope, HomeWrapperViewModel::class, null, { HomeWrapperViewModel() }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(homeWrapperDefinition))

    // indexPrimaryType files this under a key built from HomeViewModel's class, the null qualifier
    // and the root scope qualifier. Another block here for the same class with the same null
    // qualifier would target the same key.
    val homeScope = rootScopeQualifier
    val homeDefinition = BeanDefinition(homeScope, HomeViewModel::class, null, { HomeViewModel(get(), get(), get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(homeDefinition))

    // MediaAllViewModel takes one argument, and its type is inferred from the constructor, so
    // nothing here names the dependency. The same get() call would fetch a different type if the
    // constructor's parameter type changed.
    val mediaAllScope = rootScopeQualifier
    val mediaAllDefinition = BeanDefinition(mediaAllScope, MediaAllViewModel::class, null, { MediaAllViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(mediaAllDefinition))

    // The null qualifier means only an unnamed request for MediaViewModel reaches this entry. A
    // request that names a qualifier builds a different key and does not find it.
    val mediaScope = rootScopeQualifier
    val mediaDefinition = BeanDefinition(mediaScope, MediaViewModel::class, null, { MediaViewModel() }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(mediaDefinition))

    val mediaAudioScope = rootScopeQualifier
    val mediaAudioDefinition = BeanDefinition(mediaAudioScope, MediaAudioViewModel::class, null, { MediaAudioViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(mediaAudioDefinition))

    val mediaArticleScope = rootScopeQualifier
    val mediaArticleDefinition = BeanDefinition(mediaArticleScope, MediaArticleViewModel::class, null, { MediaArticleViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(mediaArticleDefinition))

    // With emptyList() as the secondary types, the definition is indexed only under
    // MediaMovieViewModel itself. A request made by a supertype, or by an interface the class
    // implements, is not routed to this lambda.
    val mediaMovieScope = rootScopeQualifier
    val mediaMovieDefinition = BeanDefinition(mediaMovieScope, MediaMovieViewModel::class, null, { MediaMovieViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(mediaMovieDefinition))

    val mediaWrapperScope = rootScopeQualifier
    val mediaWrapperDefinition = BeanDefinition(mediaWrapperScope, MediaWrapperViewModel::class, null, { MediaWrapperViewModel() }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(mediaWrapperDefinition))

    // Where a block sits in this function does not affect what its lambda can use. get() runs only
    // when the lambda runs, against whatever the scope holds then, so MediaLittlePressViewModel's
    // parameter may be defined further down or in another module.
    val mediaLittlePressScope = rootScopeQualifier
    val mediaLittlePressDefinition = BeanDefinition(mediaLittlePressScope, MediaLittlePressViewModel::class, null, { MediaLittlePressViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(mediaLittlePressDefinition))

    val mediaFeatureScope = rootScopeQualifier
    val mediaFeatureDefinition = BeanDefinition(mediaFeatureScope, MediaFeatureViewModel::class, null, { MediaFeatureViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(mediaFeatureDefinition))

    // Names such as audioWebViewScope hold a qualifier value, not a Koin Scope object. The get()
    // calls inside the lambda run against the Scope that Koin supplies as the lambda's receiver
    // when it creates the instance.
    val audioWebViewScope = rootScopeQualifier
    val audioWebViewDefinition = BeanDefinition(audioWebViewScope, AudioWebViewViewModel::class, null, { AudioWebViewViewModel(get(), get(), get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(audioWebViewDefinition))

    val movieWebViewScope = rootScopeQualifier
    val movieWebViewDefinition = BeanDefinition(movieWebViewScope, MovieWebViewViewModel::class, null, { MovieWebViewViewModel(get(), get(), get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(movieWebViewDefinition))

    val audioTitleDetailScope = rootScopeQualifier
    val audioTitleDetailDefinition = BeanDefinition(audioTitleDetailScope, AudioTitleDetailViewModel::class, null, { AudioTitleDetailViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(audioTitleDetailDefinition))

    val movieTitleDetailScope = rootScopeQualifier
    val movieTitleDetailDefinition = BeanDefinition(movieTitleDetailScope, MovieTitleDetailViewModel::class, null, { MovieTitleDetailViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(movieTitleDetailDefinition))

    val allLittlePressScope = rootScopeQualifier
    val allLittlePressDefinition = BeanDefinition(allLittlePressScope, AllLittlePressViewModel::class, null, { AllLittlePressViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(allLittlePressDefinition))

    // Building one LittlePressDetailViewModel performs two get() lookups. Requesting it three
    // times performs six lookups and yields three distinct instances, since nothing in this entry
    // keeps a built object.
    val littlePressDetailScope = rootScopeQualifier
    val littlePressDetailDefinition = BeanDefinition(littlePressDetailScope, LittlePressDetailViewModel::class, null, { LittlePressDetailViewModel(get(), get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(littlePressDetailDefinition))

    val featureDetailScope = rootScopeQualifier
    val featureDetailDefinition = BeanDefinition(featureDetailScope, FeatureDetailViewModel::class, null, { FeatureDetailViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(featureDetailDefinition))

    val articleStoryGroupScope = rootScopeQualifier
    val articleStoryGroupDefinition = BeanDefinition(articleStoryGroupScope, ArticleStoryGroupViewModel::class, null, { ArticleStoryGroupViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(articleStoryGroupDefinition))

    // Kind.Factory on the definition and the FactoryInstanceFactory on the next line describe the
    // same per-request creation. The kind is recorded on the definition, while the instance
    // factory decides when a new object is made. Turning an entry into a shared one means changing
    // both together.
    val storeWrapperScope = rootScopeQualifier
    val storeWrapperDefinition = BeanDefinition(storeWrapperScope, StoreWrapperViewModel::class, null, { StoreWrapperViewModel() }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(storeWrapperDefinition))

    // The store entries in this stretch each take a single get(), and each resolves its own
    // parameter independently. A missing definition therefore breaks only the entries whose
    // constructor needs that type.
    val storeRestockScope = rootScopeQualifier
    val storeRestockDefinition = BeanDefinition(storeRestockScope, StoreRestockViewModel::class, null, { StoreRestockViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(storeRestockDefinition))

    val storePopularScope = rootScopeQualifier
    val storePopularDefinition = BeanDefinition(storePopularScope, StorePopularViewModel::class, null, { StorePopularViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(storePopularDefinition))

    // Koin matches a request by the KClass given here, so LanlaDorViewModel is found under its own
    // class name. The local variable names in each block play no part in lookup and can be renamed
    // without effect.
    val lanlaDorScope = rootScopeQualifier
    val lanlaDorDefinition = BeanDefinition(lanlaDorScope, LanlaDorViewModel::class, null, { LanlaDorViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(lanlaDorDefinition))

    val storeInstagramScope = rootScopeQualifier
    val storeInstagramDefinition = BeanDefinition(storeInstagramScope, StoreInstagramViewModel::class, null, { StoreInstagramViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(storeInstagramDefinition))

    val storeCategoryScope = rootScopeQualifier
    val storeCategoryDefinition = BeanDefinition(storeCategoryScope, StoreCategoryViewModel::class, null, { StoreCategoryViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(storeCategoryDefinition))

    val storeNewArrivalScope = rootScopeQualifier
    val storeNewArrivalDefinition = BeanDefinition(storeNewArrivalScope, StoreNewArrivalViewModel::class, null, { StoreNewArrivalViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(storeNewArrivalDefinition))

    // StoreViewModel's lambda calls its constructor with nothing from the scope. A failure to
    // build it can come only from the constructor itself, not from a missing definition.
    val storeScope = rootScopeQualifier
    val storeDefinition = BeanDefinition(storeScope, StoreViewModel::class, null, { StoreViewModel() }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(storeDefinition))

    val storeAllScope = rootScopeQualifier
    val storeAllDefinition = BeanDefinition(storeAllScope, StoreAllViewModel::class, null, { StoreAllViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(storeAllDefinition))

    val storeFreeShippingScope = rootScopeQualifier
    val storeFreeShippingDefinition = BeanDefinition(storeFreeShippingScope, StoreFreeShippingViewModel::class, null, { StoreFreeShippingViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(storeFreeShippingDefinition))

    // BookmarksViewModel and BookmarksWrapperViewModel take nothing from the scope, while the
    // entries after them each take one get(). Building either of these two never triggers the
    // lookups the others perform.
    val bookmarksScope = rootScopeQualifier
    val bookmarksDefinition = BeanDefinition(bookmarksScope, BookmarksViewModel::class, null, { BookmarksViewModel() }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(bookmarksDefinition))

    val bookmarksWrapperScope = rootScopeQualifier
    val bookmarksWrapperDefinition = BeanDefinition(bookmarksWrapperScope, BookmarksWrapperViewModel::class, null, { BookmarksWrapperViewModel() }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(bookmarksWrapperDefinition))

    val bookMarksAllScope = rootScopeQualifier
    val bookMarksAllDefinition = BeanDefinition(bookMarksAllScope, BookMarksAllViewModel::class, null, { BookMarksAllViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(bookMarksAllDefinition))

    val bookmarksProductsScope = rootScopeQualifier
    val bookmarksProductsDefinition = BeanDefinition(bookmarksProductsScope, BookmarksProductsViewModel::class, null, { BookmarksProductsViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(bookmarksProductsDefinition))

    val bookmarksArticleScope = rootScopeQualifier
    val bookmarksArticleDefinition = BeanDefinition(bookmarksArticleScope, BookmarksArticleViewModel::class, null, { BookmarksArticleViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(bookmarksArticleDefinition))

    val bookmarksAudioScope = rootScopeQualifier
    val bookmarksAudioDefinition = BeanDefinition(bookmarksAudioScope, BookmarksAudioViewModel::class, null, { BookmarksAudioViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(bookmarksAudioDefinition))

    val bookmarksMovieScope = rootScopeQualifier
    val bookmarksMovieDefinition = BeanDefinition(bookmarksMovieScope, BookmarksMovieViewModel::class, null, { BookmarksMovieViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(bookmarksMovieDefinition))

    // AddToCartViewModel gets its two parameters by type at creation. If both parameters had the
    // same declared type, both get() calls would ask the scope for that one type under the null
    // qualifier.
    val addToCartScope = rootScopeQualifier
    val addToCartDefinition = BeanDefinition(addToCartScope, AddToCartViewModel::class, null, { AddToCartViewModel(get(), get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(addToCartDefinition))

    val cartScope = rootScopeQualifier
    val cartDefinition = BeanDefinition(cartScope, CartViewModel::class, null, { CartViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(cartDefinition))

    val cartWrapperScope = rootScopeQualifier
    val cartWrapperDefinition = BeanDefinition(cartWrapperScope, CartWrapperViewModel::class, null, { CartWrapperViewModel() }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(cartWrapperDefinition))

    // The search entries from here down to ArticleDefaultDetailViewModel take between one and
    // three parameters. Each entry's number of get() calls has to equal its constructor's
    // parameter count, unless the constructor supplies defaults, or the lambda will not compile.
    val searchScope = rootScopeQualifier
    val searchDefinition = BeanDefinition(searchScope, SearchViewModel::class, null, { SearchViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(searchDefinition))

    val searchAllScope = rootScopeQualifier
    val searchAllDefinition = BeanDefinition(searchAllScope, SearchAllViewModel::class, null, { SearchAllViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(searchAllDefinition))

    val searchProductScope = rootScopeQualifier
    // Every SearchProductViewModel request runs three lookups before the constructor is called. If
    // any lookup throws, the constructor is not reached and no instance is produced for that
    // request.
    val searchProductDefinition = BeanDefinition(searchProductScope, SearchProductViewModel::class, null, { SearchProductViewModel(get(), get(), get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(searchProductDefinition))

    val searchAudioScope = rootScopeQualifier
    val searchAudioDefinition = BeanDefinition(searchAudioScope, SearchAudioViewModel::class, null, { SearchAudioViewModel(get(), get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(searchAudioDefinition))

    val searchMovieScope = rootScopeQualifier
    val searchMovieDefinition = BeanDefinition(searchMovieScope, SearchMovieViewModel::class, null, { SearchMovieViewModel(get(), get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(searchMovieDefinition))

    val searchArticleScope = rootScopeQualifier
    val searchArticleDefinition = BeanDefinition(searchArticleScope, SearchArticleViewModel::class, null, { SearchArticleViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(searchArticleDefinition))

    val articleDefaultDetailScope = rootScopeQualifier
    val articleDefaultDetailDefinition = BeanDefinition(articleDefaultDetailScope, ArticleDefaultDetailViewModel::class, null, { ArticleDefaultDetailViewModel(get(), get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(articleDefaultDetailDefinition))

    val policyScope = rootScopeQualifier
    val policyDefinition = BeanDefinition(policyScope, PolicyViewModel::class, null, { PolicyViewModel() }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(policyDefinition))

    // NotificationViewModel is built with no lookups. The only input its lambda gets from Koin is
    // the scope receiver, and it does not use it.
    val notificationScope = rootScopeQualifier
    val notificationDefinition = BeanDefinition(notificationScope, NotificationViewModel::class, null, { NotificationViewModel() }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(notificationDefinition))

    val productDetailWebViewScope = rootScopeQualifier
    // ProductDetailWebViewViewModel takes the most arguments of any entry here: five get() calls,
    // made in constructor order. For example, two requests for it run ten lookups and build two
    // separate instances.
    val productDetailWebViewDefinition = BeanDefinition(productDetailWebViewScope, ProductDetailWebViewViewModel::class, null, { ProductDetailWebViewViewModel(get(), get(), get(), get(), get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(productDetailWebViewDefinition))

    val staticWebViewScope = rootScopeQualifier
    val staticWebViewDefinition = BeanDefinition(staticWebViewScope, StaticWebViewViewModel::class, null, { StaticWebViewViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(staticWebViewDefinition))

    val popupScope = rootScopeQualifier
    val popupDefinition = BeanDefinition(popupScope, PopupViewModel::class, null, { PopupViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(popupDefinition))

    val shortMoviesScope = rootScopeQualifier
    val shortMoviesDefinition = BeanDefinition(shortMoviesScope, ShortMoviesViewModel::class, null, { ShortMoviesViewModel() }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(shortMoviesDefinition))

    val tutorialScope = rootScopeQualifier
    val tutorialDefinition = BeanDefinition(tutorialScope, TutorialViewModel::class, null, { TutorialViewModel() }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(tutorialDefinition))

    val forceUpdateScope = rootScopeQualifier
    val forceUpdateDefinition = BeanDefinition(forceUpdateScope, ForceUpdateViewModel::class, null, { ForceUpdateViewModel() }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(forceUpdateDefinition))

    // Unlike the two no-argument entries just above, MaintainViewModel needs one type to be
    // resolvable from the scope before it can be built.
    val maintainScope = rootScopeQualifier
    val maintainDefinition = BeanDefinition(maintainScope, MaintainViewModel::class, null, { MaintainViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(maintainDefinition))

    val firstScreenOnboardingScope = rootScopeQualifier
    val firstScreenOnboardingDefinition = BeanDefinition(firstScreenOnboardingScope, FirstScreenOnboardingViewModel::class, null, { FirstScreenOnboardingViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(firstScreenOnboardingDefinition))

    // SecondScreenOnboardingViewModel takes no arguments, while FirstScreenOnboardingViewModel
    // above takes one. The two entries are independent, and resolving one never builds the other.
    val secondScreenOnboardingScope = rootScopeQualifier
    val secondScreenOnboardingDefinition = BeanDefinition(secondScreenOnboardingScope, SecondScreenOnboardingViewModel::class, null, { SecondScreenOnboardingViewModel() }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(secondScreenOnboardingDefinition))

    val onboardingScope = rootScopeQualifier
    val onboardingDefinition = BeanDefinition(onboardingScope, OnboardingViewModel::class, null, { OnboardingViewModel() }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(onboardingDefinition))

    val shareOptionScope = rootScopeQualifier
    val shareOptionDefinition = BeanDefinition(shareOptionScope, ShareOptionViewModel::class, null, { ShareOptionViewModel() }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(shareOptionDefinition))

    val updateUrlsScope = rootScopeQualifier
    val updateUrlsDefinition = BeanDefinition(updateUrlsScope, UpdateUrlsViewModel::class, null, { UpdateUrlsViewModel() }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(updateUrlsDefinition))

    val viewFcmTokenScope = rootScopeQualifier
    // Like every other entry, this one takes its constructor arguments from the scope through
    // get(), so each must have a definition in a loaded module.
    val viewFcmTokenDefinition = BeanDefinition(viewFcmTokenScope, ViewFCMTokenViewModel::class, null, { ViewFCMTokenViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(viewFcmTokenDefinition))

    // A new entry is one more block of the same three steps, plus its own import. The class
    // reference, the constructor call and the local names must all refer to the same class,
    // because the definition is keyed by the class reference while the lambda decides what is
    // actually built.
    val movieTitleListScope = rootScopeQualifier
    val movieTitleListDefinition = BeanDefinition(movieTitleListScope, MovieTitleListViewModel::class, null, { MovieTitleListViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(movieTitleListDefinition))

    // ReplaceUrlViewModel has an empty constructor call, so a new instance costs no lookups at
    // all.
    val replaceUrlScope = rootScopeQualifier
    val replaceUrlDefinition = BeanDefinition(replaceUrlScope, ReplaceUrlViewModel::class, null, { ReplaceUrlViewModel() }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(replaceUrlDefinition))

    // PribeVikViewModel is keyed by its class as named here. Like the store entries it is imported
    // alongside, it has one parameter, resolved by type when its lambda runs.
    val pribeVikScope = rootScopeQualifier
    val pribeVikDefinition = BeanDefinition(pribeVikScope, PribeVikViewModel::class, null, { PribeVikViewModel(get()) }, Kind.Factory, emptyList())
    indexPrimaryType(FactoryInstanceFactory(pribeVikDefinition))

    val dateOfBirthScope = rootScopeQualifier
    val dateOfBirthDefinition = BeanDefinition(dateOfBirthScope, DateOfBirthViewModel::class, null, { DateOfBirthViewModel(get()) }, Kind.Factory, emptyList())
    // After this final indexPrimaryType call, defineViewModels returns without creating anything.
    // These factory definitions are not built eagerly at start, so no view model exists until Koin
    // is first asked for one.
    indexPrimaryType(FactoryInstanceFactory(dateOfBirthDefinition))
}
