/*
 * Builds two Koin modules of view-model factories that the container uses to create each screen's
 * view model on request. Each viewModel block runs when a screen asks for that type, and every
 * get() inside it looks up a constructor argument by its type among the definitions of all loaded
 * modules. Koin resolves these lookups at creation time, so the order of declarations within a
 * module does not matter.
 */
package app.di

import com.prisario.kurashicom.ui.screen.MainViewModel
import com.prisario.kurashicom.ui.screen.ShareViewModel
import com.prisario.kurashicom.ui.screen.bookmarks.BookmarksWrapperViewModel
import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_all.BookMarksAllViewModel
import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_article.BookmarksArticleViewModel
import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_audio.BookmarksAudioViewModel
import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_movie.BookmarksMovieViewModel
import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_product.BookmarksProductsViewModel
import com.prisario.kurashicom.ui.screen.home.HomeWrapperViewModel
import com.prisario.kurashicom.ui.screen.maintaince.MaintainViewModel
import com.prisario.kurashicom.ui.screen.media.MediaWrapperViewModel
import com.prisario.kurashicom.ui.screen.media.media_article.MediaArticleViewModel
import com.prisario.kurashicom.ui.screen.media.media_audio.audio_detail.AudioWebViewViewModel
import com.prisario.kurashicom.ui.screen.media.media_feature.MediaFeatureViewModel
import com.prisario.kurashicom.ui.screen.media.media_little_press.MediaLittlePressViewModel
import com.prisario.kurashicom.ui.screen.media.media_movie.MediaMovieViewModel
import com.prisario.kurashicom.ui.screen.onboarding.OnboardingViewModel
import com.prisario.kurashicom.ui.screen.onboarding.first_screen.FirstScreenOnboardingViewModel
import com.prisario.kurashicom.ui.screen.onboarding.second_screen.SecondScreenOnboardingViewModel
import com.prisario.kurashicom.ui.screen.splash.SplashViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The view-model Koin modules that MainApplication loads. */
object AppModules2 {
    /**
     * Returns the one module built when the object is initialised, so every caller gets the same
     * definitions.
     */
    fun getScreenModule() = screenModule
    internal val screenModule = module {
        viewModel { MediaWrapperViewModel() }
        // get() takes its type from the constructor parameter. A matching definition must exist in
        // some loaded module, or Koin throws when this view model is first requested.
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
        // Has no constructor arguments, so creating it needs nothing else from the container.
        viewModel { HomeWrapperViewModel() }
        viewModel { OnboardingViewModel() }
        viewModel { FirstScreenOnboardingViewModel(get()) }
        viewModel { SecondScreenOnboardingViewModel() }
        // Each of the three get() calls is resolved separately by its parameter's type. Parameters
        // of the same type are served by the same definition.
        viewModel { AudioWebViewViewModel(get(), get(), get()) }
        viewModel { MaintainViewModel(get()) }
    }

    fun getCoreModule() = coreModule
    /**
     * As a separate module, it can be loaded or left out independently of screenModule.
     */
    internal val coreModule = module {
        viewModel { ShareViewModel(get()) }
        viewModel { SplashViewModel(get()) }
        viewModel { MainViewModel() }
    }
}
