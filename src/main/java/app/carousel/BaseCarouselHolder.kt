/*
 * Gives carousel-card names to observables that ObservableViewHolder already owns, so the card
 * layouts and the carousel code work on one shared set of values. Only metaDataSet is new storage,
 * and the bound Item is kept in the inherited item field.
 */
package app.carousel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.product.viewholder.ObservableViewHolder
import com.prisario.kurashicom.data.models.Item
import com.prisario.kurashicom.data.models.Meta
import listener.ArticleActionListener

/**
 * One card of a home carousel. The card layouts read the holder's observables under the names
 * ObservableViewHolder gives them; the names here say what a carousel card puts in each.
 */
abstract class BaseCarouselHolder(
    binding: ViewDataBinding,
    listener: ArticleActionListener?,
) : ObservableViewHolder(binding, listener) {

    /** The NEW badge. */
    open val isNewCapsule: ObservableBoolean get() = favoriteVisible
    /**
     * Each of these getters returns the inherited object itself, so a value set under either name
     * is seen under both; the types are those of the inherited fields.
     */
    val ivTopImage: ObservableField<String> get() = badgeVisible
    open val topImageRatio: ObservableFloat get() = titleText
    val tvTimeline: ObservableField<String> get() = priceText
    val tvPlaylistCaption: ObservableField<String> get() = descriptionText
    /** The number of body lines the card shows. */
    val playerResizeMode: ObservableInt get() = ratingObservable
    /**
     * The only observable the holder adds rather than aliases; it starts empty.
     */
    val metaDataSet = ObservableField<Meta>()

    /**
     * The card's item; a tap on the card reports it to the listener.
     */
    fun bindUserInfo(data: Item) {
        // Writes the inherited item field, which getData() returns.
        item = data
    }

    fun getData(): Any? = item
}
