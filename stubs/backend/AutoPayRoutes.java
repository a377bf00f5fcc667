// Stands in for the backend's automatic payment endpoints (app.api.AutoPayApi): an account's autopay
// status, enrolling with one of the user's bank accounts, changing that bank account, cancelling
// the pending automatic payment and unenrolling. The state is the account's IsOnAutomaticPayment
// and its own "autopay" key ({paymentAccountId, draftCancelled}); the bank accounts are the user's
// own "bankAccounts" (CustomerBankAccountId, BankAccountName, BankAccountNumber, BankAccountType,
// RoutingNumber), which the enrolment names by PaymentAccountId.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import backend.BackendStandIn.Call;
import backend.BackendStandIn.Reply;

import static backend.BackendStandIn.array;
import static backend.BackendStandIn.message;
import static backend.BackendStandIn.string;
import static backend.BackendStandIn.wrap;

final class AutoPayRoutes {

    private final BackendStandIn s;

    AutoPayRoutes(BackendStandIn s) { this.s = s; }

    void register(BackendStandIn.Routes r) {
        r.api("GET", "accounts/{accountKey}/auto-pay", c -> withAccount(c, a -> Reply.ok(status(c.user, a))));
        r.api("POST", "accounts/{accountKey}/auto-pay", c -> withAccount(c, a -> enroll(c, a)));
        r.api("DELETE", "accounts/{accountKey}/auto-pay", c -> withAccount(c, a -> unenroll(c, a)));
        r.api("DELETE", "accounts/{accountKey}/auto-pay-payment", c -> withAccount(c, a -> cancelPayment(a)));
        r.api("PUT", "accounts/{accountKey}/auto-pay-ach", c -> withAccount(c, a -> changeBankAccount(c, a)));
    }

    private Reply withAccount(Call c, AccountRoutes.AccountHandler h) throws Exception {
        JsonObject a = s.account(c.user, c.param("accountKey"));
        return a == null ? Reply.error(404, 1001, "No account " + c.param("accountKey") + " on this profile") : h.handle(a);
    }

    private static boolean enrolled(JsonObject a) {
        return a.has("IsOnAutomaticPayment") && a.get("IsOnAutomaticPayment").getAsBoolean();
    }

    private static JsonObject autopay(JsonObject a) {
        if (!a.has("autopay") || !a.get("autopay").isJsonObject()) a.add("autopay", new JsonObject());
        return a.getAsJsonObject("autopay");
    }

    /** The user's bank account of this id, or null. */
    private static JsonObject bankAccount(JsonObject user, String id) {
        if (id == null) return null;
        for (JsonElement e : array(user, "bankAccounts")) {
            if (id.equals(string(e.getAsJsonObject(), "CustomerBankAccountId", null))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject lastBill(JsonObject a) {
        return a.has("LastBill") && a.get("LastBill").isJsonObject() ? a.getAsJsonObject("LastBill") : null;
    }

    /** Why this account can't enroll: on a payment arrangement, or disconnected. */
    private static JsonArray ineligibility(JsonObject a) {
        JsonArray reasons = new JsonArray();
        if (a.has("IsOnZenneVia") && a.get("IsOnZenneVia").getAsBoolean()) {
            reasons.add(message("PA", "Accounts on a payment arrangement can't enroll in automatic payments."));
        }
        if (set(a, "ReconnectAmount") || set(a, "NonPaymentShutOffStatus")) {
            reasons.add(message("DC", "Disconnected accounts can't enroll in automatic payments."));
        }
        if (a.has("IsActive") && !a.get("IsActive").getAsBoolean()) {
            reasons.add(message("IN", "Inactive accounts can't enroll in automatic payments."));
        }
        return reasons;
    }

    private static boolean set(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull();
    }

    private static String masked(String number) {
        return "****" + (number.length() > 4 ? number.substring(number.length() - 4) : number);
    }

    private JsonObject status(JsonObject user, JsonObject a) {
        boolean enrolled = enrolled(a);
        JsonArray reasons = enrolled ? new JsonArray() : ineligibility(a);
        JsonObject d = new JsonObject();
        d.addProperty("IsEnrolled", enrolled);
        d.addProperty("CanEnroll", !enrolled && (reasons.size() == 0));
        d.addProperty("CanUpdate", enrolled);
        JsonObject bank = enrolled ? bankAccount(user, string(autopay(a), "paymentAccountId", null)) : null;
        d.addProperty("BankAccountNumberMasked", bank == null ? null : masked(string(bank, "BankAccountNumber", "")));
        d.addProperty("BankRoutingNumberMasked", bank == null ? null : masked(string(bank, "RoutingNumber", "")));
        d.addProperty("BankAccountType", bank == null ? null : string(bank, "BankAccountType", null));
        JsonObject bill = lastBill(a);
        // The next bill follows the last one's monthly cycle past today; the pending automatic payment
        // is the last bill's amount due on its due date, unless it was cancelled or nothing is owed.
        LocalDate next = bill == null ? null : LocalDate.parse(string(bill, "BillDate", null)).plusMonths(1);
        while (next != null && !next.isAfter(LocalDate.now())) next = next.plusMonths(1);
        d.addProperty("NextBillDate", next == null ? null : next.toString());
        boolean pending = enrolled && bill != null && set(a, "InvoiceDueAmount") && a.get("InvoiceDueAmount").getAsDouble() > 0
                && !(autopay(a).has("draftCancelled") && autopay(a).get("draftCancelled").getAsBoolean());
        JsonObject draft = new JsonObject();
        draft.addProperty("AutomaticPaymentBankDraftDate", pending ? string(bill, "BillDueDate", null) : null);
        d.add("AutomaticPaymentsSinceLastBillIssued", pending ? wrap(draft, "AutoPaymentDTO") : JsonNull.INSTANCE);
        d.add("IneligibilityReasons", (reasons.size() == 0) ? JsonNull.INSTANCE : wrap(reasons, "CustomFriendlyMessageDTO"));
        return wrap(d, "GetAutoPayDetailsResponse", "GetAutoPayDetailsResult");
    }

    private Reply enroll(Call c, JsonObject a) {
        if (enrolled(a)) return Reply.error(409, 1002, "This account is already enrolled in automatic payments");
        if (!(ineligibility(a).size() == 0)) return Reply.error(400, 1002, "This account can't enroll in automatic payments");
        JsonObject body = c.body();
        JsonObject dto = body.has("EnrollAutoPayDTO") ? body.getAsJsonObject("EnrollAutoPayDTO") : null;
        String id = dto == null ? null : string(dto, "PaymentAccountId", null);
        if (bankAccount(c.user, id) == null) return Reply.error(400, 1003, "No bank account " + id + " on this profile");
        a.addProperty("IsOnAutomaticPayment", true);
        JsonObject state = autopay(a);
        state.addProperty("paymentAccountId", id);
        state.addProperty("draftCancelled", false);
        return Reply.ok(new JsonObject());
    }

    private Reply unenroll(Call c, JsonObject a) {
        if (!enrolled(a)) return Reply.error(400, 1002, "This account is not enrolled in automatic payments");
        a.addProperty("IsOnAutomaticPayment", false);
        a.remove("autopay");
        return Reply.ok(new JsonObject());
    }

    private Reply cancelPayment(JsonObject a) {
        if (!enrolled(a)) return Reply.error(400, 1002, "This account is not enrolled in automatic payments");
        autopay(a).addProperty("draftCancelled", true);
        return Reply.ok(new JsonObject());
    }

    private Reply changeBankAccount(Call c, JsonObject a) {
        if (!enrolled(a)) return Reply.error(400, 1002, "This account is not enrolled in automatic payments");
        JsonObject body = c.body();
        JsonObject dto = body.has("UpdateAutoPayACHDetailsDTO") ? body.getAsJsonObject("UpdateAutoPayACHDetailsDTO") : null;
        String id = dto == null ? null : string(dto, "PaymentAccountId", null);
        if (bankAccount(c.user, id) == null) return Reply.error(400, 1003, "No bank account " + id + " on this profile");
        autopay(a).addProperty("paymentAccountId", id);
        return Reply.ok(new JsonObject());
    }
}
