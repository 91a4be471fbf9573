// Stand-in for the shop API's catalogue: articles, audio, movies, titles, products, categories and
// screens, read from the data files in stubs/data/standin/ and rendered in the JSON shapes of the
// app's models. The URLs that point back at the stand-in server are made here from the ids.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Catalog {
    static final String ORIGIN = "http://127.0.0.1:" + StandInServer.PORT;
    static final String API = ORIGIN + "/api/";

    final Map<Integer, JsonObject> articles = new LinkedHashMap<>();
    final Map<Integer, JsonObject> titles = new LinkedHashMap<>();
    /** Product pages by page id; a page's id is the id of its first variant. */
    final Map<Integer, JsonObject> pages = new LinkedHashMap<>();
    /** Every variant (a Product) by product id. */
    final Map<Integer, JsonObject> variants = new LinkedHashMap<>();
    final Map<Integer, JsonObject> pageOfVariant = new LinkedHashMap<>();
    /** Top categories and their groups by id; a group knows its parent. */
    final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    final Map<Integer, Integer> parentCategory = new LinkedHashMap<>();
    final JsonObject lists = load("lists.json").getAsJsonObject();
    final JsonObject storeTabs = load("store_tabs.json").getAsJsonObject();
    final JsonObject shortMovies = load("short_movies.json").getAsJsonObject();
    final JsonObject popups = load("popups.json").getAsJsonObject();
    final JsonObject sections = load("sections.json").getAsJsonObject();
    final JsonObject webPages = load("web_pages.json").getAsJsonObject();

    Catalog() {
        for (JsonElement e : load("articles.json").getAsJsonArray()) {
            articles.put(id(e.getAsJsonObject()), e.getAsJsonObject());
        }
        for (JsonElement e : load("titles.json").getAsJsonArray()) {
            titles.put(id(e.getAsJsonObject()), e.getAsJsonObject());
        }
        for (JsonElement e : load("products.json").getAsJsonArray()) {
            JsonObject page = e.getAsJsonObject();
            pages.put(id(page), page);
            for (JsonElement v : page.getAsJsonArray("variants")) {
                variants.put(id(v.getAsJsonObject()), v.getAsJsonObject());
                pageOfVariant.put(id(v.getAsJsonObject()), page);
            }
        }
        for (JsonElement e : load("categories.json").getAsJsonArray()) {
            JsonObject category = e.getAsJsonObject();
            categories.put(id(category), category);
            for (JsonElement g : category.getAsJsonArray("groups")) {
                categories.put(id(g.getAsJsonObject()), g.getAsJsonObject());
                parentCategory.put(id(g.getAsJsonObject()), id(category));
            }
        }
    }

    /** A data file from /standin/ on the class path, or null when there is none. */
    static JsonElement load(String name) {
        InputStream in = StandInServer.class.getResourceAsStream("/standin/" + name);
        if (in == null) return null;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + name, e);
        }
    }

    // ---- articles, audio, movies and titles

    /** The resource type a bookmark of this id has, or null when the id names nothing bookmarkable. */
    String resourceType(int id) {
        if (variants.containsKey(id)) return "product";
        JsonObject a = articles.get(id);
        if (a == null) return null;
        String type = str(a, "type");
        return type.equals("audio") || type.equals("movie") ? type : "article";
    }

    /** Articles of every kind, newest first. */
    List<JsonObject> articlesNewestFirst() {
        List<JsonObject> list = new ArrayList<>(articles.values());
        list.sort(Comparator.comparing((JsonObject a) -> str(a, "published_at")).reversed());
        return list;
    }

    /** The articles a title or feature lists as related, in their order. */
    List<JsonObject> related(int id) {
        JsonObject owner = titles.containsKey(id) ? titles.get(id) : articles.get(id);
        List<JsonObject> list = new ArrayList<>();
        if (owner == null || !owner.has("related")) return list;
        for (JsonElement e : owner.getAsJsonArray("related")) {
            if (articles.containsKey(e.getAsInt())) list.add(articles.get(e.getAsInt()));
        }
        return list;
    }

    String articleRef(JsonObject a) {
        String type = str(a, "type");
        if (type.equals("audio")) return "audios/" + id(a);
        if (type.equals("movie")) return "movies/" + id(a);
        return "articles/" + id(a);
    }

    String articleHtmlUrl(JsonObject a) {
        return ORIGIN + "/web/" + articleRef(a);
    }

    JsonObject article(JsonObject a, Set<Integer> bookmarks) {
        int id = id(a);
        String type = str(a, "type");
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("id", id);
        o.addProperty("url", API + "articles/" + id);
        o.addProperty("html_url", articleHtmlUrl(a));
        o.addProperty("name", str(a, "name"));
        o.addProperty("description", str(a, "description"));
        o.addProperty("image_url", image(type + "-" + id));
        o.addProperty("is_sponsored", a.has("is_sponsored") && a.get("is_sponsored").getAsBoolean());
        o.addProperty("published_at", str(a, "published_at"));
        o.addProperty("created_at", str(a, "published_at"));
        o.addProperty("updated_at", str(a, "published_at"));
        o.addProperty("bookmark_url", API + "bookmarks/" + id);
        o.addProperty("is_bookmarked", bookmarks.contains(id));
        o.addProperty("ref", articleRef(a));
        o.addProperty("firebase_event_content_id", String.valueOf(id));
        if (a.has("title_id")) o.add("title", title(titles.get(a.get("title_id").getAsInt())));
        if (type.equals("feature")) o.addProperty("articles_url", API + "articles/?related_to=" + id);
        if (type.equals("audio")) o.addProperty("media_url", ORIGIN + "/media/audio-" + id + ".wav");
        // An audio whose data says "stream": false has no stream yet.
        if (a.has("stream") && !a.get("stream").getAsBoolean()) o.remove("media_url");
        if (a.has("article_stories_url")) o.add("article_stories_url", a.get("article_stories_url"));
        if (type.equals("movie")) {
            o.addProperty("uuid", "movie-" + id);
            o.addProperty("movie_url", ORIGIN + "/media/movie-" + id + ".wav");
            o.addProperty("thumbnail_image_url", image("movie-" + id));
            o.addProperty("thumbnail_movie_url", ORIGIN + "/media/movie-" + id + ".wav");
            if (a.has("product_id")) {
                JsonObject page = pages.get(a.get("product_id").getAsInt());
                o.addProperty("item_card_title", str(page, "name"));
                o.addProperty("item_card_image_url", image("product-" + id(page)));
                o.addProperty("item_card_ref", "product_pages/" + id(page));
                o.addProperty("item_card_price", page.get("price").getAsInt());
            }
        }
        return o;
    }

    /** A title in the shape both Title and Article read: movie and audio titles are lists of Article. */
    JsonObject title(JsonObject t) {
        int id = id(t);
        String kind = str(t, "kind");
        String lastPublished = "";
        for (JsonObject a : articles.values()) {
            if (a.has("title_id") && a.get("title_id").getAsInt() == id
                    && str(a, "published_at").compareTo(lastPublished) > 0) {
                lastPublished = str(a, "published_at");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("type", kind.equals("little_press") ? kind : kind + "_title");
        o.addProperty("id", id);
        o.addProperty("url", API + "titles/" + id);
        o.addProperty("name", str(t, "name"));
        o.addProperty("description", str(t, "description"));
        o.addProperty("image_url", image("title-" + id));
        o.addProperty("last_published_at", lastPublished);
        o.addProperty("is_concluded", t.has("is_concluded") && t.get("is_concluded").getAsBoolean());
        o.addProperty("ref", "titles/" + id);
        String items = API + "articles/?title_id=" + id;
        if (kind.equals("movie")) o.addProperty("movies_url", items);
        if (kind.equals("audio")) o.addProperty("audios_url", items);
        if (kind.equals("little_press")) o.addProperty("issues_url", items);
        if (t.has("related")) o.addProperty("related_articles_url", API + "articles/?related_to=" + id);
        return o;
    }

    /** A bookmark-list or search-all row (ItemBookmarkAll) for an article or a product id. */
    JsonObject listItem(int id, Set<Integer> bookmarks, String createdAt) {
        JsonObject o = new JsonObject();
        o.addProperty("type", resourceType(id));
        o.addProperty("id", id);
        o.addProperty("is_bookmarked", bookmarks.contains(id));
        if (variants.containsKey(id)) {
            JsonObject product = product(id, bookmarks);
            o.addProperty("name", product.get("name").getAsString());
            o.addProperty("image_url", product.get("image_url").getAsString());
            o.add("page", product.get("page"));
        } else {
            JsonObject a = articles.get(id);
            o.addProperty("name", str(a, "name"));
            o.addProperty("image_url", image(str(a, "type") + "-" + id));
            o.addProperty("is_sponsored", a.has("is_sponsored") && a.get("is_sponsored").getAsBoolean());
            o.addProperty("published_at", str(a, "published_at"));
        }
        o.addProperty("created_at", createdAt);
        return o;
    }

    // ---- products

    /** A variant as Product JSON; the page's first variant stands for the page in lists. */
    JsonObject product(int id, Set<Integer> bookmarks) {
        JsonObject v = variants.get(id);
        JsonObject page = pageOfVariant.get(id);
        int stock = v.get("stock").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", str(page, "name"));
        o.addProperty("price", (v.has("price") ? v : page).get("price").getAsInt());
        o.addProperty("regular_price", page.has("regular_price") ? page.get("regular_price").getAsInt() : o.get("price").getAsInt());
        o.addProperty("image_url", image("product-" + id));
        o.addProperty("stock", stock);
        o.addProperty("is_few", stock > 0 && stock <= 3);
        o.addProperty("is_bookmarked", bookmarks.contains(id));
        o.addProperty("is_discontinued", v.has("is_discontinued") && v.get("is_discontinued").getAsBoolean());
        o.addProperty("replenish_html_url", ORIGIN + "/web/replenish/" + id);
        o.addProperty("product_page_id", id(page));
        o.add("page", pageHead(page));
        return o;
    }

    JsonObject pageHead(JsonObject page) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "product_page");
        o.addProperty("id", id(page));
        o.addProperty("url", API + "product_pages/" + id(page));
        o.addProperty("html_url", ORIGIN + "/web/products/" + id(page));
        o.addProperty("name", str(page, "name"));
        o.addProperty("category", str(categories.get(page.get("category_id").getAsInt()), "name"));
        return o;
    }

    JsonObject productPage(JsonObject page, Set<Integer> bookmarks) {
        JsonObject o = pageHead(page);
        JsonArray list = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("variants")) {
            JsonObject variant = new JsonObject();
            variant.addProperty("color", str(e.getAsJsonObject(), "color"));
            variant.addProperty("size", str(e.getAsJsonObject(), "size"));
            variant.add("product", product(id(e.getAsJsonObject()), bookmarks));
            list.add(variant);
        }
        o.add("variants", list);
        return o;
    }

    /** The pages of a sort, filter or tag list ("sorts", "filters", "tags"), or null for an unknown id. */
    List<JsonObject> pagesOfList(String kind, int id) {
        JsonObject group = listGroup(kind, id);
        if (group == null) return null;
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : group.getAsJsonArray("products")) list.add(pages.get(e.getAsInt()));
        return list;
    }

    JsonObject listGroup(String kind, int id) {
        if (!lists.has(kind)) return null;
        for (JsonElement e : lists.getAsJsonArray(kind)) {
            if (id(e.getAsJsonObject()) == id) return e.getAsJsonObject();
        }
        return groupOrBrand(kind, id);
    }

    /**
     * The app lists a category group's products by sort_id and a brand's by filter_id: a group
     * stands as a sort list of its products, a brand tag as a filter list.
     */
    private JsonObject groupOrBrand(String kind, int id) {
        JsonObject list = new JsonObject();
        JsonArray products = new JsonArray();
        if (kind.equals("sorts") && parentCategory.containsKey(id)) {
            list.addProperty("name", str(categories.get(id), "name"));
            for (JsonObject page : pagesOfCategory(id)) products.add(id(page));
        } else if (kind.equals("filters")) {
            JsonObject tag = listGroup("tags", id);
            if (tag == null || tag.has("theme")) return null;
            list.addProperty("name", str(tag, "name"));
            products = tag.getAsJsonArray("products");
        } else {
            return null;
        }
        list.addProperty("id", id);
        list.add("products", products);
        return list;
    }

    /** The pages of a category, with those of its groups. */
    List<JsonObject> pagesOfCategory(int id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject page : pages.values()) {
            int category = page.get("category_id").getAsInt();
            if (category == id || Integer.valueOf(id).equals(parentCategory.get(category))) list.add(page);
        }
        return list;
    }

    // ---- categories and themes

    JsonObject category(JsonObject c) {
        int id = id(c);
        JsonObject o = new JsonObject();
        o.addProperty("type", "product_category");
        o.addProperty("id", id);
        o.addProperty("url", API + "categories/" + id);
        o.addProperty("name", str(c, "name"));
        o.addProperty("icon_url", image("category-icon-" + id));
        o.addProperty("image_url", image("category-" + id));
        o.addProperty("products_url", API + "product_rows/?category_id=" + id);
        return o;
    }

    /** CategoryDetail: its groups, and the brand tags that hold any of its products. */
    JsonObject categoryDetail(JsonObject c) {
        JsonObject o = category(c);
        JsonArray groups = new JsonArray();
        if (c.has("groups")) {
            for (JsonElement e : c.getAsJsonArray("groups")) {
                JsonObject group = new JsonObject();
                group.addProperty("type", "product_group");
                group.addProperty("id", id(e.getAsJsonObject()));
                group.addProperty("name", str(e.getAsJsonObject(), "name"));
                group.addProperty("icon", image("category-icon-" + id(e.getAsJsonObject())));
                group.addProperty("image_url", image("category-" + id(e.getAsJsonObject())));
                groups.add(group);
            }
        }
        List<JsonObject> inCategory = pagesOfCategory(id(c));
        JsonArray brands = new JsonArray();
        for (JsonElement e : lists.getAsJsonArray("tags")) {
            JsonObject tag = e.getAsJsonObject();
            if (tag.has("theme")) continue;
            boolean holds = false;
            for (JsonElement p : tag.getAsJsonArray("products")) holds |= inCategory.contains(pages.get(p.getAsInt()));
            if (holds) {
                JsonObject brand = new JsonObject();
                brand.addProperty("type", "product_brand");
                brand.addProperty("id", id(tag));
                brand.addProperty("name", str(tag, "name"));
                brand.addProperty("image_url", image("tag-" + id(tag)));
                brands.add(brand);
            }
        }
        o.add("groups", groups);
        o.add("brands", brands);
        return o;
    }

    /** Themes are the tags marked with a theme such as "gift"; their products are the tag's. */
    List<JsonObject> themes(String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : lists.getAsJsonArray("tags")) {
            JsonObject tag = e.getAsJsonObject();
            if (!str(tag, "theme").equals(type)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("type", "product_theme");
            o.addProperty("id", id(tag));
            o.addProperty("url", API + "tags/" + id(tag));
            o.addProperty("name", str(tag, "name"));
            o.addProperty("icon_url", image("tag-icon-" + id(tag)));
            o.addProperty("image_url", image("tag-" + id(tag)));
            o.addProperty("products_url", API + "product_rows/?tag_id=" + id(tag));
            list.add(o);
        }
        return list;
    }

    // ---- screens

    /**
     * A screen or section file with each item completed from the resource its ref names (title,
     * body, date, image, price, stock flags), and paths on this server made absolute.
     */
    JsonElement fill(JsonElement data) {
        JsonElement copy = absolute(data.deepCopy());
        fillItems(copy);
        return copy;
    }

    private void fillItems(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) fillItems(child);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("items") && o.get("items").isJsonArray()) {
                for (JsonElement item : o.getAsJsonArray("items")) fillItem(item.getAsJsonObject());
            }
            for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
                if (!entry.getKey().equals("items")) fillItems(entry.getValue());
            }
        }
    }

    private void fillItem(JsonObject item) {
        String ref = str(item, "ref");
        int slash = ref.indexOf('/');
        if (slash < 0) return;
        String kind = ref.substring(0, slash);
        int id = Integer.parseInt(ref.substring(slash + 1));
        // A short movie is the movie of that id; the app names it by its uuid.
        if (kind.equals("short_movies")) {
            kind = "movies";
            item.addProperty("ref", "short_movies/movie-" + id);
        }
        JsonObject from = new JsonObject();
        from.addProperty("id", id);
        if (kind.equals("product_pages") && pages.containsKey(id)) {
            JsonObject page = pages.get(id);
            boolean soldOut = true;
            boolean fewLeft = false;
            for (JsonElement v : page.getAsJsonArray("variants")) {
                int stock = v.getAsJsonObject().get("stock").getAsInt();
                soldOut &= stock == 0;
                fewLeft |= stock > 0 && stock <= 3;
            }
            from.addProperty("title", str(page, "name"));
            from.addProperty("image_url", image("product-" + id));
            from.addProperty("price", page.get("price").getAsInt());
            from.addProperty("category", str(categories.get(page.get("category_id").getAsInt()), "name"));
            from.addProperty("is_soldout", soldOut);
            from.addProperty("is_fewleft", fewLeft);
        } else if (List.of("articles", "audios", "movies", "article_story_groups").contains(kind) && articles.containsKey(id)) {
            JsonObject a = articles.get(id);
            from.addProperty("title", str(a, "name"));
            from.addProperty("body", str(a, "description"));
            from.addProperty("date", displayDate(str(a, "published_at")));
            from.addProperty("image_url", image(str(a, "type") + "-" + id));
            from.addProperty("is_sponsored", a.has("is_sponsored") && a.get("is_sponsored").getAsBoolean());
            if (kind.equals("movies")) from.addProperty("movie_url", ORIGIN + "/media/movie-" + id + ".wav");
        } else if (kind.equals("titles") && titles.containsKey(id)) {
            from.addProperty("title", str(titles.get(id), "name"));
            from.addProperty("body", str(titles.get(id), "description"));
            from.addProperty("image_url", image("title-" + id));
        } else if (kind.equals("product_categories") && categories.containsKey(id)) {
            from.addProperty("title", str(categories.get(id), "name"));
            from.addProperty("image_url", image("category-icon-" + id));
        } else {
            return;
        }
        from.addProperty("firebase_event_content_id", String.valueOf(id));
        for (Map.Entry<String, JsonElement> entry : from.entrySet()) {
            if (!item.has(entry.getKey())) item.add(entry.getKey(), entry.getValue());
        }
    }

    /** Every string that is a path on this server ("/images/..") gets the server's origin. */
    static JsonElement absolute(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) array.set(i, absolute(array.get(i)));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(absolute(entry.getValue()));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/")) {
            return new JsonPrimitive(ORIGIN + e.getAsString());
        }
        return e;
    }

    // ---- small helpers

    static String image(String name) {
        return ORIGIN + "/images/" + name + ".png";
    }

    static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static String displayDate(String iso) {
        return OffsetDateTime.parse(iso).format(DateTimeFormatter.ofPattern("yyyy.MM.dd", Locale.ROOT));
    }

    /** The widget's date form ("yyyy-MM-dd'T'HH:mm:ssZ"). */
    static String widgetDate(OffsetDateTime time) {
        return time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx", Locale.ROOT));
    }
}
