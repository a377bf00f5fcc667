// Stands in for the backend's outage report endpoint (app.api.OutageApi.reportOutage): a report names
// the premise and the account's customer and contract, the trouble types and the callback number. It is
// refused for a premise that isn't the account's (404) or a callback asked for without a ten-digit
// number (400); otherwise the report is kept in the account's "outage" state key (OrderExists becomes
// true and the report joins its "reports" list), so the status that OverviewRoutes answers turns into
// the user's own report: a recent report, or the user's part in an outage already known at the premise.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendStandIn.Call;
import backend.BackendStandIn.Reply;

import static backend.BackendStandIn.array;
import static backend.BackendStandIn.string;

final class OutageRoutes {

    private final BackendStandIn s;

    OutageRoutes(BackendStandIn s) { this.s = s; }

    void register(BackendStandIn.Routes r) {
        r.api("POST", "outages", this::report);
    }

    private Reply report(Call c) {
        JsonObject a = account(c.user, c.query("CustomerId"), c.query("ContractSequenceNumber"));
        if (a == null || !String.valueOf(c.query("PremiseId")).equals(premiseId(a)))
            return Reply.error(404, 1001, "No premise " + c.query("PremiseId") + " on this account");
        boolean callback = Boolean.parseBoolean(c.query("CallbackFlag"));
        String phone = c.query("CallbackPhoneNumber") == null ? "" : c.query("CallbackPhoneNumber").replaceAll("\\D", "");
        if (callback && phone.length() != 10) return Reply.error(400, 1002, "Callback phone number must have 10 digits");
        JsonObject outage = a.has("outage") && a.get("outage").isJsonObject() ? a.getAsJsonObject("outage") : new JsonObject();
        JsonObject report = new JsonObject();
        report.addProperty("OrderType", c.query("OrderType"));
        JsonArray troubles = new JsonArray();
        for (String t : new String[]{c.query("TroubleType1"), c.query("TroubleType2"), c.query("TroubleType3")})
            if (t != null && !t.isEmpty()) troubles.add(t);
        report.add("TroubleTypes", troubles);
        report.addProperty("IsHeardExplosion", Boolean.parseBoolean(c.query("IsHeardExplosion")));
        report.addProperty("IsCheckedFuses", Boolean.parseBoolean(c.query("IsCheckedFuses")));
        report.addProperty("CallbackPhoneNumber", callback ? phone : null);
        JsonArray reports = outage.has("reports") ? outage.getAsJsonArray("reports") : new JsonArray();
        reports.add(report);
        outage.add("reports", reports);
        outage.addProperty("OrderExists", true);
        a.add("outage", outage);
        return Reply.unit();
    }

    private JsonObject account(JsonObject user, String customerId, String sequence) {
        for (JsonObject customer : s.customersOf(user)) {
            for (JsonElement e : array(customer, "accounts")) {
                JsonObject a = e.getAsJsonObject();
                if (String.valueOf(customerId).equals(string(a, "CustomerId", null))
                        && String.valueOf(sequence).equals(string(a, "ContractSequenceNumber", null))) return a;
            }
        }
        return null;
    }

    private static String premiseId(JsonObject a) {
        JsonObject address = a.has("ServiceAddress") && a.get("ServiceAddress").isJsonObject() ? a.getAsJsonObject("ServiceAddress") : null;
        return address == null ? null : string(address, "PremiseId", null);
    }
}
