// Stands in for the backend's bill history endpoint (app.api.BillsApi.getBills), which also carries
// the usage that the usage tab charts (each bill's electric and gas use and charges) and the
// account's dollar-limit alert threshold. The bills are the account's LastBill and its older bills
// (the stand-in's own "bills" key), those that end within StartDate..EndDate, latest first; the
// threshold is read from the account's saved dollar-limit preference (NotificationId 10001), so an
// alert saved through PATCH accounts/{accountKey}/preferences shows in the next answer.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import backend.BackendStandIn.Call;
import backend.BackendStandIn.Reply;

import static backend.BackendStandIn.array;
import static backend.BackendStandIn.string;
import static backend.BackendStandIn.wrap;

final class UsageRoutes {

    /** The preference type of the dollar-limit (bill) alert, NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT. */
    static final String DOLLAR_LIMIT_ALERT = "10001";

    private final BackendStandIn s;

    UsageRoutes(BackendStandIn s) { this.s = s; }

    void register(BackendStandIn.Routes r) {
        r.api("GET", "accounts/{accountKey}/bills", this::bills);
    }

    private Reply bills(Call c) {
        JsonObject a = s.account(c.user, c.param("accountKey"));
        if (a == null) return Reply.error(404, 1001, "No account " + c.param("accountKey") + " on this profile");
        LocalDate from = date(c.query("StartDate"));
        LocalDate to = date(c.query("EndDate"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject bill : history(a)) {
            LocalDate end = date(string(bill, "MaxSvcBillDt", null));
            if (end == null || (from != null && end.isBefore(from)) || (to != null && end.isAfter(to))) continue;
            found.add(bill);
        }
        found.sort(Comparator.comparing((JsonObject b) -> string(b, "MaxSvcBillDt", "")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject bill : found) list.add(bill);
        JsonObject history = new JsonObject();
        history.add("Bills", wrap(list, "ContractBillDetailsDto"));
        Double threshold = threshold(a);
        if (threshold == null) history.add("Threshold", JsonNull.INSTANCE);
        else history.addProperty("Threshold", threshold);
        return Reply.ok(wrap(history, "BillHistory"));
    }

    /** The account's bills: its last bill and the older ones. */
    static List<JsonObject> history(JsonObject account) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement last = account.get("LastBill");
        if (last != null && last.isJsonObject()) out.add(last.getAsJsonObject());
        for (JsonElement b : array(account, "bills")) {
            if (b.isJsonObject() && (last == null || !b.equals(last))) out.add(b.getAsJsonObject());
        }
        return out;
    }

    /** The amount of the account's dollar-limit alert, or null when none is set (or it has no contact). */
    static Double threshold(JsonObject account) {
        for (JsonElement e : array(account, "preferences")) {
            JsonObject p = e.getAsJsonObject();
            if (!DOLLAR_LIMIT_ALERT.equals(string(p, "NotificationId", ""))) continue;
            JsonElement contacts = p.has("Contacts") && p.get("Contacts").isJsonObject()
                    ? p.getAsJsonObject("Contacts").get("OnlineProfilePreferenceContactDto") : null;
            if (contacts == null || contacts.isJsonNull() || (contacts.isJsonArray() && contacts.getAsJsonArray().size() == 0)) return null;
            JsonElement inputs = p.get("Inputs");
            if (inputs == null || !inputs.isJsonObject()) return null;
            JsonElement in = inputs.getAsJsonObject().get("OnlineProfilePreferenceInputParameterDto");
            if (in != null && in.isJsonArray()) in = in.getAsJsonArray().size() == 0 ? null : in.getAsJsonArray().get(0);
            if (in == null || !in.isJsonObject() || !in.getAsJsonObject().has("InputValue")) return null;
            return in.getAsJsonObject().get("InputValue").getAsDouble();
        }
        return null;
    }

    /** A query or field date: an ISO date (time part ignored) or epoch milliseconds; null if absent or unreadable. */
    static LocalDate date(String raw) {
        if (raw == null || raw.isEmpty()) return null;
        try {
            if (raw.length() >= 10 && raw.charAt(4) == '-') return LocalDate.parse(raw.substring(0, 10));
            long n = Long.parseLong(raw.trim());
            return Instant.ofEpochMilli(n < 100_000_000_000L ? n * 1000 : n).atZone(ZoneOffset.UTC).toLocalDate();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
