// Stands in for the backend's one-time payments and payment history (app.api.PaymentApi and
// app.api.TransactionApi): paying an account from one of the user's saved cards, a card or Google Pay
// token of the Stripe / Google Pay stand-ins, or one of the user's bank accounts (for today or a later
// date), the account's payments between two dates, and cancelling a scheduled bank payment. A payment
// made today lowers the account's InvoiceDueAmount and ContractBalance at once; one for a later date
// stays scheduled (it can be cancelled) and lowers them when its day has come. The payments are the
// account's own "payments" list (ScheduledACHPaymentId, TransactionDate, TransactionAmount,
// TransactionStatus, TransactionType, TransactionSubType, PaymentMethod, CreateDate) beside the
// seed's TransactionsSinceLastBillImpactingInvoiceDue; the account's summary gets both, the posted
// payments after the last bill, as its activity since that bill.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendStandIn.Call;
import backend.BackendStandIn.Reply;

import static backend.BackendStandIn.array;
import static backend.BackendStandIn.string;
import static backend.BackendStandIn.wrap;

final class PaymentRoutes {

    /** The card token of the Stripe stand-in: brand, last four digits, expiry MMYY, a hash. */
    private static final Pattern CARD_TOKEN = Pattern.compile("tok_([a-z]+)_([0-9]{4})_([0-9]{2})([0-9]{2})_([0-9a-f]+)");

    /** The token of the Google Pay stand-in. */
    private static final Pattern WALLET_TOKEN = Pattern.compile("tok_gpay_[0-9A-Za-z_]+");

    private static final Map<String, String> ACCEPTED_BRANDS = Map.of(
            "visa", "Visa", "mastercard", "MasterCard", "discover", "Discover");

    /** The app's own zone (it runs in this JVM), so that the app's "today" and the stand-in's are one day. */
    private static final ZoneId ZONE = ZoneId.systemDefault();

    private final BackendStandIn s;

    PaymentRoutes(BackendStandIn s) { this.s = s; }

    void register(BackendStandIn.Routes r) {
        r.api("POST", "accounts/{accountKey}/card-payments", c -> withAccount(c, a -> payByCard(c, a)));
        r.api("POST", "accounts/{accountKey}/ach-payments", c -> withAccount(c, a -> payByBank(c, a)));
        r.api("GET", "accounts/{accountKey}/payments", c -> withAccount(c, a -> history(c, a)));
        r.api("DELETE", "accounts/{accountKey}/payments/{transactionId}", c -> withAccount(c, a -> cancel(c, a)));
    }

    private Reply withAccount(Call c, AccountRoutes.AccountHandler h) throws Exception {
        JsonObject a = s.account(c.user, c.param("accountKey"));
        if (a == null) return Reply.error(404, 1001, "No account " + c.param("accountKey") + " on this profile");
        settle(a);
        return h.handle(a);
    }

    private static LocalDate today() { return LocalDate.now(ZONE); }

    private static JsonArray payments(JsonObject a) {
        if (!a.has("payments") || !a.get("payments").isJsonArray()) a.add("payments", new JsonArray());
        return a.getAsJsonArray("payments");
    }

    private static double number(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }

    private static double cents(double amount) {
        return new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Lowers what the account owes by a payment. */
    private static void lowerBalance(JsonObject a, double amount) {
        a.addProperty("InvoiceDueAmount", cents(Math.max(0, number(a, "InvoiceDueAmount") - amount)));
        a.addProperty("ContractBalance", cents(number(a, "ContractBalance") - amount));
        if (a.has("PastDueAmount") && !a.get("PastDueAmount").isJsonNull()) {
            a.addProperty("PastDueAmount", cents(Math.max(0, number(a, "PastDueAmount") - amount)));
        }
    }

    /** Posts the scheduled payments whose day has come. */
    private static void settle(JsonObject a) {
        for (JsonElement e : payments(a)) {
            JsonObject p = e.getAsJsonObject();
            if ("Scheduled".equals(string(p, "TransactionStatus", null))
                    && !LocalDate.parse(string(p, "TransactionDate", "").substring(0, 10)).isAfter(today())) {
                p.addProperty("TransactionStatus", "Posted");
                lowerBalance(a, Math.abs(number(p, "TransactionAmount")));
            }
        }
    }

    private static JsonObject payment(String id, LocalDateTime when, double amount, String status, String method) {
        JsonObject p = new JsonObject();
        p.addProperty("ScheduledACHPaymentId", id);
        p.addProperty("CreateDate", today().toString());
        p.addProperty("TransactionDate", when.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        p.addProperty("TransactionAmount", -amount);
        p.addProperty("TransactionStatus", status);
        p.addProperty("TransactionType", "Payment");
        p.addProperty("TransactionSubType", "One-Time Payment");
        p.addProperty("PaymentMethod", method);
        return p;
    }

    /** The answer the app reads as a Payment. */
    private static JsonObject receipt(JsonObject a, JsonObject p, String reference) {
        JsonObject r = new JsonObject();
        r.addProperty("ExternalReferenceId", reference);
        r.addProperty("PaymentAmount", String.format(java.util.Locale.US, "%.2f", Math.abs(number(p, "TransactionAmount"))));
        r.addProperty("PaymentDateTime", string(p, "TransactionDate", null));
        r.addProperty("AccountNumber", string(a, "AccountId", null));
        r.addProperty("PaymentMethod", string(p, "PaymentMethod", null));
        r.addProperty("ScheduledACHPaymentId", string(p, "ScheduledACHPaymentId", ""));
        return r;
    }

    /** A saved card of the user's by its id, or null. */
    private static JsonObject savedCard(JsonObject user, String id) {
        for (JsonElement e : array(user, "paymentCards")) {
            if (id.equals(string(e.getAsJsonObject(), "id", null))) return e.getAsJsonObject();
        }
        return null;
    }

    private Reply payByCard(Call c, JsonObject a) {
        String source = c.query("source");
        int amountInCents;
        try {
            amountInCents = Integer.parseInt(c.query("amount"));
        } catch (RuntimeException e) {
            return Reply.error(400, 1002, "The amount is not a number");
        }
        if (amountInCents <= 0) return Reply.error(400, 1002, "The amount must be more than zero");
        String method;
        JsonObject card = source == null ? null : savedCard(c.user, source);
        if (card != null) {
            if (!"active".equals(string(card, "status", "active"))) return Reply.error(400, 1004, "This card can't be used");
            LocalDate expiry = LocalDate.of(card.get("exp_year").getAsInt(), card.get("exp_month").getAsInt(), 1).plusMonths(1);
            if (!expiry.isAfter(today())) return Reply.error(400, 1004, "This card has expired");
            method = string(card, "brand", "Card") + " " + string(card, "last4", "");
        } else if (source != null && WALLET_TOKEN.matcher(source).matches()) {
            method = "Google Pay";
        } else {
            Matcher m = CARD_TOKEN.matcher(source == null ? "" : source);
            if (!m.matches()) return Reply.error(400, 1002, "No payment source " + source);
            String brand = ACCEPTED_BRANDS.get(m.group(1));
            if (brand == null) return Reply.error(400, 1004, "Cards of this brand are not accepted");
            method = brand + " " + m.group(2);
        }
        // The card limit of the seed's "cardFees": a card pays no more than it.
        JsonObject fees = s.state.has("cardFees") ? s.state.getAsJsonObject("cardFees") : new JsonObject();
        double amount = amountInCents / 100.0;
        if (fees.has("limit") && amount > fees.get("limit").getAsDouble()) {
            return Reply.error(400, 1002, "A card payment can't be more than " + fees.get("limit").getAsString());
        }
        String id = "pay_" + string(a, "AccountId", "0") + "_" + (payments(a).size() + 1);
        JsonObject p = payment(id, LocalDateTime.now(ZONE), amount, "Posted", method);
        payments(a).add(p);
        lowerBalance(a, amount);
        return Reply.ok(receipt(a, p, "ch_" + id));
    }

    private Reply payByBank(Call c, JsonObject a) {
        String bankId = c.query("CustomerBankAccountId");
        JsonObject bank = null;
        for (JsonElement e : array(c.user, "bankAccounts")) {
            if (bankId != null && bankId.equals(string(e.getAsJsonObject(), "CustomerBankAccountId", null))) bank = e.getAsJsonObject();
        }
        if (bank == null) return Reply.error(400, 1001, "No bank account " + bankId + " on this profile");
        double amount;
        try {
            amount = Double.parseDouble(c.query("PaymentAmount"));
        } catch (RuntimeException e) {
            return Reply.error(400, 1002, "The amount is not a number");
        }
        if (amount <= 0) return Reply.error(400, 1002, "The amount must be more than zero");
        JsonObject fees = s.state.has("cardFees") ? s.state.getAsJsonObject("cardFees") : new JsonObject();
        if (fees.has("ach_limit") && amount > fees.get("ach_limit").getAsDouble()) {
            return Reply.error(400, 1002, "A bank payment can't be more than " + fees.get("ach_limit").getAsString());
        }
        String rawDate = c.query("PaymentDate");
        LocalDate date = rawDate == null || rawDate.length() < 10 ? today() : LocalDate.parse(rawDate.substring(0, 10));
        if (date.isBefore(today())) return Reply.error(400, 1002, "A payment can't be made for a past date");
        String number = string(bank, "BankAccountNumber", "");
        String method = string(bank, "BankAccountName", "Bank account") + " " + number.substring(Math.max(0, number.length() - 4));
        String id = "ach_" + string(a, "AccountId", "0") + "_" + (payments(a).size() + 1);
        boolean now = !date.isAfter(today());
        JsonObject p = payment(id, now ? LocalDateTime.now(ZONE) : date.atStartOfDay(), amount, now ? "Posted" : "Scheduled", method);
        payments(a).add(p);
        if (now) lowerBalance(a, amount);
        return Reply.ok(receipt(a, p, id));
    }

    private Reply history(Call c, JsonObject a) {
        LocalDate from = date(c.query("FromDate"), LocalDate.MIN);
        LocalDate to = date(c.query("ToDate"), LocalDate.MAX);
        boolean scheduled = !"false".equalsIgnoreCase(c.query("IsIncludeScheduled"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : seeded(a)) all.add(e.getAsJsonObject());
        for (JsonElement e : payments(a)) {
            JsonObject p = e.getAsJsonObject();
            if (!"Cancelled".equals(string(p, "TransactionStatus", null))) all.add(p);
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : all) {
            LocalDate day = LocalDate.parse(string(p, "TransactionDate", "").substring(0, 10));
            boolean isScheduled = "Scheduled".equals(string(p, "TransactionStatus", null));
            // The scheduled payments come whatever their date; the rest within the dates asked.
            if (isScheduled ? scheduled : (!day.isBefore(from) && !day.isAfter(to))) {
                // A payment's amount is negative (it lowers the balance), as the seed's are.
                list.add(p.deepCopy());
            }
        }
        return Reply.ok(wrap(list, "PaymentHistory", "Payments", "PaymentTransactionDto"));
    }

    /** The seed's transactions since the last bill (its TransactionsSinceLastBillImpactingInvoiceDue). */
    private static JsonArray seeded(JsonObject a) {
        JsonElement recent = a.get("TransactionsSinceLastBillImpactingInvoiceDue");
        return recent != null && recent.isJsonObject() ? array(recent.getAsJsonObject(), "RecentTransactionDto") : new JsonArray();
    }

    /**
     * The account summary's TransactionsSinceLastBillImpactingInvoiceDue: the seed's and the payments
     * posted after the last bill's date (the scheduled ones whose day has come post first).
     */
    static JsonObject activity(JsonObject a) {
        settle(a);
        JsonElement bill = a.get("LastBill");
        LocalDate billDate = date(bill != null && bill.isJsonObject() ? string(bill.getAsJsonObject(), "BillDate", null) : null, LocalDate.MIN);
        JsonArray list = seeded(a).deepCopy();
        for (JsonElement e : payments(a)) {
            JsonObject p = e.getAsJsonObject();
            if ("Posted".equals(string(p, "TransactionStatus", null)) && date(string(p, "TransactionDate", ""), LocalDate.MIN).isAfter(billDate)) list.add(p.deepCopy());
        }
        return wrap(list, "RecentTransactionDto");
    }

    private static LocalDate date(String raw, LocalDate fallback) {
        return raw == null || raw.length() < 10 ? fallback : LocalDate.parse(raw.substring(0, 10));
    }

    private Reply cancel(Call c, JsonObject a) {
        for (JsonElement e : payments(a)) {
            JsonObject p = e.getAsJsonObject();
            if (c.param("transactionId").equals(string(p, "ScheduledACHPaymentId", null))) {
                if (!"Scheduled".equals(string(p, "TransactionStatus", null))) {
                    return Reply.error(400, 1002, "Only a scheduled payment can be cancelled");
                }
                p.addProperty("TransactionStatus", "Cancelled");
                // The cancelled payment, as the app reads the answer (an object, not an empty body).
                return Reply.ok(receipt(a, p, c.param("transactionId")));
            }
        }
        return Reply.error(404, 1001, "No scheduled payment " + c.param("transactionId") + " on this account");
    }
}
