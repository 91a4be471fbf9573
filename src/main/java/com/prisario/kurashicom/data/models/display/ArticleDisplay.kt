/*
 * Models one display row that carries an int title id, up to two nullable articles, a nullable
 * link header and an int display type. Gson fills it from JSON, and it travels between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order and puts a 0/1
 * presence flag before each nullable object. Creator.createFromParcel reads the same sequence
 * back, so any change to one side must be made on the other too.
 */
package com.prisario.kurashicom.data.models.display

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.prisario.kurashicom.data.models.Article

data class ArticleDisplay(
    @Expose
    @SerializedName("title_id")
    var titleId: Int = 0,
    @Expose
    @SerializedName("article_first")
    var articleFirst: Article? = null,
    @Expose
    @SerializedName("article_seccond")
    var articleSeccond: Article? = null,
    @Expose
    @SerializedName("link_header_article")
    var linkHeaderArticle: LinkHeaderArticle? = null,
    @Expose
    @SerializedName("type_display")
    var typeDisplay: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(titleId)
        // A null object writes only 0. A present one writes 1 and then its own parcel data, so a
        // row with just articleSeccond set writes titleId, 0, 1, the article's fields, 0,
        // typeDisplay.
        if (articleFirst == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            articleFirst?.writeToParcel(parcel, flags)
        }
        if (articleSeccond == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            articleSeccond?.writeToParcel(parcel, flags)
        }
        if (linkHeaderArticle == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            linkHeaderArticle?.writeToParcel(parcel, flags)
        }
        parcel.writeInt(typeDisplay)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ArticleDisplay> {
        override fun createFromParcel(parcel: Parcel): ArticleDisplay {
            // Kotlin evaluates these arguments left to right, so the reads happen in the same
            // order as the writes in writeToParcel.
            return ArticleDisplay(
                parcel.readInt(),
                parcel.readInt().let { if (it == 0) null else Article.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else Article.CREATOR.createFromParcel(parcel) },
                parcel.readInt()
                    .let { if (it == 0) null else LinkHeaderArticle.CREATOR.createFromParcel(parcel) },
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ArticleDisplay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleDisplay> = Creator()
    }
}
