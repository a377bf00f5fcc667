// Stands in for the utility's public web pages that the app opens in its web screen (WebActivity) or
// hands to the browser: the string resources ending in _url point at http://127.0.0.1:8080/web/...
// (terms and conditions, privacy policy, safety pages, outage map, ...). Each path answers a small
// HTML page whose title and paragraph name the page, taken from the path.
package backend;

import java.util.Locale;

import backend.BackendStandIn.Call;
import backend.BackendStandIn.Reply;

final class WebPageRoutes {

    void register(BackendStandIn.Routes r) {
        r.open("GET", "/web(?:/.*)?", this::page);
    }

    private Reply page(Call c) {
        String rest = c.path.length() > 4 ? c.path.substring(5) : "";
        String title = rest.isEmpty() ? "Home" : titleOf(rest);
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + escape(title) + "</title></head>\n"
                + "<body><h1>" + escape(title) + "</h1>\n"
                + "<p>This is the " + escape(title) + " page (/web/" + escape(rest) + ").</p></body></html>\n";
        return new Reply(200, "text/html; charset=utf-8", html);
    }

    /** "service-plans/repair-terms" gives "Service plans: Repair terms". */
    private static String titleOf(String path) {
        StringBuilder title = new StringBuilder();
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) continue;
            String words = segment.replace('-', ' ').replace('_', ' ').trim();
            if (words.isEmpty()) continue;
            if (title.length() > 0) title.append(": ");
            title.append(words.substring(0, 1).toUpperCase(Locale.US)).append(words.substring(1));
        }
        return title.length() == 0 ? "Home" : title.toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
