/*
 * Article holds one item from a JSON API response, with fields mapped by Gson through their
 * @SerializedName keys, plus a few screen-state fields. It also implements Parcelable, so it can
 * be passed through Android Bundles and Intents. writeToParcel writes every field in a fixed
 * order, and Creator.createFromParcel reads them back in exactly that order. Adding, removing or
 * reordering a field therefore means changing both methods together, or every later value will be
 * read into the wrong field. Nested Title values and titleMovies articles are written inline
 * inside the same parcel.
 */
package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Article(
    @Expose
    @SerializedName("type")
    var type: String? = null,
    @Expose
    @SerializedName("background")
    var background: Boolean? = null,
    @Expose
    @SerializedName("id")
    var id: Int? = null,
    @Expose
    @SerializedName("url")
    var url: String? = null,
    @Expose
    @SerializedName("html_url")
    var htmlUrl: String? = null,
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("image_url")
    var imageUrl: String? = null,
    @Expose
    @SerializedName("media_url")
    var mediaUrl: String? =null,
    @Expose
    @SerializedName("audios_url")
    var audioUrl: String? = null,
    @Expose
    @SerializedName("title")
    var title: Title? = null,
    @Expose
    @SerializedName("is_sponsored")
    var isSponsored: Boolean? = null,
    @Expose
    @SerializedName("published_at")
    var publishedAt: String? = null,
    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null,
    @Expose
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @Expose
    @SerializedName("bookmark_url")
    var bookmarkUrl: String? = null,
    @Expose
    @SerializedName("is_bookmarked")
    var isBookmarked: Boolean? = null,
    @Expose
    @SerializedName("articles_url")
    var articlesUrl: String? = null,
    @Expose
    @SerializedName("description")
    var description: String? = null,
    @Expose
    @SerializedName("article_stories_url")
    var articleStoriesUrl: Boolean? = null,
    @Expose
    @SerializedName("is_concluded")
    var isConcluded: Boolean? = null,
    @Expose
    @SerializedName("last_published_at")
    var lastPublishedAt: String? = null,
    @Expose
    @SerializedName("movies_url")
    var moviesUrl: String? = null,
    @Expose
    @SerializedName("related_articles_url")
    var relatedArticlesUrl: String? = null,
    @Expose
    @SerializedName("uuid")
    var uuid: String? = null,
    @Expose
    @SerializedName("ref")
    var ref: String? = null,
    @Expose
    @SerializedName("movie_url")
    var movieUrl: String? = null,
    @Expose
    @SerializedName("thumbnail_image_url")
    var thumbnailImageUrl: String? = null,
    @Expose
    @SerializedName("thumbnail_movie_url")
    var thumbnailMovieUrl: String? = null,
    @Expose
    @SerializedName("item_card_title")
    var itemCardTitle: String? = null,
    @Expose
    @SerializedName("item_card_image_url")
    var itemCardImageUrl: String? = null,
    @Expose
    @SerializedName("item_card_ref")
    var itemCardRef: String? = null,
    @Expose
    @SerializedName("firebase_event_content_id")
    var firebaseEventContentId: String? = null,
    @Expose
    @SerializedName("item_card_price")
    var itemCardPrice: Int? = null,
    // display state, not read from the API response
    var typeDisplay: Int = 0,
    var isDecorationTop: Boolean = true,
    var titleMovies: List<Article>? = null,
    var showMoreTitle: String? = null,
    var showTopView: Boolean = false
) : Parcelable {

    // Each write here must line up with the constructor argument at the same position in
    // createFromParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // Nullable Booleans take two ints: a presence flag, then 1 or 0. For example, false is
        // written as 1,0, true as 1,1, and null as a single 0.
        parcel.writeInt(background.let { if (it == null) 0 else 1 })
        background?.let { parcel.writeInt(if (it) 1 else 0) }
        // The same flag scheme is used for the nullable Int. An id of 42 is written as 1,42, and
        // null as 0.
        parcel.writeInt(id.let { if (it == null) 0 else 1 })
        id?.let { parcel.writeInt(it) }
        // writeString stores null itself, so String fields need no separate presence flag.
        parcel.writeString(url)
        parcel.writeString(htmlUrl)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(mediaUrl)
        parcel.writeString(audioUrl)
        parcel.writeInt(title.let { if (it == null) 0 else 1 })
        // Title writes its own fields right after the flag, and Title.CREATOR reads them back at
        // the same point. Title's own write and read order has to stay matched too.
        title?.writeToParcel(parcel, flags)
        parcel.writeInt(isSponsored.let { if (it == null) 0 else 1 })
        isSponsored?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(publishedAt)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(bookmarkUrl)
        parcel.writeInt(isBookmarked.let { if (it == null) 0 else 1 })
        isBookmarked?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(articlesUrl)
        parcel.writeString(description)
        parcel.writeInt(articleStoriesUrl.let { if (it == null) 0 else 1 })
        articleStoriesUrl?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(isConcluded.let { if (it == null) 0 else 1 })
        isConcluded?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(lastPublishedAt)
        parcel.writeString(moviesUrl)
        parcel.writeString(relatedArticlesUrl)
        parcel.writeString(uuid)
        parcel.writeString(ref)
        parcel.writeString(movieUrl)
        parcel.writeString(thumbnailImageUrl)
        parcel.writeString(thumbnailMovieUrl)
        parcel.writeString(itemCardTitle)
        parcel.writeString(itemCardImageUrl)
        parcel.writeString(itemCardRef)
        parcel.writeString(firebaseEventContentId)
        // itemCardPrice follows the nullable Int scheme: flag first, then the value.
        parcel.writeInt(itemCardPrice.let { if (it == null) 0 else 1 })
        itemCardPrice?.let { parcel.writeInt(it) }
        // These three fields are non-null, so they are written without a flag. The booleans are
        // stored as 1 or 0.
        parcel.writeInt(typeDisplay)
        parcel.writeInt(if (isDecorationTop) 1 else 0)
        // The list is written as a presence flag, then its size, then each Article in full through
        // this same method. For example, two movies give 1,2 followed by two complete article
        // blocks, and a null list gives a single 0.
        parcel.writeInt(titleMovies.let { if (it == null) 0 else 1 })
        titleMovies?.let {
            parcel.writeInt(it.size)
            for (item in it)
                item.writeToParcel(parcel, flags)
        }
        parcel.writeString(showMoreTitle)
        parcel.writeInt(if (showTopView) 1 else 0)
    }

    // Returning 0 tells the platform that the parcel holds no file descriptors.
    override fun describeContents() = 0

    // Rebuilds an Article by reading values back in the order writeToParcel wrote them.
    class Creator : Parcelable.Creator<Article> {
        // nullable values are preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel): Article {
            // Kotlin evaluates arguments left to right, so each read takes the next value from the
            // parcel. For flagged fields, the inner read happens only when the flag is not 0,
            // which keeps the position in step with writeToParcel.
            return Article(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else Title.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else {
                    // The element count comes right after the presence flag and is used to presize
                    // the list.
                    val size = parcel.readInt()
                    ArrayList<Article>(size).also {
                        for (i in 0 until size)
                            // Each nested article is read through the same creator, so a list
                            // whose elements have their own titleMovies is read recursively.
                            it.add(Article.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Android calls this when it needs an array of Articles, for example when reading a typed
         * array from a parcel. All slots start as null.
         */
        override fun newArray(size: Int): Array<Article?> {
            return arrayOfNulls<Article?>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Article> = Creator()
    }
}
