// Stands in for the backend's outage status endpoint (app.api.OutageApi.getOutage), which the
// account overview reads for its outage card: whether an outage order exists at the account's
// premise and, while there is one, its status. The status is the premise's account's own "outage"
// state key ({"OrderExists": bool, "status": {CustomersAffected, OffTime, LastUpdated, ERT,
// WorkStatus, WorkStatusLong, CauseDescription, RestoreTime}}); without one there is no outage.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import backend.BackendStandIn.Call;
import backend.BackendStandIn.Reply;

import static backend.BackendStandIn.array;
import static backend.BackendStandIn.string;
import static backend.BackendStandIn.wrap;

final class OverviewRoutes {

    private final BackendStandIn s;

    OverviewRoutes(BackendStandIn s) { this.s = s; }

    void register(BackendStandIn.Routes r) {
        r.api("GET", "outages/{premiseId}", this::outage);
    }

    private Reply outage(Call c) {
        JsonObject a = premise(c.user, c.param("premiseId"));
        if (a == null) return Reply.error(404, 1001, "No premise " + c.param("premiseId") + " on this profile");
        JsonObject outage = a.has("outage") && a.get("outage").isJsonObject() ? a.getAsJsonObject("outage") : null;
        JsonObject result = new JsonObject();
        result.addProperty("OrderExists", outage != null && outage.has("OrderExists") && outage.get("OrderExists").getAsBoolean());
        JsonElement status = outage == null || !outage.has("status") ? JsonNull.INSTANCE : outage.get("status");
        result.add("OutageStatusList", status.isJsonNull() ? JsonNull.INSTANCE : wrap(status, "OutageStatusDto"));
        return Reply.ok(wrap(result, "CheckOutageStatusResponse", "CheckOutageStatusResult"));
    }

    /** The user's account at this premise, or null. */
    private JsonObject premise(JsonObject user, String premiseId) {
        for (JsonObject customer : s.customersOf(user)) {
            for (JsonElement e : array(customer, "accounts")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject address = a.has("ServiceAddress") && a.get("ServiceAddress").isJsonObject() ? a.getAsJsonObject("ServiceAddress") : null;
                if (address != null && premiseId.equals(string(address, "PremiseId", null))) return a;
            }
        }
        return null;
    }
}
