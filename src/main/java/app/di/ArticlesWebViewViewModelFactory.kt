/*
 * Supplies Koin with an ArticlesWebViewViewModel wired to the media, user and bookmarks
 * repositories of the calling scope, building a new instance on every call.
 */
package app.di

import com.prisario.kurashicom.ui.screen.media.media_article.article_detail.ArticlesWebViewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.BookmarksRepository
import repository.MediaRepository
import repository.UserRepository

internal object ArticlesWebViewViewModelFactory : (
    Scope,
    ParametersHolder,
) -> ArticlesWebViewViewModel {
    /**
     * Default, unqualified bindings are resolved in argument order and bound by position.
     */
    fun createViewModel(
        scope: Scope,
        parameters: ParametersHolder,
    ): ArticlesWebViewViewModel = ArticlesWebViewViewModel(
        scope.get(MediaRepository::class, null, null),
        scope.get(UserRepository::class, null, null),
        scope.get(BookmarksRepository::class, null, null),
    )

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ArticlesWebViewViewModel = createViewModel(scope, parameters)
}
