/*
 * Three tap callbacks with empty defaults, each taking a nullable model, so implementers override
 * only the ones they need.
 */
package listeners

import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.data.models.Category
import com.prisario.kurashicom.data.models.HistoryClick

interface CategoryListener {
    fun onHistoryClick(historyClick: HistoryClick?) {}

    fun onArticleSelected(article: Article?) {}

    fun onCategoryClick(category: Category?) {}
}
