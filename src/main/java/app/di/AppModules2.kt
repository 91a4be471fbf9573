package app.di

import com.prisario.kurashicom.ui.screen.MainViewModel
import com.prisario.kurashicom.ui.screen.ShareViewModel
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
import com.prisario.kurashicom.ui.screen.splash.SplashViewModel
import com.prisario.kurashicom.ui.screen.static_web_view.StaticWebViewViewModel
import com.prisario.kurashicom.ui.screen.store.StoreViewModel
import com.prisario.kurashicom.ui.screen.store.StoreWrapperViewModel
import com.prisario.kurashicom.ui.screen.store.store_all.StoreAllViewModel
import com.prisario.kurashicom.ui.screen.store.store_category.StoreCategoryViewModel
import com.prisario.kurashicom.ui.screen.store.store_free_shipping.StoreFreeShippingViewModel
import com.prisario.kurashicom.ui.screen.store.store_gift.PribeVikViewModel
import com.prisario.kurashicom.ui.screen.tutorial.TutorialViewModel
import com.prisario.kurashicom.ui.screen.store.store_instagram.StoreInstagramViewModel
import com.prisario.kurashicom.ui.screen.store.store_limited.LanlaDorViewModel
import com.prisario.kurashicom.ui.screen.store.store_new_arrival.StoreNewArrivalViewModel
import com.prisario.kurashicom.ui.screen.store.store_popular.StorePopularViewModel
import com.prisario.kurashicom.ui.screen.store.store_restock.StoreRestockViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import com.prisario.kurashicom.ui.screen.update_urls.UpdateUrlsViewModel
import com.prisario.kurashicom.ui.screen.update_urls.dialog.ReplaceUrlViewModel
import com.prisario.kurashicom.ui.screen.view_fcm_token.ViewFCMTokenViewModel

/** The view-model Koin modules that MainApplication loads. */
object AppModules2 {
    /**
     * Both getters return the same module object on every call. Its definitions resolve only after the
     * module is loaded into Koin.
     */
    fun getScreenModule() = screenModule
    internal val screenModule = module {
        // Each viewModel entry gives one instance per ViewModelStoreOwner, kept across configuration
        // changes. No-argument constructors take nothing from the graph.
        viewModel { MediaWrapperViewModel() }
        viewModel { MediaMovieViewModel(get()) }
        viewModel { MediaFeatureViewModel(get()) }
        viewModel { MediaLittlePressViewModel(get()) }

        viewModel { MediaArticleViewModel(get()) }
        viewModel { BookmarksWrapperViewModel() }
        viewModel { BookmarksArticleViewModel(get()) }
        viewModel { BookMarksAllViewModel(get()) }
        viewModel { BookmarksProductsViewModel(get()) }
        viewModel { BookmarksAudioViewModel(get()) }
        viewModel { BookmarksMovieViewModel(get()) }
        viewModel { HomeWrapperViewModel() }
        viewModel { OnboardingViewModel() }
        viewModel { FirstScreenOnboardingViewModel(get()) }
        viewModel { SecondScreenOnboardingViewModel() }
        // Each get() is resolved by the type of the constructor parameter in that position. A type
        // with no definition in any loaded module fails only when this ViewModel is first requested,
        // not at startup.
        viewModel { AudioWebViewViewModel(get(), get(), get()) }
        viewModel { MaintainViewModel(get()) }
        viewModel { BookmarksViewModel() }
        viewModel { CartViewModel(get()) }
        viewModel { CartWrapperViewModel() }
        viewModel { ForceUpdateViewModel() }
        viewModel { HomeViewModel(get(), get(), get()) }
        viewModel { MainContainerViewModel(get(), get()) }
        viewModel { MediaViewModel() }
        viewModel { MediaAllViewModel(get()) }
        viewModel { ArticlesWebViewViewModel(get(), get(), get()) }
        viewModel { MediaAudioViewModel(get()) }
        viewModel { AudioTitleDetailViewModel(get()) }
        viewModel { FeatureDetailViewModel(get()) }
        viewModel { ArticleStoryGroupViewModel(get()) }
        viewModel { AllLittlePressViewModel(get()) }
        viewModel { LittlePressDetailViewModel(get(), get()) }
        viewModel { MovieTitleListViewModel(get()) }
        viewModel { MovieWebViewViewModel(get(), get(), get()) }
        viewModel { MovieTitleDetailViewModel(get()) }
        viewModel { PopupViewModel(get()) }
        viewModel { DateOfBirthViewModel(get()) }
        viewModel { ShortMoviesViewModel() }
        viewModel { ProductCategoriesViewModel(get()) }
        viewModel { ProductDetailWebViewViewModel(get(), get(), get(), get(), get()) }
        viewModel { AddToCartViewModel(get(), get()) }
        viewModel { ProductListViewModel(get(), get()) }
        viewModel { SearchViewModel(get()) }
        viewModel { SearchAllViewModel(get()) }
        viewModel { SearchArticleViewModel(get()) }
        viewModel { ArticleDefaultDetailViewModel(get(), get()) }
        viewModel { SearchAudioViewModel(get(), get()) }
        viewModel { SearchMovieViewModel(get(), get()) }
        viewModel { SearchProductViewModel(get(), get(), get()) }
        viewModel { ShareOptionViewModel() }
        viewModel { NotificationViewModel() }
        viewModel { PolicyViewModel() }
        viewModel { StaticWebViewViewModel(get()) }
        viewModel { StoreViewModel() }
        viewModel { StoreWrapperViewModel() }
        viewModel { StoreAllViewModel(get()) }
        viewModel { StoreCategoryViewModel(get()) }
        viewModel { StoreFreeShippingViewModel(get()) }
        viewModel { PribeVikViewModel(get()) }
        viewModel { UpdateUrlsViewModel() }
        viewModel { ReplaceUrlViewModel() }
        viewModel { ViewFCMTokenViewModel(get()) }
        viewModel { TutorialViewModel() }
        viewModel { StoreNewArrivalViewModel(get()) }
        viewModel { StorePopularViewModel(get()) }
        viewModel { StoreRestockViewModel(get()) }
        viewModel { StoreInstagramViewModel(get()) }
        viewModel { LanlaDorViewModel(get()) }
    }

    fun getCoreModule() = coreModule
    internal val coreModule = module {
        viewModel { ShareViewModel(get()) }
        viewModel { SplashViewModel(get()) }
        viewModel { MainViewModel() }
    }
}
