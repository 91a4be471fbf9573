/*
 * One callback per button or gesture. Only onItemClicked carries data, the chosen article.
 */
package popup.shortmovies

import com.prisario.kurashicom.data.models.Article

/**
 * What the short-movie pages and their end card ask of the dialog that shows them.
 */
interface ShortMoviesActions {
    fun onMediaMoreClicked()

    fun onHomeMoreClicked()

    fun onStoreMoreClicked()

    fun onDismissRequested()

    fun onNewArrivalClicked()

    fun onItemClicked(itemDisplay: Article)
}
