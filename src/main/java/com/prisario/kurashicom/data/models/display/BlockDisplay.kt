/*
 * Models one display block as Gson reads it from JSON, and moves it through an Android Parcel with
 * hand-written Parcelable code. writeToParcel and Creator.createFromParcel must stay in step field
 * by field. Each nullable field goes out as a presence int (0 or 1) followed by its value only
 * when that int is 1. Non-null ints and booleans go out directly, and nested models delegate to
 * their own writeToParcel and CREATOR. The companion CREATOR is how the framework finds the
 * reader, so a new field must be written and read at the same position in both methods.
 */
package com.prisario.kurashicom.data.models.display

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose
import android.os.Parcel
import android.os.Parcelable
import com.prisario.kurashicom.data.models.Collapsed
import com.prisario.kurashicom.data.models.HeaderSection
import com.prisario.kurashicom.data.models.Item

data class BlockDisplay(
    @Expose
    @SerializedName("collapsed") var collapsed: Collapsed? = null,
    @Expose
    @SerializedName("header_image_url") var headerImageUrl: String? = null,
    @Expose
    @SerializedName("header") var header: HeaderSection? = null,
    @Expose
    @SerializedName("background") var background: Boolean? = null,
    @Expose
    @SerializedName("image_aspect_ratio") var imageAspectRatio: Float? = 0.0f,
    @Expose
    @SerializedName("item_body_rows") var itemBodyRows: Int? = null,
    @Expose
    @SerializedName("items") var items: List<Item>? = null,
    @Expose
    @SerializedName("item") var item: Item? = null,
    @Expose
    @SerializedName("type_display") var typeDisplay: Int = 1,
    @Expose
    @SerializedName("gift_type") var giftType: Int = 2,
    @Expose
    @SerializedName("type_item_display") var typeItemDisplay: Int? = null,
    @Expose
    @SerializedName("message") var message: String? = null,
    @Expose
    @SerializedName("max_height_items") var maxHeightItems: Int? = null,
    @Expose
    @SerializedName("is_show_line_header_view") var isShowLineHeaderView: Boolean = false,
    @Expose
    @SerializedName("is_show_bottom_view") var isShowBottomView: Boolean = false,
    @Expose
    @SerializedName("is_show_top_view") var isShowTopView: Boolean = false,
    @Expose
    @SerializedName("link_header_product") var linkHeaderProduct: LinkHeaderProduct? = null,
    @Expose
    @SerializedName("is_need_show_sticky_header")
    var isNeedShowStickyHeader: Boolean? = null,
    @Expose
    @SerializedName("is_start_new_section") var isStartNewSection: Boolean = false,
    var isShowTop: Boolean = false,
) : Parcelable {

    // Field order here is the wire format. For example, collapsed = null and headerImageUrl = "a"
    // start the parcel as int 0, then string "a", with no Collapsed payload.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (collapsed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            collapsed!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(headerImageUrl)
        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header!!.writeToParcel(parcel, flags)
        }
        if (background == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // background is known non-null in this branch, so this writes 1 for true and 0 for
            // false after the presence flag 1.
            parcel.writeInt(if (background != false) 1 else 0)
        }
        if (imageAspectRatio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(imageAspectRatio!!)
        }
        if (itemBodyRows == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemBodyRows!!)
        }
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count is written before the elements so the reader knows how many Item records
            // to pull; an empty list writes flag 1 and size 0.
            parcel.writeInt(items!!.size)
            for (item in items!!) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (item == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            item!!.writeToParcel(parcel, flags)
        }
        // typeDisplay and giftType are non-null Ints, so they are written with no presence flag
        // and the reader reads exactly one int for each.
        parcel.writeInt(typeDisplay)
        parcel.writeInt(giftType)
        if (typeItemDisplay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typeItemDisplay!!)
        }
        parcel.writeString(message)
        if (maxHeightItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxHeightItems!!)
        }
        // Non-null Booleans take one int each (1 or 0) with no presence flag, unlike background
        // and isNeedShowStickyHeader, which take two ints when present.
        parcel.writeInt(if (isShowLineHeaderView) 1 else 0)
        parcel.writeInt(if (isShowBottomView) 1 else 0)
        parcel.writeInt(if (isShowTopView) 1 else 0)
        if (linkHeaderProduct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            linkHeaderProduct!!.writeToParcel(parcel, flags)
        }
        if (isNeedShowStickyHeader == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isNeedShowStickyHeader != false) 1 else 0)
        }
        parcel.writeInt(if (isStartNewSection) 1 else 0)
        // isShowTop is the last value, so any field added after it must also be read after it in
        // createFromParcel.
        parcel.writeInt(if (isShowTop) 1 else 0)
    }

    // 0 tells the framework that the parcel holds no special objects such as file descriptors.
    override fun describeContents() = 0

    class Creator : Parcelable.Creator<BlockDisplay> {
        /**
         * Reads values in exactly the order writeToParcel wrote them; reading out of order would
         * shift every later value.
         */
        override fun createFromParcel(parcel: Parcel): BlockDisplay {
            val collapsed = if (parcel.readInt() == 0) null else Collapsed.CREATOR.createFromParcel(
                parcel
            )
            val headerImageUrl = parcel.readString()
            val header = if (parcel.readInt() == 0) null else HeaderSection.CREATOR.createFromParcel(
                parcel
            )
            // The presence int is read first, and the second int is read only when it is nonzero.
            // Ints 1,0 give false, 1,1 give true, and a lone 0 gives null.
            val background = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val imageAspectRatio = if (parcel.readInt() == 0) null else parcel.readFloat()
            val itemBodyRows = if (parcel.readInt() == 0) null else parcel.readInt()
            val items = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // List(size) calls the lambda size times in index order, so the Item records are
                // read back in the order they were written.
                List(size) { Item.CREATOR.createFromParcel(parcel) }
            }
            val item = if (parcel.readInt() == 0) null else Item.CREATOR.createFromParcel(
                parcel
            )
            val typeDisplay = parcel.readInt()
            val giftType = parcel.readInt()
            val typeItemDisplay = if (parcel.readInt() == 0) null else parcel.readInt()
            val message = parcel.readString()
            val maxHeightItems = if (parcel.readInt() == 0) null else parcel.readInt()
            val isShowLineHeaderView = parcel.readInt() != 0
            val isShowBottomView = parcel.readInt() != 0
            val isShowTopView = parcel.readInt() != 0
            val linkHeaderProduct = if (parcel.readInt() == 0) null else LinkHeaderProduct.CREATOR.createFromParcel(
                parcel
            )
            val isNeedShowStickyHeader = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isStartNewSection = parcel.readInt() != 0
            val isShowTop = parcel.readInt() != 0

            // Named arguments pass every decoded value to the constructor, so the parcel values
            // replace the defaults.
            return BlockDisplay(
                collapsed = collapsed,
                headerImageUrl = headerImageUrl,
                header = header,
                background = background,
                imageAspectRatio = imageAspectRatio,
                itemBodyRows = itemBodyRows,
                items = items,
                item = item,
                typeDisplay = typeDisplay,
                giftType = giftType,
                typeItemDisplay = typeItemDisplay,
                message = message,
                maxHeightItems = maxHeightItems,
                isShowLineHeaderView = isShowLineHeaderView,
                isShowBottomView = isShowBottomView,
                isShowTopView = isShowTopView,
                linkHeaderProduct = linkHeaderProduct,
                isNeedShowStickyHeader = isNeedShowStickyHeader,
                isStartNewSection = isStartNewSection,
                isShowTop = isShowTop
            )
        }

        /**
         * Returns an array of nulls of the requested length, as Parcelable.Creator requires for
         * typed array reads.
         */
        override fun newArray(size: Int) = arrayOfNulls<BlockDisplay>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlockDisplay> = Creator()
    }
}
