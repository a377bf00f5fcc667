// Stands in for the Remote Config server that the Firebase Remote Config stand-in fetches from: the
// feature switches and texts that the app reads (serviceChoiceToggle, ...), as the seed's
// "remoteConfig" object keeps them. A key that isn't there keeps the app's default.
package backend;

import com.google.gson.JsonObject;

import backend.BackendStandIn.Call;
import backend.BackendStandIn.Reply;

final class RemoteConfigRoutes {

    private final BackendStandIn s;

    RemoteConfigRoutes(BackendStandIn s) { this.s = s; }

    void register(BackendStandIn.Routes r) {
        r.open("GET", "/remote-config", this::values);
    }

    private Reply values(Call c) {
        JsonObject values = s.state.has("remoteConfig") ? s.state.getAsJsonObject("remoteConfig") : new JsonObject();
        return Reply.ok(values);
    }
}
