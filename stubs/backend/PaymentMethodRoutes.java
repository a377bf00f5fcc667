// Stands in for the backend's saved payment methods (app.api.PaymentCardApi and app.api.AchAccountApi):
// the user's cards ("paymentCards", kept as the card processor's source objects: id, metadata.nickname,
// name, last4, brand, exp_month, exp_year, address_zip, status), the user's bank accounts
// ("bankAccounts": CustomerBankAccountId, BankAccountName, BankName, BankAccountNumber,
// BankAccountType, RoutingNumber), adding and deleting either, and the card fee and limits
// (the seed's "cardFees"). A card is added from the token the Stripe stand-in makes
// ("tok_<brand>_<last4>_<MMYY>_<hex>"); a bank account from its routing and account numbers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendStandIn.Call;
import backend.BackendStandIn.Reply;

import static backend.BackendStandIn.array;
import static backend.BackendStandIn.string;
import static backend.BackendStandIn.wrap;

final class PaymentMethodRoutes {

    /** The card token of the Stripe stand-in: brand, last four digits, expiry MMYY, a hash. */
    private static final Pattern CARD_TOKEN = Pattern.compile("tok_([a-z]+)_([0-9]{4})_([0-9]{2})([0-9]{2})_([0-9a-f]+)");

    /** The card brands taken, by the token's spelling, as the app's CardType names them. */
    private static final Map<String, String> ACCEPTED_BRANDS = Map.of(
            "visa", "Visa",
            "mastercard", "MasterCard",
            "discover", "Discover");

    private final BackendStandIn s;

    PaymentMethodRoutes(BackendStandIn s) { this.s = s; }

    void register(BackendStandIn.Routes r) {
        r.api("GET", "accounts/payment-card/fee", c -> Reply.ok(fees()));
        r.api("GET", "user/payment-cards", c -> Reply.ok(cards(c.user)));
        r.api("POST", "user/payment-cards", this::addCard);
        r.api("DELETE", "user/payment-cards/{id}", this::deleteCard);
        r.api("GET", "user/bank-accounts", c -> Reply.ok(bankAccounts(c.user)));
        r.api("POST", "user/bank-accounts", this::addBankAccount);
        r.api("DELETE", "user/bank-accounts/{id}", this::deleteBankAccount);
    }

    private JsonObject fees() {
        return s.state.has("cardFees") ? s.state.getAsJsonObject("cardFees") : new JsonObject();
    }

    /** The cards as the processor's customer: its sources, the first one the default. */
    private static JsonObject cards(JsonObject user) {
        JsonArray data = array(user, "paymentCards").deepCopy();
        JsonObject sources = new JsonObject();
        sources.add("data", data);
        sources.addProperty("has_more", false);
        sources.addProperty("total_count", data.size());
        JsonObject customer = new JsonObject();
        customer.addProperty("id", "cus_" + string(user, "onlineProfileId", "0"));
        // The stub always makes the first saved card the default source, whereas a Stripe
        // customer's default_source is whichever source was last set as its default, not
        // necessarily the first in its sources list.
        customer.addProperty("default_source", data.size() == 0 ? null : string(data.get(0).getAsJsonObject(), "id", null));
        customer.add("sources", sources);
        return customer;
    }

    private Reply addCard(Call c) {
        String source = c.query("source");
        Matcher m = CARD_TOKEN.matcher(source == null ? "" : source);
        if (!m.matches()) return Reply.error(400, 1002, "The card could not be read");
        String brand = ACCEPTED_BRANDS.get(m.group(1));
        if (brand == null) return Reply.error(400, 1004, "Cards of this brand are not accepted");
        JsonArray cards = array(c.user, "paymentCards");
        String id = "card_" + m.group(5);
        for (JsonElement e : cards) {
            if (id.equals(string(e.getAsJsonObject(), "id", null))) return Reply.error(409, 1002, "This card is already saved");
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", id);
        JsonObject metadata = new JsonObject();
        String nickname = c.query("nickname");
        metadata.addProperty("nickname", nickname == null ? "" : nickname);
        card.add("metadata", metadata);
        card.addProperty("name", c.query("name"));
        card.addProperty("last4", m.group(2));
        card.addProperty("brand", brand);
        card.addProperty("exp_month", Integer.parseInt(m.group(3)));
        card.addProperty("exp_year", 2000 + Integer.parseInt(m.group(4)));
        card.addProperty("status", "active");
        cards.add(card);
        return Reply.ok(card);
    }

    private Reply deleteCard(Call c) {
        JsonArray cards = array(c.user, "paymentCards");
        for (int i = 0; i < cards.size(); i++) {
            JsonObject card = cards.get(i).getAsJsonObject();
            if (c.param("id").equals(string(card, "id", null))) {
                cards.remove(i);
                JsonObject deleted = new JsonObject();
                deleted.addProperty("id", c.param("id"));
                deleted.addProperty("deleted", true);
                return Reply.ok(deleted);
            }
        }
        return Reply.error(404, 1001, "No card " + c.param("id") + " on this profile");
    }

    /** The bank accounts with their numbers masked but for the last four digits. */
    private static JsonObject bankAccounts(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement e : array(user, "bankAccounts")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            String number = string(a, "BankAccountNumber", "");
            a.addProperty("BankAccountNumber", "*".repeat(Math.max(0, number.length() - 4)) + number.substring(Math.max(0, number.length() - 4)));
            list.add(a);
        }
        return wrap(list, "GetACHPaymentAccountsResponse", "GetACHPaymentAccountsResult", "BankAccounts", "CustomerBankAccountDto");
    }

    /** A routing number is nine digits whose weighted sum (3, 7, 1, ...) is a multiple of ten. */
    private static boolean validRouting(String routing) {
        if (routing == null || !routing.matches("[0-9]{9}")) return false;
        int[] weights = {3, 7, 1};
        int sum = 0;
        for (int i = 0; i < 9; i++) sum += (routing.charAt(i) - '0') * weights[i % 3];
        return sum % 10 == 0;
    }

    private Reply addBankAccount(Call c) {
        JsonObject body = c.body();
        String routing = string(body, "RoutingNumber", null);
        String number = string(body, "BankAccountNumber", null);
        String type = c.query("BankAccountType");
        if (!validRouting(routing)) return Reply.error(400, 1001, "No bank has the routing number " + routing);
        if (number == null || !number.matches("[0-9]{4,17}")) return Reply.error(400, 1002, "The account number is not valid");
        if (!"CK".equals(type) && !"SV".equals(type)) return Reply.error(400, 1002, "Unknown bank account type " + type);
        JsonArray accounts = array(c.user, "bankAccounts");
        for (JsonElement e : accounts) {
            JsonObject a = e.getAsJsonObject();
            if (routing.equals(string(a, "RoutingNumber", null)) && number.equals(string(a, "BankAccountNumber", null))) {
                return Reply.error(409, 1002, "This bank account is already saved");
            }
        }
        JsonObject account = new JsonObject();
        String id = "ba_" + string(c.user, "onlineProfileId", "0") + "_" + (accounts.size() + 1) + "_" + number.substring(number.length() - 4);
        account.addProperty("CustomerBankAccountId", id);
        String name = c.query("BankAccountName");
        account.addProperty("BankAccountName", name == null || name.isEmpty() ? null : name);
        account.addProperty("BankAccountNumber", number);
        account.addProperty("BankAccountType", type);
        account.addProperty("RoutingNumber", routing);
        accounts.add(account);
        JsonObject result = new JsonObject();
        result.addProperty("CustomerBankAccountId", id);
        return Reply.ok(wrap(result, "AddACHPaymentAccountResponse", "AddACHPaymentAccountResult"));
    }

    private Reply deleteBankAccount(Call c) {
        String id = c.param("id");
        // An account that pays one of the user's accounts' automatic payments can't go.
        for (JsonObject customer : s.customersOf(c.user)) {
            for (JsonElement e : array(customer, "accounts")) {
                JsonObject acc = e.getAsJsonObject();
                JsonObject autopay = acc.has("autopay") && acc.get("autopay").isJsonObject() ? acc.getAsJsonObject("autopay") : null;
                if (autopay != null && id.equals(string(autopay, "paymentAccountId", null))) {
                    return Reply.error(400, 1002, "This bank account pays an account's automatic payments");
                }
            }
        }
        JsonArray accounts = array(c.user, "bankAccounts");
        for (int i = 0; i < accounts.size(); i++) {
            if (id.equals(string(accounts.get(i).getAsJsonObject(), "CustomerBankAccountId", null))) {
                accounts.remove(i);
                return Reply.ok(bankAccounts(c.user));
            }
        }
        return Reply.error(404, 1001, "No bank account " + id + " on this profile");
    }
}
