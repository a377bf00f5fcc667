// The endpoints the app's hidden developer menu calls (app/debug/DebugAction.kt) to raise the
// system screens through the app's own error mapping (app/account/domain/DataModel.kt, ErrorMapping.kt):
//   GET accounts/mobileTest502  -> 502 with Apigee's "ApplicationNotFound" body: the app reads it as
//                                  APPLICATION_MAINTENANCE, writes the maintenance state (ProfileSource)
//                                  and shows the maintenance screen with ErrorMessage/ErrorDescription;
//   GET accounts/mobileTest503  -> 503: the app marks the service unavailable (EnabledSource);
//   GET accounts/mobileTest404  -> 404 with the same Apigee body (the proxy is not there);
//   GET (old version) accounts/{accountKey} -> 301 without Location: the old API version is retired;
//                                  the app pushes the update flag (OnlineStatusSource) -> ForcedUpgradeError.
// Registered before the account routes so that these paths are not read as account keys.
package backend;

import com.google.gson.JsonObject;

import backend.BackendStandIn.Call;
import backend.BackendStandIn.Reply;

final class DebugRoutes {

    /** The API version the app still calls through its "OLD_VERSION" client (apigee_old_version_base_url). */
    private static final String OLD_VERSION = "/api/v1/";

    void register(BackendStandIn.Routes r) {
        r.open("GET", "/api/v[0-9]+/accounts/mobileTest502", c -> apigeeNotFound(502));
        r.open("GET", "/api/v[0-9]+/accounts/mobileTest503", c -> Reply.error(503, -1, "Service unavailable"));
        r.open("GET", "/api/v[0-9]+/accounts/mobileTest404", c -> apigeeNotFound(404));
        r.open("GET", OLD_VERSION + "accounts(?:/[^/]*)?", this::retired);
    }

    /** Apigee's fault body: no ResultCode, the errorcode the app maps to maintenance, title and text. */
    private static Reply apigeeNotFound(int status) {
        JsonObject fault = new JsonObject();
        fault.addProperty("errorcode", "messaging.adaptors.http.flow.ApplicationNotFound");
        fault.addProperty("ErrorMessage", "We're making improvements");
        fault.addProperty("ErrorDescription", "The service is down for maintenance. Please check back later.");
        return Reply.json(status, fault);
    }

    /** The retired version answers 301 with no Location, so the client does not follow it. */
    private Reply retired(Call c) {
        return Reply.error(301, -1, "This version of the app is no longer supported. Please update.");
    }
}
