/*
 * Builds DiffUtil item callbacks for lists of mixed row types. Each factory supplies only the
 * identity test, and callback wraps it with one shared content test of plain equality. Identity
 * decides whether a row is kept, moved or changed, or is removed and inserted. Content decides
 * whether a kept row is bound again.
 */
package diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.data.models.Category
import com.prisario.kurashicom.data.models.ItemBookmarkAll
import com.prisario.kurashicom.data.models.display.ItemShare

/**
 * The row comparisons the list adapters diff with. Rows that carry a server id are the same row
 * when the ids match; any other row is the same when it is equal. Contents are the same when
 * the rows are equal.
 */
object ArticleDiffCallback {

    private fun callback(sameItem: (Any, Any) -> Boolean): DiffUtil.ItemCallback<Any> =
        object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                sameItem(oldItem, newItem)

            // Silences lint's warning about == on the declared Any type; the result rests on
            // whatever equals each row class defines.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem == newItem
        }

    /** Articles by id, every other row by equality. */
    fun create(): DiffUtil.ItemCallback<Any> = callback { old, new ->
        if (old is Article && new is Article) old.id == new.id else old == new
    }

    fun categoryCallback(): DiffUtil.ItemCallback<Any> = callback { old, new ->
        if (old is Category && new is Category) old.id == new.id else old == new
    }

    /** Bookmarks of several kinds share ids, so the kind must match too. */
    fun bookmarkAllDiff(): DiffUtil.ItemCallback<Any> = callback { old, new ->
        if (old is ItemBookmarkAll && new is ItemBookmarkAll) {
            // An article bookmark and a product bookmark with the same id 5 stay two rows, because
            // their types differ.
            old.id == new.id && old.type == new.type
        } else {
            old == new
        }
    }

    /**
     * With equality as identity, an edited row is a removal plus an insertion, never an in-place
     * change.
     */
    fun historyDiff(): DiffUtil.ItemCallback<Any> = callback { old, new -> old == new }

    fun productsDisplayCallback(): DiffUtil.ItemCallback<Any> = callback { old, new -> old == new }

    /** One share target per app activity. */
    fun itemShareCallback(): DiffUtil.ItemCallback<Any> = callback { old, new ->
        if (old is ItemShare && new is ItemShare) {
            // Two targets with the same package and no resolve info both give a null name, so they
            // count as the same row.
            old.pakage == new.pakage && old.resInfo?.activityInfo?.name == new.resInfo?.activityInfo?.name
        } else {
            old == new
        }
    }
}
