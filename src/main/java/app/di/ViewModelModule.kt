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

/**
 * Implementing the function type lets this object be handed over wherever an (rh.a_2) -> Unit
 * block is expected, just as a lambda literal would be.
 */
internal object ViewModelModule : (rh.a_2) -> Unit {
    override fun invoke(module: rh.a_2) {
        // defineViewModels returns Unit, so returning its result is the same as calling it and
        // falling through.
        return module.defineViewModels()
    }
}

// Registers every screen's view model as a factory definition in the module's root scope.
private fun rh.a_2.defineViewModels() {
    // Every block below repeats the same four steps in the same order. It calls b(), builds one
    // nh.a_2 from that result, passes the definition to g on that same result, and then hands the
    // same definition object to hh.a. b() is called afresh for each block rather than once up
    // front, so each definition stays paired with the value it was built from. No block reads
    // another block's locals, so no data flows between blocks through their order here.
    val mainContainerScope = b()
    // The lambda body does not run while this function executes, so no view model is constructed
    // during registration. Each call of the lambda builds a new instance, and nothing in this file
    // keeps or reuses one. The constructor takes no arguments, so nothing reaches the view model
    // through this lambda. The other arguments are identical in every block: null, nh.e_2.Factory,
    // emptyList() and e(false). A new entry copied from here carries all of them unchanged.
    val mainContainerDefinition = nh.a_2(mainContainerScope, MainContainerViewModel::class, null, { MainContainerViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    // Registration happens only after the definition is fully built. The definition was created
    // against mainContainerScope, and it goes to g on that same value.
    mainContainerScope.g(mainContainerDefinition)
    // hh.a receives the very object passed to g above, not a second definition built here.
    hh.a(mainContainerDefinition)

    val productCategoriesScope = b()
    val productCategoriesDefinition = nh.a_2(productCategoriesScope, ProductCategoriesViewModel::class, null, { ProductCategoriesViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    productCategoriesScope.g(productCategoriesDefinition)
    hh.a(productCategoriesDefinition)

    val articlesWebViewScope = b()
    val articlesWebViewDefinition = nh.a_2(articlesWebViewScope, ArticlesWebViewViewModel::class, null, { ArticlesWebViewViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    articlesWebViewScope.g(articlesWebViewDefinition)
    hh.a(articlesWebViewDefinition)

    val productListScope = b()
    val productListDefinition = nh.a_2(productListScope, ProductListViewModel::class, null, { ProductListViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    productListScope.g(productListDefinition)
    hh.a(productListDefinition)

    val homeWrapperScope = b()
    val homeWrapperDefinition = nh.a_2(homeWrapperScope, HomeWrapperViewModel::class, null, { HomeWrapperViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    homeWrapperScope.g(homeWrapperDefinition)
    hh.a(homeWrapperDefinition)

    val homeScope = b()
    val homeDefinition = nh.a_2(homeScope, HomeViewModel::class, null, { HomeViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    homeScope.g(homeDefinition)
    hh.a(homeDefinition)

    val mediaAllScope = b()
    val mediaAllDefinition = nh.a_2(mediaAllScope, MediaAllViewModel::class, null, { MediaAllViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    mediaAllScope.g(mediaAllDefinition)
    hh.a(mediaAllDefinition)

    val mediaScope = b()
    val mediaDefinition = nh.a_2(mediaScope, MediaViewModel::class, null, { MediaViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    mediaScope.g(mediaDefinition)
    hh.a(mediaDefinition)

    val mediaAudioScope = b()
    val mediaAudioDefinition = nh.a_2(mediaAudioScope, MediaAudioViewModel::class, null, { MediaAudioViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    mediaAudioScope.g(mediaAudioDefinition)
    hh.a(mediaAudioDefinition)

    val mediaArticleScope = b()
    val mediaArticleDefinition = nh.a_2(mediaArticleScope, MediaArticleViewModel::class, null, { MediaArticleViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    mediaArticleScope.g(mediaArticleDefinition)
    hh.a(mediaArticleDefinition)

    val mediaMovieScope = b()
    val mediaMovieDefinition = nh.a_2(mediaMovieScope, MediaMovieViewModel::class, null, { MediaMovieViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    mediaMovieScope.g(mediaMovieDefinition)
    hh.a(mediaMovieDefinition)

    val mediaWrapperScope = b()
    val mediaWrapperDefinition = nh.a_2(mediaWrapperScope, MediaWrapperViewModel::class, null, { MediaWrapperViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    mediaWrapperScope.g(mediaWrapperDefinition)
    hh.a(mediaWrapperDefinition)

    val mediaLittlePressScope = b()
    val mediaLittlePressDefinition = nh.a_2(mediaLittlePressScope, MediaLittlePressViewModel::class, null, { MediaLittlePressViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    mediaLittlePressScope.g(mediaLittlePressDefinition)
    hh.a(mediaLittlePressDefinition)

    val mediaFeatureScope = b()
    val mediaFeatureDefinition = nh.a_2(mediaFeatureScope, MediaFeatureViewModel::class, null, { MediaFeatureViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    mediaFeatureScope.g(mediaFeatureDefinition)
    hh.a(mediaFeatureDefinition)

    val audioWebViewScope = b()
    val audioWebViewDefinition = nh.a_2(audioWebViewScope, AudioWebViewViewModel::class, null, { AudioWebViewViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    audioWebViewScope.g(audioWebViewDefinition)
    hh.a(audioWebViewDefinition)

    val movieWebViewScope = b()
    val movieWebViewDefinition = nh.a_2(movieWebViewScope, MovieWebViewViewModel::class, null, { MovieWebViewViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    movieWebViewScope.g(movieWebViewDefinition)
    hh.a(movieWebViewDefinition)

    val audioTitleDetailScope = b()
    val audioTitleDetailDefinition = nh.a_2(audioTitleDetailScope, AudioTitleDetailViewModel::class, null, { AudioTitleDetailViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    audioTitleDetailScope.g(audioTitleDetailDefinition)
    hh.a(audioTitleDetailDefinition)

    val movieTitleDetailScope = b()
    val movieTitleDetailDefinition = nh.a_2(movieTitleDetailScope, MovieTitleDetailViewModel::class, null, { MovieTitleDetailViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    movieTitleDetailScope.g(movieTitleDetailDefinition)
    hh.a(movieTitleDetailDefinition)

    val allLittlePressScope = b()
    val allLittlePressDefinition = nh.a_2(allLittlePressScope, AllLittlePressViewModel::class, null, { AllLittlePressViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    allLittlePressScope.g(allLittlePressDefinition)
    hh.a(allLittlePressDefinition)

    val littlePressDetailScope = b()
    val littlePressDetailDefinition = nh.a_2(littlePressDetailScope, LittlePressDetailViewModel::class, null, { LittlePressDetailViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    littlePressDetailScope.g(littlePressDetailDefinition)
    hh.a(littlePressDetailDefinition)

    val featureDetailScope = b()
    val featureDetailDefinition = nh.a_2(featureDetailScope, FeatureDetailViewModel::class, null, { FeatureDetailViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    featureDetailScope.g(featureDetailDefinition)
    hh.a(featureDetailDefinition)

    val articleStoryGroupScope = b()
    val articleStoryGroupDefinition = nh.a_2(articleStoryGroupScope, ArticleStoryGroupViewModel::class, null, { ArticleStoryGroupViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    articleStoryGroupScope.g(articleStoryGroupDefinition)
    hh.a(articleStoryGroupDefinition)

    val storeWrapperScope = b()
    val storeWrapperDefinition = nh.a_2(storeWrapperScope, StoreWrapperViewModel::class, null, { StoreWrapperViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    storeWrapperScope.g(storeWrapperDefinition)
    hh.a(storeWrapperDefinition)

    val storeRestockScope = b()
    val storeRestockDefinition = nh.a_2(storeRestockScope, StoreRestockViewModel::class, null, { StoreRestockViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    storeRestockScope.g(storeRestockDefinition)
    hh.a(storeRestockDefinition)

    val storePopularScope = b()
    val storePopularDefinition = nh.a_2(storePopularScope, StorePopularViewModel::class, null, { StorePopularViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    storePopularScope.g(storePopularDefinition)
    hh.a(storePopularDefinition)

    val lanlaDorScope = b()
    val lanlaDorDefinition = nh.a_2(lanlaDorScope, LanlaDorViewModel::class, null, { LanlaDorViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    lanlaDorScope.g(lanlaDorDefinition)
    hh.a(lanlaDorDefinition)

    val storeInstagramScope = b()
    val storeInstagramDefinition = nh.a_2(storeInstagramScope, StoreInstagramViewModel::class, null, { StoreInstagramViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    storeInstagramScope.g(storeInstagramDefinition)
    hh.a(storeInstagramDefinition)

    val storeCategoryScope = b()
    val storeCategoryDefinition = nh.a_2(storeCategoryScope, StoreCategoryViewModel::class, null, { StoreCategoryViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    storeCategoryScope.g(storeCategoryDefinition)
    hh.a(storeCategoryDefinition)

    val storeNewArrivalScope = b()
    val storeNewArrivalDefinition = nh.a_2(storeNewArrivalScope, StoreNewArrivalViewModel::class, null, { StoreNewArrivalViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    storeNewArrivalScope.g(storeNewArrivalDefinition)
    hh.a(storeNewArrivalDefinition)

    val storeScope = b()
    val storeDefinition = nh.a_2(storeScope, StoreViewModel::class, null, { StoreViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    storeScope.g(storeDefinition)
    hh.a(storeDefinition)

    val storeAllScope = b()
    val storeAllDefinition = nh.a_2(storeAllScope, StoreAllViewModel::class, null, { StoreAllViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    storeAllScope.g(storeAllDefinition)
    hh.a(storeAllDefinition)

    val storeFreeShippingScope = b()
    val storeFreeShippingDefinition = nh.a_2(storeFreeShippingScope, StoreFreeShippingViewModel::class, null, { StoreFreeShippingViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    storeFreeShippingScope.g(storeFreeShippingDefinition)
    hh.a(storeFreeShippingDefinition)

    val bookmarksScope = b()
    val bookmarksDefinition = nh.a_2(bookmarksScope, BookmarksViewModel::class, null, { BookmarksViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    bookmarksScope.g(bookmarksDefinition)
    hh.a(bookmarksDefinition)

    val bookmarksWrapperScope = b()
    val bookmarksWrapperDefinition = nh.a_2(bookmarksWrapperScope, BookmarksWrapperViewModel::class, null, { BookmarksWrapperViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    bookmarksWrapperScope.g(bookmarksWrapperDefinition)
    hh.a(bookmarksWrapperDefinition)

    val bookMarksAllScope = b()
    val bookMarksAllDefinition = nh.a_2(bookMarksAllScope, BookMarksAllViewModel::class, null, { BookMarksAllViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    bookMarksAllScope.g(bookMarksAllDefinition)
    hh.a(bookMarksAllDefinition)

    val bookmarksProductsScope = b()
    val bookmarksProductsDefinition = nh.a_2(bookmarksProductsScope, BookmarksProductsViewModel::class, null, { BookmarksProductsViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    bookmarksProductsScope.g(bookmarksProductsDefinition)
    hh.a(bookmarksProductsDefinition)

    val bookmarksArticleScope = b()
    val bookmarksArticleDefinition = nh.a_2(bookmarksArticleScope, BookmarksArticleViewModel::class, null, { BookmarksArticleViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    bookmarksArticleScope.g(bookmarksArticleDefinition)
    hh.a(bookmarksArticleDefinition)

    val bookmarksAudioScope = b()
    val bookmarksAudioDefinition = nh.a_2(bookmarksAudioScope, BookmarksAudioViewModel::class, null, { BookmarksAudioViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    bookmarksAudioScope.g(bookmarksAudioDefinition)
    hh.a(bookmarksAudioDefinition)

    val bookmarksMovieScope = b()
    val bookmarksMovieDefinition = nh.a_2(bookmarksMovieScope, BookmarksMovieViewModel::class, null, { BookmarksMovieViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    bookmarksMovieScope.g(bookmarksMovieDefinition)
    hh.a(bookmarksMovieDefinition)

    val addToCartScope = b()
    val addToCartDefinition = nh.a_2(addToCartScope, AddToCartViewModel::class, null, { AddToCartViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    addToCartScope.g(addToCartDefinition)
    hh.a(addToCartDefinition)

    val cartScope = b()
    val cartDefinition = nh.a_2(cartScope, CartViewModel::class, null, { CartViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    cartScope.g(cartDefinition)
    hh.a(cartDefinition)

    val cartWrapperScope = b()
    val cartWrapperDefinition = nh.a_2(cartWrapperScope, CartWrapperViewModel::class, null, { CartWrapperViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    cartWrapperScope.g(cartWrapperDefinition)
    hh.a(cartWrapperDefinition)

    val searchScope = b()
    val searchDefinition = nh.a_2(searchScope, SearchViewModel::class, null, { SearchViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    searchScope.g(searchDefinition)
    hh.a(searchDefinition)

    val searchAllScope = b()
    val searchAllDefinition = nh.a_2(searchAllScope, SearchAllViewModel::class, null, { SearchAllViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    searchAllScope.g(searchAllDefinition)
    hh.a(searchAllDefinition)

    val searchProductScope = b()
    val searchProductDefinition = nh.a_2(searchProductScope, SearchProductViewModel::class, null, { SearchProductViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    searchProductScope.g(searchProductDefinition)
    hh.a(searchProductDefinition)

    val searchAudioScope = b()
    val searchAudioDefinition = nh.a_2(searchAudioScope, SearchAudioViewModel::class, null, { SearchAudioViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    searchAudioScope.g(searchAudioDefinition)
    hh.a(searchAudioDefinition)

    val searchMovieScope = b()
    val searchMovieDefinition = nh.a_2(searchMovieScope, SearchMovieViewModel::class, null, { SearchMovieViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    searchMovieScope.g(searchMovieDefinition)
    hh.a(searchMovieDefinition)

    val searchArticleScope = b()
    val searchArticleDefinition = nh.a_2(searchArticleScope, SearchArticleViewModel::class, null, { SearchArticleViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    searchArticleScope.g(searchArticleDefinition)
    hh.a(searchArticleDefinition)

    val articleDefaultDetailScope = b()
    val articleDefaultDetailDefinition = nh.a_2(articleDefaultDetailScope, ArticleDefaultDetailViewModel::class, null, { ArticleDefaultDetailViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    articleDefaultDetailScope.g(articleDefaultDetailDefinition)
    hh.a(articleDefaultDetailDefinition)

    val policyScope = b()
    val policyDefinition = nh.a_2(policyScope, PolicyViewModel::class, null, { PolicyViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    policyScope.g(policyDefinition)
    hh.a(policyDefinition)

    val notificationScope = b()
    val notificationDefinition = nh.a_2(notificationScope, NotificationViewModel::class, null, { NotificationViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    notificationScope.g(notificationDefinition)
    hh.a(notificationDefinition)

    val productDetailWebViewScope = b()
    val productDetailWebViewDefinition = nh.a_2(productDetailWebViewScope, ProductDetailWebViewViewModel::class, null, { ProductDetailWebViewViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    productDetailWebViewScope.g(productDetailWebViewDefinition)
    hh.a(productDetailWebViewDefinition)

    val staticWebViewScope = b()
    val staticWebViewDefinition = nh.a_2(staticWebViewScope, StaticWebViewViewModel::class, null, { StaticWebViewViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    staticWebViewScope.g(staticWebViewDefinition)
    hh.a(staticWebViewDefinition)

    val popupScope = b()
    val popupDefinition = nh.a_2(popupScope, PopupViewModel::class, null, { PopupViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    popupScope.g(popupDefinition)
    hh.a(popupDefinition)

    val shortMoviesScope = b()
    val shortMoviesDefinition = nh.a_2(shortMoviesScope, ShortMoviesViewModel::class, null, { ShortMoviesViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    shortMoviesScope.g(shortMoviesDefinition)
    hh.a(shortMoviesDefinition)

    val tutorialScope = b()
    val tutorialDefinition = nh.a_2(tutorialScope, TutorialViewModel::class, null, { TutorialViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    tutorialScope.g(tutorialDefinition)
    hh.a(tutorialDefinition)

    val forceUpdateScope = b()
    val forceUpdateDefinition = nh.a_2(forceUpdateScope, ForceUpdateViewModel::class, null, { ForceUpdateViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    forceUpdateScope.g(forceUpdateDefinition)
    hh.a(forceUpdateDefinition)

    val maintainScope = b()
    val maintainDefinition = nh.a_2(maintainScope, MaintainViewModel::class, null, { MaintainViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    maintainScope.g(maintainDefinition)
    hh.a(maintainDefinition)

    val firstScreenOnboardingScope = b()
    val firstScreenOnboardingDefinition = nh.a_2(firstScreenOnboardingScope, FirstScreenOnboardingViewModel::class, null, { FirstScreenOnboardingViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    firstScreenOnboardingScope.g(firstScreenOnboardingDefinition)
    hh.a(firstScreenOnboardingDefinition)

    val secondScreenOnboardingScope = b()
    val secondScreenOnboardingDefinition = nh.a_2(secondScreenOnboardingScope, SecondScreenOnboardingViewModel::class, null, { SecondScreenOnboardingViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    secondScreenOnboardingScope.g(secondScreenOnboardingDefinition)
    hh.a(secondScreenOnboardingDefinition)

    val onboardingScope = b()
    val onboardingDefinition = nh.a_2(onboardingScope, OnboardingViewModel::class, null, { OnboardingViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    onboardingScope.g(onboardingDefinition)
    hh.a(onboardingDefinition)

    val shareOptionScope = b()
    val shareOptionDefinition = nh.a_2(shareOptionScope, ShareOptionViewModel::class, null, { ShareOptionViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    shareOptionScope.g(shareOptionDefinition)
    hh.a(shareOptionDefinition)

    val updateUrlsScope = b()
    val updateUrlsDefinition = nh.a_2(updateUrlsScope, UpdateUrlsViewModel::class, null, { UpdateUrlsViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    updateUrlsScope.g(updateUrlsDefinition)
    hh.a(updateUrlsDefinition)

    val viewFcmTokenScope = b()
    // Like every other entry, this one is built with a no-argument constructor, so it takes
    // nothing from this module.
    val viewFcmTokenDefinition = nh.a_2(viewFcmTokenScope, ViewFCMTokenViewModel::class, null, { ViewFCMTokenViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    viewFcmTokenScope.g(viewFcmTokenDefinition)
    hh.a(viewFcmTokenDefinition)

    val movieTitleListScope = b()
    val movieTitleListDefinition = nh.a_2(movieTitleListScope, MovieTitleListViewModel::class, null, { MovieTitleListViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    movieTitleListScope.g(movieTitleListDefinition)
    hh.a(movieTitleListDefinition)

    val replaceUrlScope = b()
    val replaceUrlDefinition = nh.a_2(replaceUrlScope, ReplaceUrlViewModel::class, null, { ReplaceUrlViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    replaceUrlScope.g(replaceUrlDefinition)
    hh.a(replaceUrlDefinition)

    val pribeVikScope = b()
    val pribeVikDefinition = nh.a_2(pribeVikScope, PribeVikViewModel::class, null, { PribeVikViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    pribeVikScope.g(pribeVikDefinition)
    hh.a(pribeVikDefinition)

    val dateOfBirthScope = b()
    // Each view model class appears in exactly one block in this function. Adding a second block
    // for a class already listed would register that class a second time.
    val dateOfBirthDefinition = nh.a_2(dateOfBirthScope, DateOfBirthViewModel::class, null, { DateOfBirthViewModel() }, nh.e_2.Factory, emptyList(), e(false))
    dateOfBirthScope.g(dateOfBirthDefinition)
    hh.a(dateOfBirthDefinition)
}
