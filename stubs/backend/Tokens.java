// Stands in for the OpenID provider's token service: authorization codes, refresh tokens and signed
// JWT access/id tokens (HS256, key made at start) for the backend stand-in; the REST side accepts
// only access tokens issued here and not yet expired or revoked.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Tokens {

    /** What an authorization code stands for until the token endpoint redeems it. */
    public static final class Grant {
        public final String email, clientId, redirectUri, nonce, scope, policy;

        Grant(String email, String clientId, String redirectUri, String nonce, String scope, String policy) {
            this.email = email;
            this.clientId = clientId;
            this.redirectUri = redirectUri;
            this.nonce = nonce;
            this.scope = scope;
            this.policy = policy;
        }
    }

    public static final long ACCESS_TOKEN_SECONDS = Long.getLong("backend.tokenSeconds", 3600);
    /** A refresh token is good this long after it was issued (the sign-in session). */
    public static final long REFRESH_TOKEN_SECONDS = 14 * 24 * 3600;

    private final SecureRandom random = new SecureRandom();
    private final byte[] key = new byte[32];
    private final Map<String, Grant> codes = new HashMap<>();
    private final Map<String, Grant> refreshTokens = new HashMap<>();
    private final Map<String, Long> refreshIssued = new HashMap<>();
    private final Set<String> revoked = new HashSet<>();
    private final Map<String, Set<String>> issued = new HashMap<>();

    Tokens() {
        random.nextBytes(key);
    }

    public synchronized String newCode(Grant grant) {
        String code = randomId();
        codes.put(code, grant);
        return code;
    }

    /** A code is good once. */
    public synchronized Grant redeemCode(String code) { return code == null ? null : codes.remove(code); }

    public synchronized String newRefreshToken(Grant grant) {
        String token = randomId();
        refreshTokens.put(token, grant);
        refreshIssued.put(token, System.currentTimeMillis() / 1000);
        return token;
    }

    public synchronized Grant refreshGrant(String token) {
        if (token == null || refreshIssued.getOrDefault(token, 0L) + REFRESH_TOKEN_SECONDS < System.currentTimeMillis() / 1000) return null;
        return refreshTokens.get(token);
    }

    /** When the refresh token was issued, in seconds since the epoch. */
    public synchronized long refreshIssuedAt(String token) { return refreshIssued.getOrDefault(token, 0L); }

    /** Signs out: the user's refresh tokens and every token issued to them so far stop working. */
    public synchronized void revoke(String email) {
        refreshTokens.values().removeIf(g -> g.email.equalsIgnoreCase(email));
        Set<String> ids = issued.remove(email.toLowerCase());
        if (ids != null) revoked.addAll(ids);
    }

    /** A signed JWT with the standard claims plus the user's profile claims (given_name, family_name, emails). */
    public String jwt(String issuer, JsonObject user, Grant grant, String use) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", issuer);
        claims.addProperty("sub", BackendStandIn.string(user, "subject", user.get("email").getAsString()));
        claims.addProperty("aud", grant.clientId);
        claims.addProperty("iat", now);
        claims.addProperty("nbf", now);
        claims.addProperty("exp", now + ACCESS_TOKEN_SECONDS);
        claims.addProperty("token_use", use);
        claims.addProperty("tfp", grant.policy);
        if ("id".equals(use) && grant.nonce != null) claims.addProperty("nonce", grant.nonce);
        if ("access".equals(use)) claims.addProperty("scp", grant.scope);
        claims.addProperty("given_name", BackendStandIn.string(user, "givenName", ""));
        claims.addProperty("family_name", BackendStandIn.string(user, "familyName", ""));
        // JwtDecoder reads each claim with getString, so the e-mail travels as one string.
        claims.addProperty("emails", user.get("email").getAsString());
        String jti = randomId();
        claims.addProperty("jti", jti);
        synchronized (this) {
            issued.computeIfAbsent(user.get("email").getAsString().toLowerCase(), k -> new HashSet<>()).add(jti);
        }
        String head = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64(claims.toString().getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + sign(head + "." + body);
    }

    /**
     * The e-mail of a valid bearer token, or null (bad signature, expired, revoked). Access and id
     * tokens are both taken, as the gateway of a B2C sign-in does.
     */
    public synchronized String emailOfAccessToken(String token) {
        JsonObject claims = verify(token);
        if (claims == null || revoked.contains(claims.get("jti").getAsString())) return null;
        return claims.get("emails").getAsString();
    }

    /** The claims of a token this stand-in signed and that hasn't expired, else null. */
    public JsonObject verify(String token) {
        if (token == null) return null;
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        byte[] expected = sign(parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII);
        if (!MessageDigest.isEqual(expected, parts[2].getBytes(StandardCharsets.US_ASCII))) return null;
        JsonObject claims;
        try {
            claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
        return claims.get("exp").getAsLong() > System.currentTimeMillis() / 1000 ? claims : null;
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return b64(mac.doFinal(data.getBytes(StandardCharsets.US_ASCII)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String randomId() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return b64(b);
    }

    private static String b64(byte[] b) { return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }
}
