// Stands in for the backend's budget billing endpoints (app.api.AutoPayApi: getBudgetBillingStatus,
// enrollBudgetBilling, cancelBudgetBilling). The status is worked out from the account's state: the
// budget amount is the average of its last twelve bills; an account can enrol when it has a year of
// bills, nothing past due and its service on, and can leave whenever it is enrolled. Enrolling
// (at the amount the status offered) and leaving change the account's IsOnBudgetBilling; the
// stand-in keeps the enrolled amount and date under the account's own keys budgetAmount and
// budgetEnrolledOn.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import backend.BackendStandIn.Call;
import backend.BackendStandIn.Reply;

import static backend.BackendStandIn.array;
import static backend.BackendStandIn.message;
import static backend.BackendStandIn.string;
import static backend.BackendStandIn.wrap;

final class BudgetBillingRoutes {

    /** Bills the budget amount averages, and that an account needs before it can enrol. */
    private static final int BUDGET_MONTHS = 12;

    private final BackendStandIn s;

    BudgetBillingRoutes(BackendStandIn s) { this.s = s; }

    void register(BackendStandIn.Routes r) {
        r.api("GET", "accounts/{accountKey}/budget-billing", c -> withAccount(c, a -> Reply.ok(status(a))));
        r.api("POST", "accounts/{accountKey}/budget-billing", c -> withAccount(c, a -> enroll(c, a)));
        r.api("DELETE", "accounts/{accountKey}/budget-billing", c -> withAccount(c, this::leave));
    }

    private Reply withAccount(Call c, AccountRoutes.AccountHandler h) throws Exception {
        JsonObject a = s.account(c.user, c.param("accountKey"));
        return a == null ? Reply.error(404, 1001, "No account " + c.param("accountKey") + " on this profile") : h.handle(a);
    }

    private JsonObject status(JsonObject a) {
        boolean enrolled = enrolled(a);
        double calculated = calculatedAmount(a);
        JsonArray reasons = enrolled ? new JsonArray() : enrollmentReasons(a);
        JsonObject d = new JsonObject();
        d.addProperty("BudgetMonth", enrolled ? billsSinceEnrolment(a) : 0);
        LocalDate enrolledOn = enrolledOn(a);
        d.addProperty("BudgetSettlementDate", enrolled && enrolledOn != null ? enrolledOn.plusYears(1).toString() : null);
        d.addProperty("CanCancel", enrolled);
        d.addProperty("CanEnroll", !enrolled && reasons.size() == 0);
        d.addProperty("CurrentBudgetAmount", enrolled ? currentAmount(a, calculated) : 0.0);
        d.addProperty("EnrollBudgetAmount", calculated);
        d.addProperty("IsEnrolled", enrolled);
        LocalDate next = nextBillDate(a);
        d.addProperty("NextBillDate", next == null ? null : next.toString());
        d.addProperty("SettlementAmount", enrolled ? settlementAmount(a, currentAmount(a, calculated)) : 0.0);
        d.add("BudgetEnrollmentTermList", wrap(new JsonArray(), "CustomFriendlyMessageDTO"));
        d.add("BudgetRemovalTermList", wrap(new JsonArray(), "CustomFriendlyMessageDTO"));
        d.add("EnrollmentIneligibilityReason", wrap(reasons, "CustomFriendlyMessageDTO"));
        d.add("CancellationIneligibilityReason", wrap(new JsonArray(), "CustomFriendlyMessageDTO"));
        return wrap(d, "GetBudgetBillingDetailsResponse", "GetBudgetBillingDetailsResult");
    }

    private Reply enroll(Call c, JsonObject a) {
        if (enrolled(a)) return Reply.error(400, 1002, "This account is already on budget billing");
        if (enrollmentReasons(a).size() > 0) return Reply.error(400, 1002, "This account can't enrol in budget billing");
        double calculated = calculatedAmount(a);
        String expected = c.query("ExpectedBudgetAmount");
        double amount;
        try {
            amount = Double.parseDouble(expected);
        } catch (RuntimeException e) {
            return Reply.error(400, 1002, "ExpectedBudgetAmount missing");
        }
        if (Math.abs(amount - calculated) > 0.005) return Reply.error(409, 1003, "The budget amount is now " + calculated);
        a.addProperty("IsOnBudgetBilling", true);
        a.addProperty("budgetAmount", calculated);
        a.addProperty("budgetEnrolledOn", LocalDate.now(ZoneOffset.UTC).toString());
        return Reply.ok(status(a));
    }

    private Reply leave(JsonObject a) {
        if (!enrolled(a)) return Reply.error(400, 1002, "This account isn't on budget billing");
        a.addProperty("IsOnBudgetBilling", false);
        a.remove("budgetAmount");
        a.remove("budgetEnrolledOn");
        return Reply.ok(status(a));
    }

    private static boolean enrolled(JsonObject a) {
        return a.has("IsOnBudgetBilling") && a.get("IsOnBudgetBilling").getAsBoolean();
    }

    /** Why the account can't enrol: too short a bill history, a past-due balance, service off. */
    private static JsonArray enrollmentReasons(JsonObject a) {
        JsonArray reasons = new JsonArray();
        if (bills(a).size() < BUDGET_MONTHS) {
            reasons.add(message("MSG159011", "Budget billing needs a full year of bills at this address."));
        }
        if (number(a, "PastDueAmount") > 0) {
            reasons.add(message("11322", "The account has a past-due balance."));
        }
        if (!"A".equals(string(a, "ContractStatusCode", "A")) || a.has("NonPaymentShutOffStatus") && !a.get("NonPaymentShutOffStatus").isJsonNull()) {
            reasons.add(message("11321", "The service at this address is off."));
        }
        return reasons;
    }

    /** The average of the last twelve bills (all of them when there are fewer), to the cent. */
    private static double calculatedAmount(JsonObject a) {
        List<JsonObject> bills = bills(a);
        List<JsonObject> last = bills.subList(Math.max(0, bills.size() - BUDGET_MONTHS), bills.size());
        if (last.isEmpty()) return 0.0;
        double total = 0;
        for (JsonObject b : last) total += number(b, "TotalBill");
        return Math.round(total / last.size() * 100) / 100.0;
    }

    private static double currentAmount(JsonObject a, double calculated) {
        return a.has("budgetAmount") ? a.get("budgetAmount").getAsDouble() : calculated;
    }

    private static LocalDate enrolledOn(JsonObject a) {
        return a.has("budgetEnrolledOn") ? LocalDate.parse(a.get("budgetEnrolledOn").getAsString()) : null;
    }

    /** Bills dated after the enrolment (none for an account enrolled before the seed's bills). */
    private static List<JsonObject> billsSince(JsonObject a) {
        LocalDate since = enrolledOn(a);
        List<JsonObject> out = new ArrayList<>();
        if (since == null) return out;
        for (JsonObject b : bills(a)) {
            LocalDate date = UsageRoutes.date(string(b, "BillDate", null));
            if (date != null && date.isAfter(since)) out.add(b);
        }
        return out;
    }

    private static int billsSinceEnrolment(JsonObject a) {
        return billsSince(a).size();
    }

    /** What the bills since the enrolment cost beyond (or, negative, below) the budget amounts billed. */
    private static double settlementAmount(JsonObject a, double budget) {
        double difference = 0;
        for (JsonObject b : billsSince(a)) difference += number(b, "TotalBill") - budget;
        return Math.round(difference * 100) / 100.0;
    }

    /** The first bill date of the latest bill's monthly cycle after today; none without a bill. */
    private static LocalDate nextBillDate(JsonObject a) {
        List<JsonObject> bills = bills(a);
        JsonObject last = bills.isEmpty() ? null : bills.get(bills.size() - 1);
        LocalDate date = last == null ? null : UsageRoutes.date(string(last, "BillDate", null));
        // The seed's bill cycle, carried on past today.
        while (date != null && !date.isAfter(LocalDate.now())) date = date.plusMonths(1);
        return date;
    }

    /** The account's bills (its LastBill and the older ones of its own "bills" key), oldest first. */
    private static List<JsonObject> bills(JsonObject a) {
        List<JsonObject> bills = new ArrayList<>();
        if (a.has("LastBill") && a.get("LastBill").isJsonObject()) bills.add(a.getAsJsonObject("LastBill"));
        for (JsonElement e : array(a, "bills")) bills.add(e.getAsJsonObject());
        bills.sort(Comparator.comparing(b -> string(b, "BillDate", "")));
        return bills;
    }

    private static double number(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e instanceof JsonNull ? 0.0 : e.getAsDouble();
    }
}
