// Stand-in for the shop API server and its web pages, which cannot be had here. It listens on
// http://127.0.0.1:18321/: the API under /api/ (the paths of app.network.ApiService), the web pages
// under /web/ (the Remote Config web_view_url pages and the html_url of each article, audio, movie
// and product page), generated images under /images/ and silent audio under /media/. Every answer
// is computed from the data files in stubs/data/standin/ and from what it keeps per session id
// (cart, bookmarks, logged-in flag, registered device).
//
// Tests and the start command create one, call start(), let the app reach it through Remote
// Config's api_url, and call stop() at the end. requests() lists what the server received
// ("METHOD /path?query", the query as sent), lastBody(prefix) gives the body of the last request
// under a path, and setMinimumAppVersion / setMaintenanceMessage make every /api call fail as the
// real server does (400 UNSUPPORTED_MOBILE_APP_VERSION, 503 with a message).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StandInServer {
    public static final int PORT = 18321;
    static final String SESSION_HEADER = "x-hokuohkurashi-session-id";
    static final String VERSION_HEADER = "x-hokuohkurashi-mobile-app-version";
    static final String SESSION_COOKIE = "hokuohkurashi_session";

    private final Catalog catalog = new Catalog();
    private final WebPages webPages = new WebPages(catalog);
    private final Map<String, Session> sessions = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final List<String[]> bodies = new ArrayList<>();
    private int sessionCount;
    private String minimumAppVersion;
    private String maintenanceMessage;
    private HttpServer server;

    public StandInServer() {
    }

    public void start() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Every request received, as "METHOD /path?query" in arrival order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The body of the last request whose path starts with pathPrefix, or null when there is none. */
    public synchronized String lastBody(String pathPrefix) {
        for (int i = bodies.size() - 1; i >= 0; i--) {
            if (bodies.get(i)[0].startsWith(pathPrefix)) return bodies.get(i)[1];
        }
        return null;
    }

    /** When set, an /api call from an app older than v ("1.7.0" or "android/1.7.0") answers 400. */
    public synchronized void setMinimumAppVersion(String v) {
        minimumAppVersion = v;
    }

    /** When set, every /api call answers 503 with this message. */
    public synchronized void setMaintenanceMessage(String m) {
        maintenanceMessage = m;
    }

    private final Set<String> emptyScreens = new java.util.HashSet<>();

    /** When set, the screen of that name (e.g. "home") has no content: an empty object. */
    public synchronized void setEmptyScreen(String name) {
        emptyScreens.add(name);
    }

    /** What the server keeps for one session id. */
    static final class Session {
        final String id;
        /** Product id to quantity, in the order first added. */
        final Map<Integer, Integer> cart = new LinkedHashMap<>();
        /** Bookmarked id to the time it was added, oldest first. */
        final Map<Integer, String> bookmarks = new LinkedHashMap<>();
        boolean loggedIn;
        String fcmToken;
        JsonObject abtest;

        Session(String id) {
            this.id = id;
        }

        int cartCount() {
            int count = 0;
            for (int quantity : cart.values()) count += quantity;
            return count;
        }
    }

    /** One request as the handlers read it; segments are the path parts after /api/ or /web/. */
    record Req(String method, String[] segments, Map<String, String> query, String body,
               Map<String, String> headers, Session session) {
        String q(String name) {
            return query.get(name);
        }

        String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    /** One answer: status, content type, body and extra headers. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Reply message(int status, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("message", message);
            return json(status, o);
        }

        static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        String method = exchange.getRequestMethod();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(method + " " + path + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
        bodies.add(new String[] {path, body});

        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
        Map<String, String> query = parseQuery(uri.getRawQuery());
        Reply reply;
        try {
            if (path.startsWith("/api/")) {
                Session session = session(headers.get(SESSION_HEADER));
                reply = api(new Req(method, segments(path, "/api/"), query, body, headers, session));
                reply.headers.put(SESSION_HEADER, session.id);
            } else if (path.startsWith("/web/")) {
                String id = headers.get(SESSION_HEADER);
                Session session = session(id == null || id.isEmpty() ? cookie(headers.get("cookie")) : id);
                String html = webPages.page(new Req(method, segments(path, "/web/"), query, body, headers, session));
                reply = html == null ? Reply.message(404, "not found") : Reply.html(html);
                reply.headers.put("Set-Cookie", SESSION_COOKIE + "=" + session.id + "; Path=/");
            } else if (path.startsWith("/images/") && path.endsWith(".png")) {
                reply = new Reply(200, "image/png", Media.png(path));
            } else if (path.startsWith("/media/")) {
                reply = new Reply(200, "audio/wav", Media.silentWav());
            } else {
                reply = Reply.message(404, "not found");
            }
        } catch (RuntimeException e) {
            reply = Reply.message(500, String.valueOf(e));
        }

        reply.headers.forEach((name, value) -> exchange.getResponseHeaders().add(name, value));
        if (reply.type != null) exchange.getResponseHeaders().add("Content-Type", reply.type);
        boolean empty = reply.body.length == 0;
        exchange.sendResponseHeaders(reply.status, empty ? -1 : reply.body.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    /** The session of this id; a missing or empty id gets a new one. */
    private Session session(String id) {
        if (id == null || id.isEmpty()) id = "s" + (++sessionCount);
        return sessions.computeIfAbsent(id, Session::new);
    }

    private static String cookie(String header) {
        if (header == null) return null;
        for (String part : header.split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(SESSION_COOKIE)) return pair[1];
        }
        return null;
    }

    // ---- the API

    private Reply api(Req r) {
        if (maintenanceMessage != null) return Reply.message(503, maintenanceMessage);
        if (minimumAppVersion != null && older(r.header(VERSION_HEADER), minimumAppVersion)) {
            JsonObject o = new JsonObject();
            o.addProperty("error", "UNSUPPORTED_MOBILE_APP_VERSION");
            o.addProperty("message", "Please update the app to version " + version(minimumAppVersion) + " or later.");
            return Reply.json(400, o);
        }
        String[] p = r.segments();
        String first = p.length > 0 ? p[0] : "";
        String second = p.length > 1 ? p[1] : null;
        if (p.length == 3 && r.method().equals("GET") && first.equals("screens") && p[2].equals("products")) {
            return screenProducts(r, second);
        }
        if (p.length > 2) return notFound();
        switch (r.method() + " " + first + (p.length == 2 ? "/" : "")) {
            case "POST devices": return registerDevice(r);
            case "POST cart/": return "items".equals(second) ? addToCart(r) : notFound();
            case "POST bookmarks/": return addBookmark(r, number(second));
            case "DELETE bookmarks/": return removeBookmark(r, number(second));
            case "GET mobile_app_screen": return mobileAppScreen(r);
            case "GET screens/": return screen(r, second);
            case "GET popups/": return popup(second);
            case "GET articles": return cached(r, articles(r, articleList(r)));
            case "GET articles/": return article(r, number(second));
            case "GET titles": return cached(r, titleList(r));
            case "GET titles/": return title(r, number(second));
            case "GET sections/": return section(second);
            case "GET short_movies": return shortMovies(r);
            case "GET search": return search(r);
            case "GET search/": return "default_articles".equals(second) ? defaultArticles(r) : notFound();
            case "GET categories": return cached(r, categories());
            case "GET categories/": return categoryDetail(number(second));
            case "GET themes": return cached(r, toArray(catalog.themes(String.valueOf(r.q("type")))));
            case "GET products": return products(r);
            case "GET sorts/", "GET filters/", "GET tags/": return listTitle(first, number(second));
            case "GET product_pages/": return productPage(r, number(second));
            case "GET product_rows": return productRows(r);
            case "GET cart": return cart(r);
            case "GET bookmarks": return cached(r, bookmarks(r));
            case "GET bookmarks/": return "all".equals(second) ? cached(r, allBookmarks(r)) : notFound();
            case "GET widget": return widget();
            default: return notFound();
        }
    }

    private static Reply notFound() {
        return Reply.message(404, "not found");
    }

    /**
     * The list and screen answers carry an Etag, a hash of the body; a request whose If-None-Match
     * equals it gets 304 with no body.
     */
    private static Reply cached(Req r, JsonElement body) {
        String text = body.toString();
        String tag = "\"" + sha1(text) + "\"";
        Reply reply = tag.equals(r.header("If-None-Match"))
                ? new Reply(304, null, new byte[0])
                : new Reply(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        reply.headers.put("Etag", tag);
        return reply;
    }

    /** One page of a list: page (from 1) and per_page (20) from the query. */
    private static <T> List<T> page(Req r, List<T> all) {
        int page = Math.max(1, intOr(r.q("page"), 1));
        int perPage = Math.max(1, intOr(r.q("per_page"), 20));
        int from = (int) Math.min((long) (page - 1) * perPage, all.size());
        return all.subList(from, Math.min(from + perPage, all.size()));
    }

    private Reply registerDevice(Req r) {
        JsonObject body = JsonParser.parseString(r.body().isEmpty() ? "{}" : r.body()).getAsJsonObject();
        Session s = r.session();
        s.fcmToken = Catalog.str(body, "fcm_token");
        s.abtest = body.has("abtest") && body.get("abtest").isJsonObject() ? body.getAsJsonObject("abtest") : new JsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("is_logged_in", s.loggedIn);
        return Reply.json(200, o);
    }

    /**
     * The screen lookup for a link tapped in a web view: a link to an app screen (a product page,
     * an article, audio, movie or home) gives its ref as "app:<ref>", unless the tap came from that same screen;
     * any other page or scheme stays in the web view. A bare ref (from a popup) is answered as it is.
     */
    private Reply mobileAppScreen(Req r) {
        String url = r.q("url");
        String ref = screenRef(url);
        JsonObject o = new JsonObject();
        if (ref == null || ref.equals(screenRef(r.q("from_url")))) {
            o.addProperty("is_same_screen", true);
        } else {
            o.addProperty("ref", url.startsWith("http") ? "app:" + ref : ref);
            o.addProperty("is_same_screen", false);
            if (url.startsWith("http")) o.addProperty("web_view_url", url);
        }
        return Reply.json(200, o);
    }

    private String screenRef(String url) {
        if (url == null || url.isEmpty()) return null;
        // The app's own links ("app:home" on the login and account pages) name their screen.
        if (url.startsWith("app:")) return url;
        if (!url.matches("[a-z]+:.*")) return url;
        String prefix = Catalog.ORIGIN + "/web/";
        if (!url.startsWith(prefix)) return null;
        String[] p = url.substring(prefix.length()).split("[?#]", 2)[0].split("/");
        Integer id = p.length > 1 ? number(p[1]) : null;
        if (p.length == 1 && p[0].equals("home")) return "home";
        if (id == null) return null;
        if (p[0].equals("products") && catalog.pages.containsKey(id)) return "product_pages/" + id;
        if ((p[0].equals("articles") || p[0].equals("audios") || p[0].equals("movies")) && catalog.articles.containsKey(id)) {
            return catalog.articleRef(catalog.articles.get(id));
        }
        return null;
    }

    private Reply screen(Req r, String name) {
        if (emptyScreens.contains(name)) return cached(r, new JsonObject());
        JsonElement data = name.matches("[a-z_-]+") ? Catalog.load("screens/" + name + ".json") : null;
        return data == null ? notFound() : cached(r, catalog.fill(data));
    }

    /** A store tab's products, two to a row (ProductsDisplay). */
    private Reply screenProducts(Req r, String tab) {
        if (!catalog.storeTabs.has(tab)) return notFound();
        List<JsonObject> pages = new ArrayList<>();
        for (JsonElement e : catalog.storeTabs.getAsJsonArray(tab)) pages.add(catalog.pages.get(e.getAsInt()));
        return cached(r, rows(r, page(r, pages)));
    }

    /** The target of a category's or theme's products_url: rows of its products. */
    private Reply productRows(Req r) {
        List<JsonObject> pages;
        if (r.q("category_id") != null) {
            pages = catalog.pagesOfCategory(intOr(r.q("category_id"), 0));
        } else {
            pages = catalog.pagesOfList("tags", intOr(r.q("tag_id"), 0));
        }
        return pages == null ? notFound() : Reply.json(200, rows(r, page(r, pages)));
    }

    private JsonArray rows(Req r, List<JsonObject> pages) {
        JsonArray rows = new JsonArray();
        for (int i = 0; i < pages.size(); i += 2) {
            JsonObject row = new JsonObject();
            row.add("products_first", catalog.product(Catalog.id(pages.get(i)), marks(r)));
            if (i + 1 < pages.size()) row.add("products_second", catalog.product(Catalog.id(pages.get(i + 1)), marks(r)));
            row.addProperty("type_display", 1);
            row.addProperty("ratio", 1.0);
            row.addProperty("is_show_top_view", true);
            rows.add(row);
        }
        return rows;
    }

    private Reply popup(String screen) {
        if (!catalog.popups.has(screen)) return notFound();
        return Reply.json(200, Catalog.absolute(catalog.popups.get(screen).deepCopy()));
    }

    /**
     * Articles filtered by the query: type ("article", "audio", "movie", "feature", "issue", "story_group", "audio_title"; a
     * tab name such as "media-features" names the type too), q (in the name), category_id,
     * media_id or title_id (the title an item belongs to) and related_to (the articles a title or
     * feature lists). Newest first, one page.
     */
    private List<JsonObject> articleList(Req r) {
        List<JsonObject> list = r.q("related_to") != null
                ? catalog.related(intOr(r.q("related_to"), 0))
                : catalog.articlesNewestFirst();
        String type = r.q("type");
        if (type != null && type.startsWith("media-")) type = type.substring(6).replaceAll("s$", "");
        String q = r.q("q");
        String titleId = r.q("media_id") != null ? r.q("media_id") : r.q("title_id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : list) {
            if (type != null && !type.isEmpty() && !Catalog.str(a, "type").equals(type)) continue;
            if (q != null && !contains(Catalog.str(a, "name"), q)) continue;
            // A story group's id stands as the category of the features in it (their group_id).
            if (r.q("category_id") != null && !Catalog.str(a, "category_id").equals(r.q("category_id"))
                    && !Catalog.str(a, "group_id").equals(r.q("category_id"))) continue;
            if (titleId != null && !Catalog.str(a, "title_id").equals(titleId)) continue;
            found.add(a);
        }
        return page(r, found);
    }

    private JsonArray articles(Req r, List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject a : list) array.add(catalog.article(a, marks(r)));
        return array;
    }

    private Reply article(Req r, Integer id) {
        JsonObject a = id == null ? null : catalog.articles.get(id);
        return a == null ? notFound() : Reply.json(200, catalog.article(a, marks(r)));
    }

    /** Titles of one kind (type "movie", "audio" or "little_press"). */
    private JsonArray titleList(Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : catalog.titles.values()) {
            if (Catalog.str(t, "kind").equals(r.q("type"))) found.add(t);
        }
        return toArray(page(r, found).stream().map(catalog::title).toList());
    }

    /** A title; an issue's id gives the issue itself, as the little-press detail asks by issue. */
    private Reply title(Req r, Integer id) {
        if (id != null && catalog.titles.containsKey(id)) return Reply.json(200, catalog.title(catalog.titles.get(id)));
        return article(r, id);
    }

    private Reply section(String name) {
        return catalog.sections.has(name) ? Reply.json(200, catalog.fill(catalog.sections.get(name))) : notFound();
    }

    private Reply shortMovies(Req r) {
        List<JsonObject> list = new ArrayList<>();
        String screen = String.valueOf(r.q("screen"));
        if (catalog.shortMovies.has(screen)) {
            for (JsonElement e : catalog.shortMovies.getAsJsonArray(screen)) list.add(catalog.articles.get(e.getAsInt()));
        }
        return Reply.json(200, articles(r, list));
    }

    /**
     * Search by name: type "article", "audio" or "movie" gives articles, "product" gives products
     * (filter "available": in stock only), no type gives all four mixed as ItemBookmarkAll. An
     * empty q finds nothing.
     */
    private Reply search(Req r) {
        String q = r.q("q") == null ? "" : r.q("q");
        String type = r.q("type") == null ? "" : r.q("type");
        List<Integer> ids = new ArrayList<>();
        if (!q.isEmpty()) {
            for (JsonObject a : catalog.articlesNewestFirst()) {
                String articleType = Catalog.str(a, "type");
                boolean wanted = type.isEmpty() ? List.of("article", "audio", "movie").contains(articleType) : articleType.equals(type);
                if (wanted && contains(Catalog.str(a, "name"), q)) ids.add(Catalog.id(a));
            }
            if (type.isEmpty() || type.equals("product")) {
                for (JsonObject page : catalog.pages.values()) {
                    JsonObject product = catalog.product(Catalog.id(page), Set.of());
                    boolean available = product.get("stock").getAsInt() > 0 && !product.get("is_discontinued").getAsBoolean();
                    if (contains(Catalog.str(page, "name"), q) && (available || !"available".equals(r.q("filter")))) {
                        ids.add(Catalog.id(page));
                    }
                }
            }
        }
        JsonArray items = new JsonArray();
        for (int id : page(r, ids)) {
            if (type.isEmpty()) {
                items.add(catalog.listItem(id, marks(r), ""));
            } else if (type.equals("product")) {
                items.add(catalog.product(id, marks(r)));
            } else {
                items.add(catalog.article(catalog.articles.get(id), marks(r)));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("total_count", ids.size());
        o.add("items", items);
        return Reply.json(200, o);
    }

    /** The articles search shows before anything is typed: the features, newest first. */
    private Reply defaultArticles(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : catalog.articlesNewestFirst()) {
            if (Catalog.str(a, "type").equals("feature") && list.size() < 5) list.add(a);
        }
        return Reply.json(200, articles(r, list));
    }

    private JsonArray categories() {
        JsonArray array = new JsonArray();
        for (JsonObject c : catalog.categories.values()) {
            if (!catalog.parentCategory.containsKey(Catalog.id(c))) array.add(catalog.category(c));
        }
        return array;
    }

    private Reply categoryDetail(Integer id) {
        JsonObject c = id == null ? null : catalog.categories.get(id);
        return c == null ? notFound() : Reply.json(200, catalog.categoryDetail(c));
    }

    /**
     * Products of a sort, filter or tag list or of a category (all when none is given), in the
     * list's order or by sort "price_asc" / "price_desc".
     */
    private Reply products(Req r) {
        List<JsonObject> pages;
        if (r.q("sort_id") != null) pages = catalog.pagesOfList("sorts", intOr(r.q("sort_id"), 0));
        else if (r.q("filter_id") != null) pages = catalog.pagesOfList("filters", intOr(r.q("filter_id"), 0));
        else if (r.q("tag_id") != null) pages = catalog.pagesOfList("tags", intOr(r.q("tag_id"), 0));
        else if (r.q("category_id") != null) pages = catalog.pagesOfCategory(intOr(r.q("category_id"), 0));
        else pages = new ArrayList<>(catalog.pages.values());
        if (pages == null) pages = new ArrayList<>();
        pages = new ArrayList<>(pages);
        if ("price_asc".equals(r.q("sort")) || "price_desc".equals(r.q("sort"))) {
            pages.sort((a, b) -> Integer.compare(a.get("price").getAsInt(), b.get("price").getAsInt()));
            if ("price_desc".equals(r.q("sort"))) Collections.reverse(pages);
        }
        JsonArray array = new JsonArray();
        for (JsonObject page : page(r, pages)) array.add(catalog.product(Catalog.id(page), marks(r)));
        return Reply.json(200, array);
    }

    /** A sort, filter or tag list as a Product whose name is the list's title. */
    private Reply listTitle(String kind, Integer id) {
        JsonObject group = id == null ? null : catalog.listGroup(kind, id);
        if (group == null) return notFound();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", Catalog.str(group, "name"));
        o.addProperty("image_url", Catalog.image("tag-" + id));
        return Reply.json(200, o);
    }

    private Reply productPage(Req r, Integer id) {
        JsonObject page = id == null ? null : catalog.pages.get(id);
        return page == null ? notFound() : Reply.json(200, catalog.productPage(page, marks(r)));
    }

    // ---- cart and bookmarks of the session

    private Reply cart(Req r) {
        JsonArray items = new JsonArray();
        r.session().cart.forEach((id, quantity) -> items.add(cartLine(r, id, quantity)));
        JsonObject o = new JsonObject();
        o.addProperty("count", r.session().cartCount());
        o.add("items", items);
        return Reply.json(200, o);
    }

    private JsonObject cartLine(Req r, int id, int quantity) {
        JsonObject o = new JsonObject();
        o.addProperty("url", Catalog.ORIGIN + "/web/cart");
        o.addProperty("quantity", quantity);
        o.add("product", catalog.product(id, marks(r)));
        return o;
    }

    private Reply addToCart(Req r) {
        JsonObject body = JsonParser.parseString(r.body().isEmpty() ? "{}" : r.body()).getAsJsonObject();
        Integer id = body.has("product_id") && !body.get("product_id").isJsonNull() ? body.get("product_id").getAsInt() : null;
        int quantity = body.has("quantity") && !body.get("quantity").isJsonNull() ? Math.max(1, body.get("quantity").getAsInt()) : 1;
        if (id == null || !catalog.variants.containsKey(id)) return Reply.message(404, "product not found");
        int stock = catalog.variants.get(id).get("stock").getAsInt();
        int inCart = r.session().cart.getOrDefault(id, 0);
        if (stock == 0) return Reply.message(400, "This product is out of stock.");
        if (inCart + quantity > stock) return Reply.message(400, "Only " + stock + " left in stock.");
        r.session().cart.put(id, inCart + quantity);
        return Reply.json(200, cartLine(r, id, inCart + quantity));
    }

    private Set<Integer> marks(Req r) {
        return r.session().bookmarks.keySet();
    }

    private Reply addBookmark(Req r, Integer id) {
        String type = id == null ? null : catalog.resourceType(id);
        if (type == null) return notFound();
        String now = OffsetDateTime.now(ZoneOffset.ofHours(9)).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        Map<Integer, String> bookmarks = r.session().bookmarks;
        bookmarks.remove(id);
        bookmarks.put(id, now);
        JsonObject o = new JsonObject();
        o.addProperty("resource_type", type);
        o.addProperty("resource_id", id);
        o.addProperty("url", type.equals("product")
                ? Catalog.API + "product_pages/" + Catalog.id(catalog.pageOfVariant.get(id))
                : Catalog.API + "articles/" + id);
        o.addProperty("created_at", now);
        return Reply.json(200, o);
    }

    private Reply removeBookmark(Req r, Integer id) {
        if (id == null || catalog.resourceType(id) == null) return notFound();
        r.session().bookmarks.remove(id);
        return new Reply(204, null, new byte[0]);
    }

    /** The session's bookmarks of one type, newest first; available=available leaves out discontinued products. */
    private JsonArray bookmarks(Req r) {
        String type = String.valueOf(r.q("type"));
        List<Integer> ids = new ArrayList<>();
        for (int id : newestFirst(r.session().bookmarks.keySet())) {
            if (!type.equals(catalog.resourceType(id))) continue;
            boolean discontinued = type.equals("product") && catalog.product(id, Set.of()).get("is_discontinued").getAsBoolean();
            if (!(discontinued && "available".equals(r.q("available")))) ids.add(id);
        }
        JsonArray array = new JsonArray();
        for (int id : page(r, ids)) {
            array.add(type.equals("product") ? catalog.product(id, marks(r)) : catalog.article(catalog.articles.get(id), marks(r)));
        }
        return array;
    }

    private JsonArray allBookmarks(Req r) {
        JsonArray array = new JsonArray();
        for (int id : page(r, newestFirst(r.session().bookmarks.keySet()))) {
            array.add(catalog.listItem(id, marks(r), r.session().bookmarks.get(id)));
        }
        return array;
    }

    private static List<Integer> newestFirst(Set<Integer> ids) {
        List<Integer> list = new ArrayList<>(ids);
        Collections.reverse(list);
        return list;
    }

    /** The home-screen widget: the five newest articles, audio and movies, refreshed in an hour. */
    private Reply widget() {
        JsonArray notifications = new JsonArray();
        for (JsonObject a : catalog.articlesNewestFirst()) {
            if (notifications.size() == 5 || !List.of("article", "audio", "movie").contains(Catalog.str(a, "type"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", Catalog.id(a));
            o.addProperty("ref", catalog.articleRef(a));
            o.addProperty("title", Catalog.str(a, "name"));
            o.addProperty("image_url", Catalog.image(Catalog.str(a, "type") + "-" + Catalog.id(a)));
            o.addProperty("send_at", Catalog.widgetDate(OffsetDateTime.parse(Catalog.str(a, "published_at"))));
            notifications.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("notifications", notifications);
        o.addProperty("refresh_at", Catalog.widgetDate(OffsetDateTime.now(ZoneOffset.ofHours(9)).withNano(0).plusHours(1)));
        return Reply.json(200, o);
    }

    // ---- small helpers

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    private static String[] segments(String path, String prefix) {
        String rest = path.substring(prefix.length());
        while (rest.endsWith("/")) rest = rest.substring(0, rest.length() - 1);
        return rest.isEmpty() ? new String[0] : rest.split("/");
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String part : raw.split("&")) {
            String[] pair = part.split("=", 2);
            query.put(decode(pair[0]), pair.length > 1 ? decode(pair[1]) : "");
        }
        return query;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static boolean contains(String text, String part) {
        return text.toLowerCase().contains(part.toLowerCase());
    }

    static Integer number(String s) {
        try {
            return s == null ? null : Integer.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int intOr(String s, int fallback) {
        Integer n = number(s);
        return n == null ? fallback : n;
    }

    /** "1.6.0" from "android/1.6.0". */
    private static String version(String v) {
        return v.substring(v.indexOf('/') + 1);
    }

    /** Whether the app version header ("android/1.6.0") is lower than the minimum; no header counts as lowest. */
    static boolean older(String header, String minimum) {
        String[] have = header == null ? new String[0] : version(header).split("\\.");
        String[] need = version(minimum).split("\\.");
        for (int i = 0; i < Math.max(have.length, need.length); i++) {
            int a = i < have.length ? intOr(have[i], 0) : 0;
            int b = i < need.length ? intOr(need[i], 0) : 0;
            if (a != b) return a < b;
        }
        return false;
    }

    private static String sha1(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(hash, 0, 10);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
