// Stand-in for the shop's web pages that the app shows in web views: the Remote Config pages (cart,
// guide, contact, terms, privacy, law, newsletter, login, account), the html_url of each article,
// audio, movie and product page, and the restock notice page. Plain small HTML; the cart, login and
// account pages show the session's state.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Set;

/**
 * Builds each page from the Catalog and the request's session. page() routes a single segment to
 * the cart, login or account view, or else to a titled entry of catalog.webPages. It routes a
 * segment followed by a numeric id to a product, restock or article view, and gives null for any
 * other path. Opening login with submit=1 is the one step here that changes the session: it sets
 * loggedIn, which the login and account pages then show. Every view is wrapped by html(), which
 * escapes the title, and the text taken from the catalog passes through esc().
 */
final class WebPages {
    private final Catalog catalog;

    WebPages(Catalog catalog) {
        this.catalog = catalog;
    }

    /** The HTML of a /web/ path, or null when there is no such page. */
    String page(StandInServer.Req r) {
        String[] p = r.segments();
        StandInServer.Session session = r.session();
        if (p.length == 1) {
            switch (p[0]) {
                case "cart": return cart(session);
                case "login": return login(session, "1".equals(r.q("submit")));
                case "account": return account(session);
                default: return staticPage(p[0]);
            }
        }
        Integer id = p.length == 2 ? StandInServer.number(p[1]) : null;
        if (id == null) return null;
        switch (p[0]) {
            case "products": return catalog.pages.containsKey(id) ? product(catalog.pages.get(id)) : null;
            case "replenish": return catalog.variants.containsKey(id) ? replenish(id) : null;
            case "articles", "audios", "movies": return catalog.articles.containsKey(id) ? article(catalog.articles.get(id)) : null;
            default: return null;
        }
    }

    private String cart(StandInServer.Session session) {
        StringBuilder body = new StringBuilder();
        if (session.cart.isEmpty()) body.append("<p>Your cart is empty.</p>\n");
        int total = 0;
        body.append("<ul>\n");
        for (var line : session.cart.entrySet()) {
            JsonObject product = catalog.product(line.getKey(), session.bookmarks.keySet());
            JsonObject variant = catalog.variants.get(line.getKey());
            int price = product.get("price").getAsInt();
            total += price * line.getValue();
            body.append("<li class=\"cart-line\"><a href=\"/web/products/").append(Catalog.id(catalog.pageOfVariant.get(line.getKey())))
                    .append("\">").append(esc(product.get("name").getAsString())).append("</a>")
                    .append(" (").append(esc(Catalog.str(variant, "color"))).append(", ").append(esc(Catalog.str(variant, "size")))
                    .append(") x ").append(line.getValue()).append(": ").append(price * line.getValue()).append(" yen</li>\n");
        }
        body.append("</ul>\n");
        body.append("<p id=\"cart-count\">Items in cart: ").append(session.cartCount()).append("</p>\n");
        body.append("<p id=\"cart-total\">Total: ").append(total).append(" yen</p>\n");
        body.append("<p><a href=\"javascript:AppWebInterface.updateCartCount()\">Update the cart count</a></p>\n");
        return html("Cart", body.toString());
    }

    private String login(StandInServer.Session session, boolean submit) {
        if (submit) session.loggedIn = true;
        if (!session.loggedIn) return html("Log in", "<p><a href=\"/web/login?submit=1\">Log in</a></p>\n");
        return html("Log in", "<p>You are logged in.</p>\n"
                + "<p><a href=\"app:home\">Back to the app</a></p>\n"
                + "<script>if (window.AppWebInterface) AppWebInterface.updateDrawerMenu('{\"is_logged_in\":true}');</script>\n");
    }

    private String account(StandInServer.Session session) {
        String state = session.loggedIn ? "<p>You are logged in.</p>\n" : "<p>You are not logged in. <a href=\"/web/login\">Log in</a></p>\n";
        return html("Account", state
                + "<p>Bookmarks: " + session.bookmarks.size() + "</p>\n"
                + "<p>Items in cart: " + session.cartCount() + "</p>\n"
                + "<p><a href=\"app:home\">Back to the app</a></p>\n");
    }

    private String staticPage(String name) {
        if (!catalog.webPages.has(name)) return null;
        JsonObject page = catalog.webPages.getAsJsonObject(name);
        StringBuilder body = new StringBuilder("<p>" + esc(Catalog.str(page, "body")) + "</p>\n");
        if (page.has("links")) {
            body.append("<ul>\n");
            for (JsonElement e : page.getAsJsonArray("links")) {
                JsonObject link = e.getAsJsonObject();
                body.append(link(Catalog.str(link, "href"), Catalog.str(link, "label")));
            }
            body.append("</ul>\n");
        }
        return html(Catalog.str(page, "title"), body.toString());
    }

    private String product(JsonObject page) {
        int id = Catalog.id(page);
        StringBuilder body = new StringBuilder();
        body.append("<img src=\"").append(Catalog.image("product-" + id)).append("\" alt=\"\">\n");
        body.append("<p>").append(page.get("price").getAsInt()).append(" yen</p>\n<ul>\n");
        for (JsonElement e : page.getAsJsonArray("variants")) {
            JsonObject product = catalog.product(Catalog.id(e.getAsJsonObject()), Set.of());
            String state = product.get("is_discontinued").getAsBoolean() ? "discontinued"
                    : product.get("stock").getAsInt() == 0 ? "sold out"
                    : product.get("is_few").getAsBoolean() ? "few left" : "in stock";
            body.append("<li>").append(esc(Catalog.str(e.getAsJsonObject(), "color"))).append(", ")
                    .append(esc(Catalog.str(e.getAsJsonObject(), "size"))).append(": ").append(state).append("</li>\n");
        }
        body.append("</ul>\n<ul>\n");
        for (JsonObject a : catalog.articles.values()) {
            if (Catalog.str(a, "product_id").equals(String.valueOf(id))) {
                body.append(link(catalog.articleHtmlUrl(a), Catalog.str(a, "name")));
            }
        }
        body.append(link("/web/home", "Back to home")).append("</ul>\n");
        return html(Catalog.str(page, "name"), body.toString());
    }

    private String replenish(int id) {
        JsonObject product = catalog.product(id, Set.of());
        return html("Restock notice", "<p>We will let you know when "
                + esc(product.get("name").getAsString()) + " is back in stock.</p>\n");
    }

    private String article(JsonObject a) {
        int id = Catalog.id(a);
        String type = Catalog.str(a, "type");
        StringBuilder body = new StringBuilder();
        body.append("<p class=\"date\">").append(Catalog.displayDate(Catalog.str(a, "published_at"))).append("</p>\n");
        if (a.has("title_id")) {
            body.append("<p>From ").append(esc(Catalog.str(catalog.titles.get(a.get("title_id").getAsInt()), "name"))).append("</p>\n");
        }
        body.append("<img src=\"").append(Catalog.image(type + "-" + id)).append("\" alt=\"\">\n");
        if (type.equals("audio")) body.append("<audio controls src=\"/media/audio-").append(id).append(".wav\"></audio>\n");
        if (type.equals("movie")) body.append("<video controls src=\"/media/movie-").append(id).append(".wav\"></video>\n");
        body.append("<p>").append(esc(Catalog.str(a, "description"))).append("</p>\n<ul>\n");
        for (JsonObject related : catalog.related(id)) body.append(link(catalog.articleHtmlUrl(related), Catalog.str(related, "name")));
        if (a.has("product_id")) {
            JsonObject page = catalog.pages.get(a.get("product_id").getAsInt());
            body.append(link("/web/products/" + Catalog.id(page), Catalog.str(page, "name")));
        }
        body.append("</ul>\n");
        return html(Catalog.str(a, "name"), body.toString());
    }

    private static String link(String href, String label) {
        return "<li><a href=\"" + esc(href) + "\">" + esc(label) + "</a></li>\n";
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title></head>\n<body>\n<h1>" + esc(title) + "</h1>\n"
                + body + "</body></html>\n";
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
