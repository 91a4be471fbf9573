/*
 * Turns the home content response into one flat list of BlockDisplay rows, and adds small helpers
 * for views, formatting, URLs and RecyclerView setup. buildHomeDisplays walks the response in
 * order: the header image, a notice or information banner, then each block of each section, which
 * goes to a builder chosen by its type string. Each builder tags the items in place, adds a
 * section header only for a section's first block, and emits one or more rows. Collapsible blocks
 * end in a row from createCollapsedDisplay, which splitBlockDisplay later expands one chunk at a
 * time. Several builders, measureMaxItemHeight and getApiBaseUrl get their Context or PrefHelper
 * from Koin, so Koin must be started before they run.
 */
package app.display

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.BindingColorIds
import app.res.ColorRes
import app.res.DimenIds
import app.res.FontRes
import app.widget.DividerItemDecoration
import com.bumptech.glide.Glide
import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.data.models.Collapsed
import com.prisario.kurashicom.data.models.ContentHome
import com.prisario.kurashicom.data.models.HeaderSection
import com.prisario.kurashicom.data.models.Item
import com.prisario.kurashicom.data.models.Product
import com.prisario.kurashicom.data.models.ProductUrl
import com.prisario.kurashicom.data.models.display.ArticleDisplay
import com.prisario.kurashicom.data.models.display.BlockDisplay
import com.prisario.kurashicom.data.models.display.ItemShare
import com.prisario.kurashicom.data.models.display.LinkHeaderProduct
import com.prisario.kurashicom.data.models.display.ProductsDisplay
import java.net.HttpURLConnection
import java.net.URL
import java.text.NumberFormat
import java.util.Locale
import org.koin.java.KoinJavaComponent.inject

/** Check url file is image */
fun isImageUrl(urlString: String): Boolean {
    // Opens a connection and judges the response. On 301, 302 or 303 it follows the Location
    // header by calling itself again; otherwise the Content-Type must start with "image/", and a
    // missing Content-Type gives false. Reading responseCode sends the request and blocks on the
    // calling thread.
    var isImage = false
    val connection = URL(urlString).openConnection() as HttpURLConnection
    val redirectCode = connection.responseCode
    if (redirectCode.isRedirectCode()) {
        isImage = isImageUrl(connection.getHeaderField("Location"))
    } else {
        val contentType = connection.contentType
        isImage = contentType?.startsWith("image/") == true
    }
    // Disconnect runs only after any recursive call returns, so each hop of a redirect chain keeps
    // its connection open until the deeper hops finish.
    connection.disconnect()

    return isImage
}

/**
 * Only 301, 302 and 303 count as redirects; 200 and every other code, including 307 and 308, give
 * false.
 */
fun Int.isRedirectCode(): Boolean =
    when (this) {
        HttpURLConnection.HTTP_OK -> false
        HttpURLConnection.HTTP_MOVED_PERM,
        HttpURLConnection.HTTP_MOVED_TEMP,
        HttpURLConnection.HTTP_SEE_OTHER -> true
        else -> false
    }

// Glide
fun ImageView.loadImageInto() {
    // Loads the resource id ColorRes.inisialScreen as an animated GIF into this view, with the
    // request tied to the view's context.
    Glide.with(this.context)
        .asGif()
        .load(ColorRes.inisialScreen)
        .into(this)
}

/**
 * Is device tablet or mobile
 */
fun Context.isTablet(): Boolean {
    // The infix and binds tighter than >=, so the masked size bits are compared with
    // SCREENLAYOUT_SIZE_LARGE: large and xlarge screens count as tablets, and small, normal and
    // undefined sizes do not.
    return resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
}

// Display
fun buildHomeDisplays(response: ContentHome, showHeaderImage: Boolean, defaultBackground: Boolean? = false): MutableList<BlockDisplay> {
    // Rows are appended in a fixed order. The final pass below reads each row's predecessor, so it
    // must run after every row exists.
    val displays: ArrayList<BlockDisplay> = ArrayList()

    if (showHeaderImage) {
        val headerDisplay = BlockDisplay()
        headerDisplay.headerImageUrl = response.headerImageUrl
        headerDisplay.typeDisplay = 0
        displays.add(headerDisplay)
    }

    // Only body and ref are copied from the notice, into a fresh Item.
    response.notice?.let {
        val noticeTopDisplay = BlockDisplay()
        noticeTopDisplay.typeDisplay = 11
        noticeTopDisplay.item = Item().apply {
            body = it.body
            ref = it.ref
        }
        displays.add(noticeTopDisplay)
    }

    // Information is added only when notice is null, so when the response carries both, only the
    // notice appears.
    response.information?.let {
        if (response.notice == null) {
            val information = BlockDisplay()
            information.typeDisplay = 13
            information.item = Item().apply {
                body = it.body
                ref = it.ref
            }
            displays.add(information)
        }
    }

    response.sections?.let {
        for (section in it) {
            // index is the block's position inside its own section, not in the whole response, so
            // the first block of every section (index 0) gets that section's header.
            section.blocks?.forEachIndexed { index, block ->
                val displayBlocks =
                    when (block.type) {
                        "card-collection" -> {
                            buildCardCollectionDisplays(
                                index, section.header, section.background,
                                block.items, block.imageAspectRatio, block.itemBodyRows, block.collapsed, section.meta?.firebaseSectionName
                            )
                        }
                        "carousel-collection" -> {
                            buildCarouselCollectionDisplays(
                                index, section.header, section.background,
                                block.items, block.imageAspectRatio, block.itemBodyRows, section.meta?.firebaseSectionName
                            )
                        }
                        "carousel-movie-collection" -> {
                            buildCarouselMovieDisplays(
                                index, section.header, section.background,
                                block.items, block.imageAspectRatio, block.itemBodyRows, section.meta?.firebaseSectionName
                            )
                        }
                        "carousel" -> {

                            // For the first section the carousel never gets the header
                            // placeholder; for later sections defaultBackground decides, and it
                            // may be null. Example: carousels in sections 0 and 2 with
                            // defaultBackground true pass false and true.
                            val needLink: Boolean? = if (it.indexOf(section) > 0) {
                                defaultBackground
                            } else {
                                false
                            }

                            buildCarouselDisplays(
                                index, section.header, section.background,
                                block.items, block.imageAspectRatio, block.itemBodyRows, section.meta?.firebaseSectionName, needLink
                            )
                        }
                        "list" -> {
                            buildListDisplays(
                                index, section.header, section.background,
                                block.items, block.imageAspectRatio, block.itemBodyRows, block.collapsed, section.meta?.firebaseSectionName
                            )
                        }
                        "menu" -> {
                            buildMenuDisplays(
                                index, section.header, section.background,
                                block.items, block.imageAspectRatio, block.itemBodyRows, section.meta?.firebaseSectionName
                            )
                        }
                        "text-message" -> {
                            buildMessageDisplays(index, section.header, section.background, block.message)
                        }
                        else -> {
                            // Null or unknown block types fall through to the card builder, so
                            // they show as cards instead of being dropped.
                            buildCardDisplays(
                                index, section.header, section.background,
                                block.items, block.imageAspectRatio, block.itemBodyRows, block.collapsed, section.meta?.firebaseSectionName
                            )
                        }
                    }
                // A builder returns an empty list when its block has null items; message blocks
                // always yield at least one row.
                displays.addAll(displayBlocks)
            }
        }
    }

    // A second pass sets separator and spacing flags from each row and the row before it; the
    // first row keeps the values it was built with.
    displays.forEachIndexed { index, blockDisplay ->
        if (index != 0) {
            val preView = displays[index - 1]
            val currentView = displays[index]

            // A line shows above a row only when it starts a new section, neither row has
            // background true, the previous row is not type 0, neither row is type 1, and the row
            // is not type 11 or 13. Example: a type 3 row that starts a section after a plain type
            // 3 row gets the line; after a type 1 row it does not.
            blockDisplay.isShowLineHeaderView =
                preView.background != true && currentView.background != true && currentView.isStartNewSection && preView.typeDisplay != 0 &&
                        currentView.typeDisplay != 13 && currentView.typeDisplay != 11 &&
                        currentView.typeDisplay != 1 && preView.typeDisplay != 1

            // True only when both this row and the previous one have background exactly true; null
            // counts as not true.
            blockDisplay.isShowTop =
                currentView.background == true && preView.background == true
        }
    }
    return displays
}

fun buildCardDisplays(
    positionBlock: Int,
    header: HeaderSection?,
    background: Boolean?,
    items: MutableList<Item>?,
    imageAspectRatio: Float?,
    itemBodyRows: Int?,
    collapsed: Collapsed?,
    nameSection: String?
): List<BlockDisplay> {
    // Builds one typeDisplay 1 row per visible item. Before them comes the header for the
    // section's first block, and after them a collapsed row for any hidden items. Items are tagged
    // in place, so the caller's Item objects keep sectionName, itemType and itemOrder afterwards.
    val displays: ArrayList<BlockDisplay> = ArrayList()
    if (items != null) {
        items.forEachIndexed { index, item ->
            item.sectionName = nameSection
            item.itemType = "card"
            item.itemOrder = index
        }
        val itemsShow: ArrayList<Item> = arrayListOf()
        val itemsCollapsed: ArrayList<Item> = arrayListOf()
        val chunkSize = collapsed?.chunkSize

        // The list is cut only when chunkSize is set, the label is non-empty and there are more
        // items than chunkSize. Example: 5 items with chunkSize 2 and a label give 2 shown and 3
        // collapsed; chunkSize 5 shows all 5 and adds no collapsed row.
        if (chunkSize != null && collapsed?.label?.isNotEmpty() == true && chunkSize < items.size) {
            itemsShow.addAll(items.subList(0, chunkSize))
            itemsCollapsed.addAll(items.subList(chunkSize, items.size))
        } else {
            itemsShow.addAll(items)
        }

        // Header
        val headerBlock = if (positionBlock == 0) {
            // buildSectionHeaderDisplay can still return null when the header has no title. Then
            // the first item is marked as the section start instead.
            buildSectionHeaderDisplay(header, background, nameSection)
        } else {
            null
        }
        headerBlock?.apply { displays.add(headerBlock) }

        for ((index: Int, item: Item) in itemsShow.withIndex()) {
            val itemDisplay = BlockDisplay()
            itemDisplay.typeDisplay = 1
            itemDisplay.background = background
            itemDisplay.imageAspectRatio = imageAspectRatio
            itemDisplay.itemBodyRows = itemBodyRows
            itemDisplay.item = item
            itemDisplay.isNeedShowStickyHeader = header?.isSticky
            // Top spacing is dropped only for the first item directly under a header; every other
            // item keeps it, and so does the first item when no header was added.
            itemDisplay.isShowTopView = positionBlock != 0 || index != 0 || headerBlock == null
            // Each section gets one start marker: the header when there is one, otherwise the
            // first item of the section's first block.
            itemDisplay.isStartNewSection = headerBlock == null && positionBlock == 0 && index == 0

            displays.add(itemDisplay)
        }

        // This repeats the split test, so the row appears only when the split above happened. It
        // records type 1 so splitBlockDisplay later expands it into card rows.
        if (itemsCollapsed.size > 0 && collapsed?.label.isNullOrEmpty().not() && collapsed?.chunkSize != null) {
            val displayCollapsed = createCollapsedDisplay(itemsCollapsed, collapsed, 1, background, imageAspectRatio, itemBodyRows)
            displays.add(displayCollapsed)
        }
    }

    return displays
}

fun buildListDisplays(
    positionBlock: Int,
    header: HeaderSection?,
    background: Boolean?,
    items: MutableList<Item>?,
    imageAspectRatio: Float?,
    itemBodyRows: Int?,
    collapsed: Collapsed?,
    nameSection: String?
): List<BlockDisplay> {
    // Follows the same flow as buildCardDisplays, with typeDisplay 3 rows and itemType "list".
    // isShowTopView is never set here, so list rows keep whatever a new BlockDisplay starts with.
    val displays: ArrayList<BlockDisplay> = ArrayList()
    if (items != null) {
        items.forEachIndexed { index, item ->
            item.sectionName = nameSection
            item.itemType = "list"
            item.itemOrder = index
        }
        val itemsShow: ArrayList<Item> = arrayListOf()
        val itemsCollapsed: ArrayList<Item> = arrayListOf()
        val chunkSize = collapsed?.chunkSize

        if (chunkSize != null && collapsed?.label?.isNotEmpty() == true && chunkSize < items.size) {
            itemsShow.addAll(items.subList(0, chunkSize))
            itemsCollapsed.addAll(items.subList(chunkSize, items.size))
        } else {
            itemsShow.addAll(items)
        }
        val headerBlock = if (positionBlock == 0) {
            buildSectionHeaderDisplay(header, background, nameSection)
        } else {
            null
        }
        headerBlock?.apply { displays.add(this) }
        for ((index: Int, item: Item) in itemsShow.withIndex()) {
            val itemDisplay = BlockDisplay()
            itemDisplay.typeDisplay = 3
            itemDisplay.background = background
            itemDisplay.imageAspectRatio = imageAspectRatio
            itemDisplay.itemBodyRows = itemBodyRows
            itemDisplay.item = item
            itemDisplay.isNeedShowStickyHeader = header?.isSticky
            itemDisplay.isStartNewSection = headerBlock == null && positionBlock == 0 && index == 0

            displays.add(itemDisplay)
        }
        if (itemsCollapsed.size > 0 && collapsed?.label.isNullOrEmpty().not() && collapsed?.chunkSize != null) {
            val displayCollapsed = createCollapsedDisplay(itemsCollapsed, collapsed, 3, background, imageAspectRatio, itemBodyRows)
            displays.add(displayCollapsed)
        }
    }

    return displays
}

fun buildCardCollectionDisplays(
    positionBlock: Int,
    header: HeaderSection?,
    background: Boolean?,
    items: MutableList<Item>?,
    imageAspectRatio: Float?,
    itemBodyRows: Int?,
    collapsed: Collapsed?,
    nameSection: String?

): List<BlockDisplay> {
    // Uses the same split, header and start rules as buildCardDisplays, but packs the visible
    // items two per typeDisplay 2 row.
    val displays: ArrayList<BlockDisplay> = ArrayList()
    if (items != null) {
        items.forEachIndexed { index, item ->
            item.sectionName = nameSection
            item.itemType = "card-collection"
            item.itemOrder = index
        }
        val itemsShow: ArrayList<Item> = arrayListOf()
        val itemsCollapsed: ArrayList<Item> = arrayListOf()
        val chunkSize = collapsed?.chunkSize

        if (chunkSize != null && collapsed?.label?.isNotEmpty() == true && chunkSize < items.size) {
            itemsShow.addAll(items.subList(0, chunkSize))
            itemsCollapsed.addAll(items.subList(chunkSize, items.size))
        } else {
            itemsShow.addAll(items)
        }

        val headerBlock = if (positionBlock == 0) {
            buildSectionHeaderDisplay(header, background, nameSection)
        } else {
            null
        }

        headerBlock?.apply { displays.add(this) }

        for ((index: Int, item: Item) in itemsShow.withIndex()) {
            // Even indexes open a new row and odd indexes join the last row added. The header is
            // added before the loop, so the last row is always the one just opened. Example: 5
            // visible items give rows [0,1], [2,3] and [4].
            if (index % 2 == 0) {
                val blockDisplay = BlockDisplay()
                blockDisplay.typeDisplay = 2
                blockDisplay.background = background
                blockDisplay.imageAspectRatio = imageAspectRatio
                blockDisplay.itemBodyRows = itemBodyRows
                blockDisplay.items = arrayListOf(item)
                blockDisplay.isNeedShowStickyHeader = header?.isSticky
                blockDisplay.isStartNewSection = headerBlock == null && positionBlock == 0 && index == 0

                blockDisplay.isShowTopView =
                    positionBlock != 0 || index != 0 || headerBlock == null

                displays.add(blockDisplay)
            } else {
                val blockDisplay = displays[displays.size - 1]
                blockDisplay.items?.apply {
                    if (isNotEmpty()) {
                        // The second item goes in by building a new two-element list from the
                        // row's first item and this one, so a row never holds more than two items.
                        blockDisplay.items = arrayListOf(blockDisplay.items!![0], item)
                    }
                }
            }
        }

        if (itemsCollapsed.size > 0 && collapsed?.label.isNullOrEmpty().not() && collapsed?.chunkSize != null) {
            val displayCollapsed = createCollapsedDisplay(itemsCollapsed, collapsed, 2, background, imageAspectRatio, itemBodyRows)
            displays.add(displayCollapsed)
        }
    }

    return displays
}

fun buildCarouselCollectionDisplays(
    positionBlock: Int,
    header: HeaderSection?,
    background: Boolean?,
    items: MutableList<Item>?,
    imageAspectRatio: Float?,
    itemBodyRows: Int?,
    nameSection: String?
): List<BlockDisplay> {
    // Emits at most two rows: the optional header and one typeDisplay 4 row holding the whole item
    // list, with no collapsing. The height of the tallest body text is measured first and stored
    // in maxHeightItems.
    val displays: ArrayList<BlockDisplay> = ArrayList()
    // Koin lazy delegate; it is resolved at its first use below, which happens only when items is
    // non-null.
    val context: Context by inject(Context::class.java)
    if (items != null) {
        items.forEachIndexed { index, item ->
            item.sectionName = nameSection
            item.itemType = "carousel-collection"
            item.itemOrder = index
        }

        val headerBlock = if (positionBlock == 0) {
            buildSectionHeaderDisplay(header, background, nameSection)
        } else {
            null
        }

        headerBlock?.apply { displays.add(this) }

        // The media height dimension is passed as the measuring width, so body text is measured as
        // if it wrapped at that many pixels.
        val height = measureMaxItemHeight(items, itemBodyRows, context.resources.getDimension(DimenIds.carouselCollectionMediaHeightDefault).toInt())
        val itemLivestream = BlockDisplay()
        itemLivestream.typeDisplay = 4
        itemLivestream.background = background
        itemLivestream.imageAspectRatio = imageAspectRatio
        itemLivestream.itemBodyRows = itemBodyRows
        itemLivestream.items = items
        itemLivestream.maxHeightItems = height
        itemLivestream.isNeedShowStickyHeader = header?.isSticky
        // With no header, the single carousel row marks the section start. It needs no index check
        // because that row holds every item.
        itemLivestream.isStartNewSection = headerBlock == null && positionBlock == 0

        displays.add(itemLivestream)
    }

    return displays
}

fun buildCarouselDisplays(
    positionBlock: Int,
    header: HeaderSection?,
    background: Boolean?,
    items: MutableList<Item>?,
    imageAspectRatio: Float?,
    itemBodyRows: Int?,
    nameSection: String?,
    showProductLink: Boolean?
): List<BlockDisplay> {
    // Same as buildCarouselCollectionDisplays, but with typeDisplay 5 and the carousel media
    // height. It also takes showProductLink, which lets a section with no header still get a
    // typeDisplay 7 placeholder header.
    val displays: ArrayList<BlockDisplay> = ArrayList()
    val context: Context by inject(Context::class.java)
    if (items != null) {
        items.forEachIndexed { index, item ->
            item.sectionName = nameSection
            item.itemType = "carousel"
            item.itemOrder = index
        }

        val headerBlock = if (positionBlock == 0) {
            // With showProductLink true and no header, headerBlock is that placeholder, so the
            // carousel row is not marked as the section start.
            buildSectionHeaderDisplay(header, background, nameSection, showProductLink)
        } else {
            null
        }

        headerBlock?.apply { displays.add(this) }

        val height = measureMaxItemHeight(items, itemBodyRows, context.resources.getDimension(DimenIds.carouselMediaHeightDefault).toInt())
        val itemLivestream = BlockDisplay()
        itemLivestream.typeDisplay = 5
        itemLivestream.background = background
        itemLivestream.imageAspectRatio = imageAspectRatio
        itemLivestream.itemBodyRows = itemBodyRows
        itemLivestream.items = items
        itemLivestream.maxHeightItems = height
        itemLivestream.isNeedShowStickyHeader = header?.isSticky
        itemLivestream.isStartNewSection = headerBlock == null && positionBlock == 0

        displays.add(itemLivestream)
    }

    return displays
}

fun buildCarouselMovieDisplays(
    positionBlock: Int,
    header: HeaderSection?,
    background: Boolean?,
    items: MutableList<Item>?,
    imageAspectRatio: Float?,
    itemBodyRows: Int?,
    nameSection: String?
): List<BlockDisplay> {
    // Same as buildCarouselCollectionDisplays, including its media height dimension, but the row
    // is typeDisplay 14 and items are tagged "carousel-movie-collection".
    val displays: ArrayList<BlockDisplay> = ArrayList()
    val context: Context by inject(Context::class.java)

    if (items != null) {
        items.forEachIndexed { index, item ->
            item.sectionName = nameSection
            item.itemType = "carousel-movie-collection"
            item.itemOrder = index
        }

        val headerBlock = if (positionBlock == 0) {
            buildSectionHeaderDisplay(header, background, nameSection)
        } else {
            null
        }

        headerBlock?.apply { displays.add(this) }

        val height = measureMaxItemHeight(items, itemBodyRows, context.resources.getDimension(DimenIds.carouselCollectionMediaHeightDefault).toInt())
        val itemLivestream = BlockDisplay()
        itemLivestream.typeDisplay = 14
        itemLivestream.background = background
        itemLivestream.imageAspectRatio = imageAspectRatio
        itemLivestream.itemBodyRows = itemBodyRows
        itemLivestream.items = items
        itemLivestream.maxHeightItems = height
        itemLivestream.isNeedShowStickyHeader = header?.isSticky
        itemLivestream.isStartNewSection = headerBlock == null && positionBlock == 0

        displays.add(itemLivestream)
    }

    return displays
}

fun buildMenuDisplays(
    positionBlock: Int,
    header: HeaderSection?,
    background: Boolean?,
    items: MutableList<Item>?,
    imageAspectRatio: Float?,
    itemBodyRows: Int?,
    nameSection: String?

): List<BlockDisplay> {
    // Packs all items two per typeDisplay 6 row after the optional header, pairing them as in
    // buildCardCollectionDisplays. Menus have no collapsing and no per-row rule for top spacing.
    val displays: ArrayList<BlockDisplay> = ArrayList()
    if (items != null) {
        items.forEachIndexed { index, item ->
            item.sectionName = nameSection
            item.itemType = "menu"
            item.itemOrder = index
        }
        val headerBlock = if (positionBlock == 0) {
            buildSectionHeaderDisplay(header, background, nameSection)
        } else {
            null
        }
        headerBlock?.apply { displays.add(this) }
        for ((index: Int, item: Item) in items.withIndex()) {
            if (index % 2 == 0) {
                val blockDisplay = BlockDisplay()
                blockDisplay.typeDisplay = 6
                blockDisplay.background = background
                blockDisplay.imageAspectRatio = imageAspectRatio
                blockDisplay.itemBodyRows = itemBodyRows
                blockDisplay.items = arrayListOf(item)
                blockDisplay.isNeedShowStickyHeader = header?.isSticky
                blockDisplay.isStartNewSection = headerBlock == null && positionBlock == 0 && index == 0
                displays.add(blockDisplay)
            } else {
                val blockDisplay = displays[displays.size - 1]
                blockDisplay.items?.apply {
                    if (isNotEmpty()) {
                        blockDisplay.items = arrayListOf(blockDisplay.items!![0], item)
                    }
                }
            }
        }
    }
    // Marks displays[1] for top spacing and the last entry for bottom spacing. With a header,
    // displays[1] is the first row. Example: a header plus 3 rows marks rows 1 and 3; 4 items with
    // no header make 2 rows, and row 2 gets both flags; a single row gets neither.
    if (displays.size > 1) {
        displays[1].isShowTopView = true
        displays[displays.size - 1].isShowBottomView = true
    }
    return displays
}

fun buildMessageDisplays(
    positionBlock: Int,
    header: HeaderSection?,
    background: Boolean?,
    message: String?
): List<BlockDisplay> {
    // Always returns the text row, even when message is null; the header here is built without a
    // section name.
    val displays: ArrayList<BlockDisplay> = ArrayList()

    val headerBlock = if (positionBlock == 0) {
        buildSectionHeaderDisplay(header, background)
    } else {
        null
    }

    headerBlock?.apply { displays.add(this) }

    val blockDisplay = BlockDisplay()
    blockDisplay.typeDisplay = 10
    blockDisplay.background = background
    blockDisplay.message = message
    // Top spacing is dropped only when a header sits directly above this row.
    blockDisplay.isShowTopView = positionBlock != 0 || headerBlock == null
    blockDisplay.isStartNewSection = headerBlock == null && positionBlock == 0

    displays.add(blockDisplay)

    return displays
}

fun buildProductDisplays(products: List<Product>?, ratio: Float = 1f, showFirstTopView: Boolean = true): List<ProductsDisplay> {
    // Even indexes start a row in productsFirst and odd indexes fill productsSecond of the last
    // row, so an odd count leaves the final row with only productsFirst. Null or empty input gives
    // an empty list.
    val productDisplays: ArrayList<ProductsDisplay> = ArrayList<ProductsDisplay>()
    products?.forEachIndexed { index, product ->
        if (index % 2 == 0) {
            val productsDisplay = ProductsDisplay()
            // Only the first row's top view can be turned off; the other rows keep what a new
            // ProductsDisplay starts with.
            if (index == 0 && showFirstTopView.not()) productsDisplay.isShowTopView = false
            productsDisplay.ratio = ratio
            productsDisplay.productsFirst = product
            productDisplays.add(productsDisplay)
        } else {
            val productsDisplay = productDisplays[productDisplays.size - 1]
            productsDisplay.productsSecond = product
        }
    }

    return productDisplays
}

fun buildShareTargets(context: Context?, shareText: String?): ArrayList<ItemShare> {
    val listShare = arrayListOf<ItemShare>()
    // Null or empty text returns an empty list without querying the package manager.
    if (shareText.isNullOrEmpty()) return listShare
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.setType("text/plain")
    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)

    // Finds activities that accept ACTION_SEND with text/plain; a null context or package manager
    // leaves resInfo null and the list empty.
    val resInfo: List<ResolveInfo>? = context?.packageManager?.queryIntentActivities(shareIntent, 0)
    resInfo?.forEach Loop@{ info ->
        info.activityInfo.packageName.lowercase(Locale.getDefault()).contains(context?.packageName ?: "").apply {
            if (this.not()) {
                // Also skips activities whose class name contains SendTextToClipboardActivity;
                // both sides are lower-cased, so case does not matter.
                info.activityInfo.name.lowercase(Locale.getDefault()).contains("SendTextToClipboardActivity".lowercase(Locale.getDefault())).apply {
                    if (this.not()) {
                        if (context?.packageManager != null) {
                            val icon: Drawable = context.packageManager.getApplicationIcon(info.activityInfo.packageName)
                            val packageName = context.packageManager.getApplicationLabel(context.packageManager.getApplicationInfo(info.activityInfo.packageName, PackageManager.GET_META_DATA)).toString()
                            // The name shown is the activity's own label, or the application label
                            // when that one is empty; the icon is always the application icon.
                            val itemShare = ItemShare(info, info.activityInfo.packageName, if (info.loadLabel(context.packageManager).isNullOrEmpty()) packageName else info.loadLabel(context.packageManager).toString(), icon)
                            listShare.add(itemShare)
                        }
                    }
                }
            }
        }
    }

    return listShare
}

fun createCollapsedDisplay(
    itemList: MutableList<Item>,
    collapsed: Collapsed?,
    typeItemDisplay: Int?,
    background: Boolean?,
    imageAspectRatio: Float?,
    itemBodyRows: Int?
): BlockDisplay {
    // Holds the items not yet shown, the Collapsed settings, and typeItemDisplay, the row type
    // they expand into; splitBlockDisplay reads these fields back. The sticky header is always off
    // for this row.
    val collapsedDisplay = BlockDisplay().apply {
        typeDisplay = 9
        this.collapsed = collapsed
        this.items = itemList
        this.typeItemDisplay = typeItemDisplay
        this.background = background
        this.imageAspectRatio = imageAspectRatio
        this.itemBodyRows = itemBodyRows
        this.isNeedShowStickyHeader = false
    }

    return collapsedDisplay
}

fun buildSectionHeaderDisplay(header: HeaderSection?, background: Boolean?, nameSection: String? = null, showProductLink: Boolean? = false): BlockDisplay? {
    // Carousels with no header in later sections still get a typeDisplay 7 header with empty
    // title, label and ref. Its background, sticky flag and isStartNewSection are left unset.
    if (header == null && showProductLink == true) {
        val headerBlockDisplay = BlockDisplay()
        headerBlockDisplay.typeDisplay = 7
        headerBlockDisplay.linkHeaderProduct = LinkHeaderProduct("", "", "")
        return headerBlockDisplay
    }
    // A header without a title counts as no header, so the caller's first row becomes the section
    // start.
    if (header == null || header.title.isNullOrEmpty()) return null
    val headerBlockDisplay = BlockDisplay()
    // Sticky headers use typeDisplay 8 and all others 7; isSticky null counts as not sticky.
    headerBlockDisplay.typeDisplay = if (header.isSticky == true) 8 else 7
    // The background colour id is set only when background is exactly true, and is 0 otherwise.
    headerBlockDisplay.linkHeaderProduct = LinkHeaderProduct(
        title = header.title,
        label = header.link?.label,
        ref = header.link?.ref,
        backGround = if (background == true) BindingColorIds.sectionHeaderBackground else 0,
        sectionName = nameSection
    )
    headerBlockDisplay.background = background
    headerBlockDisplay.isNeedShowStickyHeader = header.isSticky
    headerBlockDisplay.isStartNewSection = true
    return headerBlockDisplay
}

fun buildResizedImageUrl(baseUrl: String, context: Context): String {
    // Takes 40% of the screen width and rounds it down to the nearest bucket, which is appended as
    // the w query parameter. Example: a 1080 px screen gives 432, which is under 480 but not under
    // 360, so w=360. A 2400 px screen gives 960 and w=720. Widths of 1080 or more stay 1080, and
    // widths under 360 give 320.
    val screenWidth: Int = context.resources.displayMetrics.widthPixels

    val width = (screenWidth * 0.4f).toInt()
    var sizeDisplay = 1080

    if (width < 1080) {
        sizeDisplay = 720
        if (width < 720) {
            sizeDisplay = 480
            if (width < 480) {
                sizeDisplay = 360
                if (width < 360) {
                    sizeDisplay = 320
                }
            }
        }
    }

    // appendQueryParameter adds to any query already in baseUrl; an existing w is not replaced but
    // repeated.
    return Uri.parse(baseUrl)
        .buildUpon()
        .appendQueryParameter("w", sizeDisplay.toString())
        .build()
        .toString()
}

fun truncateString(inputString: String?, maxLength: Int): String? {
    // Keeps the first maxLength chars and returns null for null input. Example: "abcdef" with 3
    // gives "abc". maxLength must not be negative, or substring throws.
    return inputString?.let {
        if (it.length > maxLength) {
            it.substring(0, maxLength)
        } else {
            it
        }
    }
}

fun measureMaxItemHeight(items: MutableList<Item>?, maxLines: Int?, width: Int): Int? {
    // Builds a throwaway TextView for each item with a body, styled with the item-body text
    // settings. Each is measured at exactly width pixels with unbounded height, and the tallest
    // measuredHeight is kept. Null items give null, an empty list gives 0, and items without a
    // body count as 0.
    val context: Context by inject(Context::class.java)
    return items?.let {
        var heightMax = 0
        var currentTextViewHeight: Int
        items.forEach {
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            currentTextViewHeight = if (it.body != null) {
                TextView(context).apply {
                    // A null maxLines leaves the line limit unset, so the whole body is measured.
                    maxLines?.apply {
                        setMaxLines(this)
                    }

                    // Tablets get a fixed 18, which the textSize setter reads as sp; phones take
                    // the dimension in raw pixels.
                    if (context.isTablet()) {
                        textSize = 18f // 100%
                    } else {
                        val size = context.resources.getDimension(DimenIds.mediaItemBodyText)
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
                    }
                    setIncludeFontPadding(false)
                    setPadding(0, context.resources.getDimension(DimenIds.mediaItemPadding).toInt(), 0, 0)
                    letterSpacing = 0.05f
                    setLineSpacing(context.resources.getDimension(DimenIds.lineSpace), 1f)
                    setTypeface(ResourcesCompat.getFont(context, FontRes.origin), Typeface.NORMAL)
                }.apply {
                    this.text = it.body
                    // Text must be set before measure; the measured height includes the top
                    // padding set above.
                    this.measure(widthMeasureSpec, heightMeasureSpec)
                }.measuredHeight
            } else {
                0
            }

            heightMax = if (heightMax < currentTextViewHeight) {
                currentTextViewHeight
            } else {
                heightMax
            }
        }
        heightMax
    }
}

/** calculate countdown time */
fun formatCountdown(today: Int, dateToShow: Int): String {
    // The difference is divided by 1000 before being formatted as seconds. Once today passes
    // dateToShow the result is elapsed time with a minus sign; otherwise it is 00:00. Example:
    // today 125000 and dateToShow 0 give 125 s, "-02:05".
    var dateFormat = StringBuffer("")
    if (today > dateToShow) {
        dateFormat.append("-")
        dateFormat.append(formatDuration((today - dateToShow) / 1000))
    } else {
        dateFormat.append("00:00")
    }
    // A difference under 1000 rounds down to 0 s and would read "-00:00", so plain 00:00 is shown
    // instead.
    if (dateFormat.toString() == "-00:00") {
        dateFormat = StringBuffer("").append("00:00")
    }
    return dateFormat.toString()
}

/** format duration as [h:]mm:ss */
fun formatDuration(seconds: Int): String {
    val hour: Int
    val minute: Int
    val second: Int
    val durationBuffer = StringBuffer("")

    // From 3600 up the format is h:mm:ss with the hour unpadded; below that it is mm:ss, reaching
    // at most "59:59" at 3599. Example: 125 gives "02:05" and 3725 gives "1:02:05".
    if (seconds >= 3600) {
        hour = seconds / 3600
        durationBuffer.append(hour.toString())
        durationBuffer.append(":")
        minute = (seconds - (hour * 3600)) / 60
        second = (seconds - (hour * 3600)) % 60
        durationBuffer.append(String.format("%02d", minute))
        durationBuffer.append(":")
        durationBuffer.append(String.format("%02d", second))
    } else {
        minute = seconds / 60
        second = seconds % 60
        durationBuffer.append(String.format("%02d", minute))
        durationBuffer.append(":")
        durationBuffer.append(String.format("%02d", second))
    }
    return durationBuffer.toString()
}

fun formatPrice(price: Int?): String {
    // Null gives an empty string. The US number format groups thousands with commas whatever the
    // device locale, so 1234567 becomes "1,234,567".
    if (price == null) return ""
    val usLocale = Locale("en", "US")
    return NumberFormat.getNumberInstance(usLocale).format(price)
}

fun refreshAppWidgets(context: Context, classWidget: Class<*>) {
    // Sends an explicit update broadcast to classWidget carrying the id of every widget currently
    // placed for that provider; with none placed, the id array is empty.
    val manager = AppWidgetManager.getInstance(context)
    val widget = ComponentName(context, classWidget)
    val intent = Intent(context, classWidget)
    // The action and extra key strings are the values of AppWidgetManager.ACTION_APPWIDGET_UPDATE
    // and EXTRA_APPWIDGET_IDS.
    intent.action = "android.appwidget.action.APPWIDGET_UPDATE"
    intent.putExtra(
        "appWidgetIds",
        manager.getAppWidgetIds(widget)
    )
    context.sendBroadcast(intent)
}

fun copyToClipboard(context: Context, url: String, idStringToast: Int) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The url is both the clip label and its text; the toast shows the string resource
    // idStringToast.
    val clip = ClipData.newPlainText(url, url)
    clipboard.setPrimaryClip(clip)
    Toast.makeText(context, context.getString(idStringToast), Toast.LENGTH_SHORT).show()
}

fun getCurrentFragment(fragmentManager: FragmentManager): Fragment? {
    // Looks up the top back stack entry's name as a fragment tag, so it finds only fragments added
    // with a tag equal to their transaction name. An empty back stack or no matching tag gives
    // null.
    val entryCount = fragmentManager.backStackEntryCount

    if (entryCount == 0) {
        return null
    }

    val currentFragmentTag = fragmentManager.getBackStackEntryAt(entryCount - 1).name
    return fragmentManager.findFragmentByTag(currentFragmentTag)
}

fun getPreviousFragment(fragmentManager: FragmentManager): Fragment? {
    // The same lookup, one entry below the top.
    val entryCount = fragmentManager.backStackEntryCount

    if (entryCount < 2) {
        return null // No previous fragment
    }

    val currentFragmentTag = fragmentManager.getBackStackEntryAt(entryCount - 2).name
    return fragmentManager.findFragmentByTag(currentFragmentTag)
}

fun View.hideKeyboardForView() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses this view's window token, so the view must be attached for the keyboard to close; focus
    // is cleared either way.
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    this.clearFocus()
}

fun AppCompatActivity.hideKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // With nothing focused a new unattached View is used; its window token is null, so the hide
    // request has no window to act on.
    val view = this.currentFocus ?: View(this)
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    view.clearFocus()
}

fun Activity?.getScreenHeight(): Int {
    val displayMetrics = DisplayMetrics()
    // A null activity skips getMetrics, so 0 from a fresh DisplayMetrics is returned.
    this?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
    return displayMetrics.heightPixels
}

fun Activity?.getScreenWidth(): Int {
    val displayMetrics = DisplayMetrics()
    // A null activity gives 0, as in getScreenHeight.
    this?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
    return displayMetrics.widthPixels
}

fun RecyclerView.setupVerticalList() {
    // Passing false for isNestedScroll leaves nested scrolling as the RecyclerView already has it.
    setupVerticalListOptions(false, false)
}

fun AppCompatActivity.showKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // With no view focused, a new unattached View is passed to showSoftInput.
    inputMethodManager.showSoftInput(this.currentFocus ?: View(this), 0)
}

/** Split block display list gridview to display list listview*/
fun splitBlockDisplay(blockDisplay: BlockDisplay): List<BlockDisplay> {
    // Expands a typeDisplay 9 collapsed row by one chunk: the next chunkSize items become rows of
    // typeItemDisplay, and any remainder goes into a new collapsed row with the same settings. The
    // result is empty when chunkSize is null or not positive, there are no items, or the label is
    // empty.
    val blockRefinesRespone = ArrayList<BlockDisplay>()
    val sizeItem = blockDisplay.items?.size ?: 0
    val count = blockDisplay.collapsed?.chunkSize ?: 0

    if (count > 0 && sizeItem > 0) {
        // Append refine
        val label = blockDisplay.collapsed?.label
        if (label?.isNotEmpty() == true) {
            val itemSrc: ArrayList<Item> = arrayListOf()
            val itemCollorapsed: java.util.ArrayList<Item> = arrayListOf()
            // Example: 7 items with chunkSize 3 and type 2 give rows [a,b] and [c] plus a
            // collapsed row of 4; with 3 or fewer items all show and no collapsed row follows.
            if (count < sizeItem) {
                itemSrc.addAll(blockDisplay.items!!.subList(0, count))
                itemCollorapsed.addAll(blockDisplay.items!!.subList(count, blockDisplay.items!!.size))
            } else {
                itemSrc.addAll(blockDisplay.items!!)
            }
            // Types 3 and 1 give one row per item and type 2 pairs items; any other value adds no
            // rows, though the remainder is still collapsed again below.
            when (blockDisplay.typeItemDisplay) {
                3 -> {
                    for (item in itemSrc) {
                        val itemDisplay = BlockDisplay()
                        itemDisplay.typeDisplay = 3
                        itemDisplay.background = blockDisplay.background
                        itemDisplay.imageAspectRatio = blockDisplay.imageAspectRatio
                        itemDisplay.itemBodyRows = blockDisplay.itemBodyRows
                        itemDisplay.item = item
                        // Rows built here always set isNeedShowStickyHeader to true, whereas the
                        // home builders copy header.isSticky.
                        itemDisplay.isNeedShowStickyHeader = true
                        blockRefinesRespone.add(itemDisplay)
                    }
                }
                2 -> {
                    for ((index: Int, item: Item) in itemSrc.withIndex()) {
                        if (index % 2 == 0) {
                            val gridDisplay = BlockDisplay()
                            gridDisplay.typeDisplay = 2
                            gridDisplay.background = blockDisplay.background
                            gridDisplay.imageAspectRatio = blockDisplay.imageAspectRatio
                            gridDisplay.itemBodyRows = blockDisplay.itemBodyRows
                            gridDisplay.items = arrayListOf(item)
                            gridDisplay.isNeedShowStickyHeader = true
                            blockRefinesRespone.add(gridDisplay)
                        } else {
                            val gridDisplay = blockRefinesRespone[blockRefinesRespone.size - 1]
                            gridDisplay.items?.apply {
                                if (isNotEmpty()) {
                                    gridDisplay.items = arrayListOf(gridDisplay.items!![0], item)
                                }
                            }
                        }
                    }
                }
                1 -> {
                    for (item in itemSrc) {
                        val itemDisplay = BlockDisplay()
                        itemDisplay.typeDisplay = 1
                        itemDisplay.background = blockDisplay.background
                        itemDisplay.imageAspectRatio = blockDisplay.imageAspectRatio
                        itemDisplay.itemBodyRows = blockDisplay.itemBodyRows
                        itemDisplay.item = item
                        itemDisplay.isNeedShowStickyHeader = true
                        blockRefinesRespone.add(itemDisplay)
                    }
                }
            }

            if (itemCollorapsed.size > 0) {
                val displayCollapsed = createCollapsedDisplay(itemCollorapsed, blockDisplay.collapsed, blockDisplay.typeItemDisplay, blockDisplay.background, blockDisplay.imageAspectRatio, blockDisplay.itemBodyRows)
                blockRefinesRespone.add(displayCollapsed)
            }
        }
    }

    return blockRefinesRespone
}

fun buildArticleDisplays(articles: List<Article>?): List<ArticleDisplay> {
    // Pairs articles as buildProductDisplays pairs products: even indexes fill articleFirst of a
    // new ArticleDisplay and odd indexes fill articleSeccond of the last one.
    val articleDisplays: ArrayList<ArticleDisplay> = ArrayList()
    articles?.forEachIndexed { index, articleCategoryResponse ->
        if (index % 2 == 0) {
            val articleDisplay = ArticleDisplay()
            articleDisplay.articleFirst = articleCategoryResponse
            articleDisplays.add(articleDisplay)
        } else {
            val articleDisplay = articleDisplays[articleDisplays.size - 1]
            articleDisplay.articleSeccond = articleCategoryResponse
        }
    }

    return articleDisplays
}

fun String.toProductUrl() = parseProductUrl(this)

fun parseProductUrl(url: String): ProductUrl {
    // Splits a url into a base ending in "/" and at most one query parameter. Example:
    // "shop/item?id=5" gives base "shop/item/" and {id=5}, "shop/item" gives "shop/item/", and ""
    // gives "" with no parameters.
    var baseUrl = ""
    val parameterUrl = hashMapOf<String, String>()

    if (url.contains("?")) {
        // Only the text between the first and second "?" is read as the query; anything after a
        // second "?" is dropped.
        val urlParams = url.split("?")
        if (urlParams.size > 1) {
            baseUrl = if (urlParams[0].endsWith("/")) urlParams[0] else "${urlParams[0]}/"
            val params = urlParams[1]
            if (params.contains("=")) {
                // The query is split at its first "=" only, so "a=1&b=2" gives key a with value
                // "1&b=2"; a query without "=" gives no parameters.
                val paramSplit = params.split("=", limit = 2)
                if (paramSplit.size == 2) {
                    parameterUrl[paramSplit[0]] = paramSplit[1]
                }
            }
        } else if (urlParams[0].endsWith("/")) {
            baseUrl = urlParams[0]
        } else if (urlParams[0].isNotEmpty()) {
            baseUrl = "${urlParams[0]}/"
        }
    } else {
        baseUrl = if (url.endsWith("/")) {
            url
        } else if (url.isNotEmpty()) {
            "$url/"
        } else {
            ""
        }
    }

    return ProductUrl(baseUrl = baseUrl, endUrl = parameterUrl)
}

fun getApiBaseUrl(): String {
    // Reads the API url from PrefHelper through Koin and makes it end in "/", so a relative path
    // resolved against it is added under it instead of replacing its last segment.
    val prefHelper: PrefHelper by inject(PrefHelper::class.java)
    val url = prefHelper.getApiUrl()
    val baseUrl = if (url.endsWith("/")) url else "$url/"
    return baseUrl
}

fun AppCompatActivity.setStatusBarColor(statusBarColor: Int) {
    // Resolves the colour resource and enables edge-to-edge with a light status bar style, which
    // uses dark icons; the same colour is passed for both scrims, so the bar looks the same either
    // way.
    val color = ContextCompat.getColor(this, statusBarColor)
    enableEdgeToEdge(statusBarStyle = SystemBarStyle.light(color, color))
}

// region setup RecyclerView

fun RecyclerView.setupHorizontalList() {
    setupHorizontalListOptions(false)
}

fun RecyclerView.setupHorizontalListOptions(addDivider: Boolean) {
    // Sets a horizontal, non-reversed LinearLayoutManager, declares a fixed size and turns nested
    // scrolling off. Each call with addDivider true adds one more divider decoration.
    layoutManager = LinearLayoutManager(
        context,
        LinearLayoutManager.HORIZONTAL,
        false
    ).apply {
        isSmoothScrollbarEnabled = true
    }
    // Tells RecyclerView that adapter changes do not change its own size, so item changes do not
    // trigger a relayout of the list itself.
    setHasFixedSize(true)
    isNestedScrollingEnabled = false

    if (addDivider) {
        addItemDecoration(DividerItemDecoration(context, ColorRes.dividerColor))
    }
}

fun RecyclerView.setupVerticalListNoNestedScroll() {
    // Uses the default isNestedScroll of true, which turns nested scrolling off.
    setupVerticalListOptions(addDivider = false)
}

fun RecyclerView.setupVerticalListOptions(addDivider: Boolean, isNestedScroll: Boolean = true) {
    layoutManager = LinearLayoutManager(
        context,
        LinearLayoutManager.VERTICAL,
        false
    ).apply {
        isSmoothScrollbarEnabled = true
    }
    setHasFixedSize(true)
    // true turns nested scrolling off and false leaves it unchanged.
    if (isNestedScroll) {
        isNestedScrollingEnabled = false
    }

    if (addDivider) {
        addItemDecoration(DividerItemDecoration(context, ColorRes.dividerColor))
    }
}

fun RecyclerView.setupGridLayout(isSpaced: Boolean, columnCount: Int) {
    // Builds a grid of columnCount spans; GridLayoutManager needs a columnCount of at least 1.
    // isSpaced adds the divider decoration.
    val layoutManager = GridLayoutManager(context, columnCount).apply {
        isSmoothScrollbarEnabled = true
        isAutoMeasureEnabled = true
    }
    setHasFixedSize(true)
    isNestedScrollingEnabled = false
    this.layoutManager = layoutManager

    if (isSpaced) {
        addItemDecoration(DividerItemDecoration(context, ColorRes.dividerColor))
    }
}
//endregion

/**
 * The functions above as members, for the callers that call them on DisplayUtils; an extension's
 * receiver is the first parameter here.
 */
object DisplayUtils {
    fun isImageUrl(urlString: String) = app.display.isImageUrl(urlString)
    fun loadImageInto(imageView: ImageView) = imageView.loadImageInto()
    fun isTablet(context: Context) = context.isTablet()
    /**
     * Always passes false for defaultBackground, so carousels built through here never get the
     * placeholder header.
     */
    fun buildHomeDisplays(response: ContentHome, showHeaderImage: Boolean) =
        app.display.buildHomeDisplays(response, showHeaderImage)
    fun buildCarouselCollectionDisplays(
        positionBlock: Int, header: HeaderSection?, background: Boolean?, items: MutableList<Item>?,
        imageAspectRatio: Float?, itemBodyRows: Int?, nameSection: String?
    ) = app.display.buildCarouselCollectionDisplays(
        positionBlock, header, background, items, imageAspectRatio, itemBodyRows, nameSection
    )
    fun buildProductDisplays(products: List<Product>?, ratio: Float = 1f, showFirstTopView: Boolean = true) =
        app.display.buildProductDisplays(products, ratio, showFirstTopView)
    fun truncateString(inputString: String?, maxLength: Int) = app.display.truncateString(inputString, maxLength)
    fun formatPrice(price: Int?) = app.display.formatPrice(price)
    fun refreshAppWidgets(context: Context, classWidget: Class<*>) = app.display.refreshAppWidgets(context, classWidget)
    fun getCurrentFragment(fragmentManager: FragmentManager) = app.display.getCurrentFragment(fragmentManager)
    fun hideKeyboardForView(view: View) = view.hideKeyboardForView()
    fun hideKeyboard(activity: AppCompatActivity) = activity.hideKeyboard()
    /**
     * A null activity gives 0.
     */
    fun getScreenHeight(activity: Activity?) = activity.getScreenHeight()
    fun getScreenWidth(activity: Activity?) = activity.getScreenWidth()
    fun showKeyboard(activity: AppCompatActivity) = activity.showKeyboard()
    fun splitBlockDisplay(blockDisplay: BlockDisplay) = app.display.splitBlockDisplay(blockDisplay)
    fun parseProductUrl(url: String) = app.display.parseProductUrl(url)
    fun getApiBaseUrl() = app.display.getApiBaseUrl()
    fun setupHorizontalList(recyclerView: RecyclerView) = recyclerView.setupHorizontalList()

    /**
     * The address a movie plays from: an absolute url as it is, a path relative to the API
     * server's base url.
     */
    fun resolveMovieUrl(url: String, context: Context): String =
        if (Uri.parse(url).scheme != null) url else URL(URL(getApiBaseUrl()), url).toString()

    /** The store's home blocks: its header image when isBlockStoreHeader, product links when isBlockRecommend. */
    fun toBlockDisplays(contentHome: ContentHome, isBlockRecommend: Boolean, isBlockStoreHeader: Boolean) =
        app.display.buildHomeDisplays(contentHome, isBlockStoreHeader, isBlockRecommend)

    /** The rows of a store tab as the server pairs them. */
    fun toProductsDisplayList(products: List<ProductsDisplay>): List<ProductsDisplay> = products.toList()
}
