// Stands in for the OpenID Connect provider that the app signs in with through AppAuth (string
// auth_config_url): discovery, authorize (policies signin, signup, change-password through the p
// parameter), token (authorization_code and refresh_token grants) and logout, under /auth/ on the
// backend stand-in's https port. The browser's part is played by the start command, which sends the
// user's credentials (email, password; new_password for change-password; given_name, family_name
// for signup) along with the authorization request.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import backend.BackendStandIn.Call;
import backend.BackendStandIn.Reply;

final class AuthRoutes {

    private final BackendStandIn s;

    AuthRoutes(BackendStandIn s) { this.s = s; }

    private String issuer() { return s.httpsBase() + "/auth/"; }

    void register(BackendStandIn.Routes r) {
        r.open("GET", "/auth/(?:[^/]+/)?\\.well-known/openid-configuration", this::discovery);
        r.open("GET", "/auth/keys", c -> Reply.ok(BackendStandIn.wrap(new JsonArray(), "keys")));
        r.open("GET", "/auth/authorize", c -> authorize(c, c.query));
        r.open("POST", "/auth/authorize", c -> authorize(c, merged(c)));
        r.open("POST", "/auth/token", this::token);
        r.open("GET", "/auth/logout", this::logout);
    }

    private Reply discovery(Call c) {
        JsonObject d = new JsonObject();
        d.addProperty("issuer", issuer());
        d.addProperty("authorization_endpoint", issuer() + "authorize");
        d.addProperty("token_endpoint", issuer() + "token");
        d.addProperty("end_session_endpoint", issuer() + "logout");
        d.addProperty("jwks_uri", issuer() + "keys");
        d.add("response_types_supported", strings("code", "id_token", "code id_token"));
        d.add("response_modes_supported", strings("query", "fragment"));
        d.add("grant_types_supported", strings("authorization_code", "refresh_token"));
        d.add("scopes_supported", strings("openid", "offline_access"));
        d.add("subject_types_supported", strings("pairwise"));
        d.add("id_token_signing_alg_values_supported", strings("HS256"));
        d.add("token_endpoint_auth_methods_supported", strings("none", "client_secret_post"));
        d.add("claims_supported", strings("sub", "emails", "given_name", "family_name", "nonce", "tfp"));
        return Reply.ok(d);
    }

    private Map<String, String> merged(Call c) {
        Map<String, String> m = new java.util.LinkedHashMap<>(c.query);
        m.putAll(c.form());
        return m;
    }

    private Reply authorize(Call c, Map<String, String> q) {
        String redirect = q.get("redirect_uri");
        String state = q.get("state");
        if (redirect == null || q.get("client_id") == null) return oauthError("invalid_request", "client_id and redirect_uri are required");
        String email = q.get("email");
        String password = q.get("password");
        if (email == null || password == null) return signInPage(q);
        String policy = q.getOrDefault("p", "signin").toLowerCase();
        JsonObject user = s.user(email);
        if (policy.contains("signup")) {
            if (user != null) return refuse(redirect, state, "An account with this e-mail address already exists");
            if (!email.contains("@") || password.length() < 8) return refuse(redirect, state, "A valid e-mail address and a password of 8 or more characters are needed");
            user = new JsonObject();
            user.addProperty("email", email);
            user.addProperty("password", password);
            String name = email.substring(0, email.indexOf('@'));
            user.addProperty("givenName", q.getOrDefault("given_name", name));
            user.addProperty("familyName", q.getOrDefault("family_name", ""));
            user.addProperty("onlineProfileId", nextProfileId());
            user.add("customers", new JsonArray());
            user.add("contactMethods", new JsonArray());
            s.users().add(user);
        } else if (user == null || !password.equals(BackendStandIn.string(user, "password", null))) {
            return refuse(redirect, state, "The e-mail address or password is incorrect");
        } else if (policy.contains("password")) {
            String next = q.get("new_password");
            if (next == null || next.length() < 8) return refuse(redirect, state, "A new password of 8 or more characters is needed");
            user.addProperty("password", next);
        }
        Tokens.Grant grant = new Tokens.Grant(user.get("email").getAsString(), q.get("client_id"), redirect, q.get("nonce"), q.getOrDefault("scope", "openid"), policy);
        String code = s.tokens.newCode(grant);
        return Reply.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "code=" + enc(code) + (state == null ? "" : "&state=" + enc(state)));
    }

    private int nextProfileId() {
        int max = 0;
        for (var u : s.users()) max = Math.max(max, u.getAsJsonObject().has("onlineProfileId") ? u.getAsJsonObject().get("onlineProfileId").getAsInt() : 0);
        return max + 1;
    }

    private static Reply refuse(String redirect, String state, String why) {
        return Reply.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "error=access_denied&error_description=" + enc(why)
                + (state == null ? "" : "&state=" + enc(state)));
    }

    private static Reply signInPage(Map<String, String> q) {
        StringBuilder hidden = new StringBuilder();
        q.forEach((k, v) -> hidden.append("<input type=\"hidden\" name=\"").append(html(k)).append("\" value=\"").append(html(v)).append("\">"));
        String page = "<!doctype html><html><body><h1>Sign in</h1><form method=\"post\" action=\"authorize\">" + hidden
                + "<input name=\"email\" type=\"email\"><input name=\"password\" type=\"password\"><button>Sign in</button></form></body></html>";
        return new Reply(200, "text/html; charset=utf-8", page);
    }

    private Reply token(Call c) {
        Map<String, String> f = c.form();
        String type = f.getOrDefault("grant_type", "");
        Tokens.Grant grant;
        String refresh;
        if ("authorization_code".equals(type)) {
            grant = s.tokens.redeemCode(f.get("code"));
            // Unlike RFC 6749, which requires the token request to repeat the redirect_uri
            // whenever the authorization request carried one, this stub checks it only when the
            // form sends it. It also never compares the form's client_id with the client the code
            // was issued to, which the RFC requires.
            if (grant == null || (f.get("redirect_uri") != null && !f.get("redirect_uri").equals(grant.redirectUri))) {
                return oauthError("invalid_grant", "The authorization code is unknown, used or for another redirect URI");
            }
            refresh = s.tokens.newRefreshToken(grant);
        } else if ("refresh_token".equals(type)) {
            refresh = f.get("refresh_token");
            grant = s.tokens.refreshGrant(refresh);
            if (grant == null) return oauthError("invalid_grant", "The refresh token is unknown or revoked");
        } else {
            return oauthError("unsupported_grant_type", type);
        }
        JsonObject user = s.user(grant.email);
        if (user == null) return oauthError("invalid_grant", "No such user");
        JsonObject t = new JsonObject();
        t.addProperty("token_type", "Bearer");
        t.addProperty("access_token", s.tokens.jwt(issuer(), user, grant, "access"));
        t.addProperty("id_token", s.tokens.jwt(issuer(), user, "authorization_code".equals(type) ? grant
                : new Tokens.Grant(grant.email, grant.clientId, grant.redirectUri, null, grant.scope, grant.policy), "id"));
        t.addProperty("expires_in", Tokens.ACCESS_TOKEN_SECONDS);
        t.addProperty("refresh_token", refresh);
        // The sign-in session's window, as the identity provider reports it beside the tokens.
        t.addProperty("not_before", s.tokens.refreshIssuedAt(refresh));
        t.addProperty("refresh_token_expires_in", Tokens.REFRESH_TOKEN_SECONDS);
        t.addProperty("scope", grant.scope);
        return Reply.ok(t);
    }

    private Reply logout(Call c) {
        JsonObject claims = s.tokens.verify(c.query("id_token_hint"));
        if (claims != null) s.tokens.revoke(claims.get("emails").getAsString());
        // The OpenID Connect RP-Initiated Logout end-session endpoint redirects only to a
        // post_logout_redirect_uri registered for the client. This stub sends the browser to
        // whichever URI it is given, and falls back to a redirect_uri parameter, which that
        // specification does not define.
        String back = c.query("post_logout_redirect_uri");
        if (back == null) back = c.query("redirect_uri");
        if (back == null) return new Reply(200, "text/html; charset=utf-8", "<!doctype html><html><body>Signed out</body></html>");
        String state = c.query("state");
        return Reply.redirect(back + (state == null ? "" : (back.contains("?") ? "&" : "?") + "state=" + enc(state)));
    }

    private static Reply oauthError(String error, String description) {
        JsonObject e = new JsonObject();
        e.addProperty("error", error);
        e.addProperty("error_description", description);
        return Reply.json(400, e);
    }

    private static JsonArray strings(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    private static String enc(String v) { return URLEncoder.encode(v, StandardCharsets.UTF_8); }

    private static String html(String v) { return v.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"); }
}
