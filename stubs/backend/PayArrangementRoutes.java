// Stands in for the backend's payment arrangement endpoints (app.api.PaymentArrangementApi): an
// account's arrangement details (eligibility, the reasons it isn't eligible, the offer's down payment,
// limits and default plans, and the plan it is on), the schedule of a proposed plan, and enrolling in
// one. Everything is computed from the account's state: InvoiceDueAmount, ArrearsThresholdMet,
// ContractStatusCode, NonPaymentShutOffStatus / ReconnectAmount, HasMPO / MPOAmount, IsOnZenneVia and
// PayArrangementStatus. An enrolled plan is kept in the account's own "payArrangement" key
// ({beginDate, total, installments: [{amount, dueDate, downPayment}]}); its installments count as kept,
// in order, as far as the account's amount due has fallen below the plan's total, and the account's
// IsOnZenneVia, PayArrangementStatus and down payment keys follow the plan.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.MonthDay;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import backend.BackendStandIn.Call;
import backend.BackendStandIn.Reply;

import static backend.BackendStandIn.array;
import static backend.BackendStandIn.message;
import static backend.BackendStandIn.string;
import static backend.BackendStandIn.wrap;

final class PayArrangementRoutes {

    /** The most monthly installments a plan may have, and the default plans offered. */
    static final int MAX_INSTALLMENTS = 12;
    static final int[] DEFAULT_PLANS = {3, 6, 12};
    /** Share of the amount due that the down payment must at least be. */
    static final double MIN_DOWN_PAYMENT_SHARE = 0.10;
    /** Days from today until the down payment of a new plan is due. */
    static final int DOWN_PAYMENT_DAYS = 10;

    private final BackendStandIn s;

    PayArrangementRoutes(BackendStandIn s) { this.s = s; }

    void register(BackendStandIn.Routes r) {
        r.api("GET", "accounts/{accountKey}/pay-arrangement", c -> withAccount(c, a -> details(c, a)));
        r.api("GET", "accounts/{accountKey}/pay-arrangement-calculation", c -> withAccount(c, a -> calculate(c, a)));
        r.api("POST", "accounts/{accountKey}/pay-arrangement", c -> withAccount(c, a -> enroll(c, a)));
    }

    private Reply withAccount(Call c, AccountRoutes.AccountHandler h) throws Exception {
        JsonObject a = s.account(c.user, c.param("accountKey"));
        return a == null ? Reply.error(404, 1001, "No account " + c.param("accountKey") + " on this profile") : h.handle(a);
    }

    // ---- details ----

    /** The details; a customer with restricted (not yet verified) access gets no result. */
    private Reply details(Call c, JsonObject a) {
        JsonObject customer = s.customer(string(a, "CustomerId", ""));
        if (customer != null && customer.has("IsRestrictedAccess") && customer.get("IsRestrictedAccess").getAsBoolean()) {
            return Reply.ok(wrap(JsonNull.INSTANCE, "GetPayArrangementDetailsResponse", "GetPayArrangementDetailsResult"));
        }
        settle(a);
        double due = number(a, "InvoiceDueAmount");
        JsonArray reasons = ineligibilityReasons(a);
        boolean eligible = reasons.size() == 0;
        JsonObject plan = a.has("payArrangement") && a.get("payArrangement").isJsonObject() ? a.getAsJsonObject("payArrangement") : null;

        JsonObject d = new JsonObject();
        d.addProperty("IsEligibleForPayArrangement", eligible);
        d.addProperty("IsOnPaymentArrangement", onPlan(a));
        d.addProperty("IsCustomTermsEnabled", eligible);
        d.addProperty("WinterProtectionPlanMessageEnabled", winterProtection(LocalDate.now()));
        d.addProperty("CurrentAmountDue", due);
        d.addProperty("MinimumDownPaymentAmount", minimumDownPayment(a));
        d.addProperty("MaxInstallmentAmount", due);
        d.addProperty("MaxNoOfInstallments", MAX_INSTALLMENTS);
        d.addProperty("DownPaymentDueDate", plan != null ? firstDueDate(plan) : downPaymentDueDate().toString());
        d.add("IneligibilityReason", wrap(reasons, "CustomFriendlyMessageDTO"));
        d.add("AppealTermList", wrap(appealTerms(plan), "AppealTermsDTO"));
        JsonArray options = new JsonArray();
        if (eligible && Boolean.parseBoolean(c.query.getOrDefault("IsIncludeOptions", "false"))) {
            double remainder = round(due - minimumDownPayment(a));
            for (int count : DEFAULT_PLANS) {
                JsonObject o = new JsonObject();
                o.addProperty("NoOfInstallments", count);
                o.addProperty("InstallmentAmount", ceilCents(remainder / count));
                o.addProperty("IsBestOffer", count == MAX_INSTALLMENTS);
                options.add(o);
            }
        }
        d.add("PayArrangementOptions", wrap(options, "PayArrangementOptionsDTO"));
        if (plan != null) d.add("RecentPayArrangementInfo", recentInfo(a, plan));
        return Reply.ok(wrap(d, "GetPayArrangementDetailsResponse", "GetPayArrangementDetailsResult"));
    }

    /** Why the account can't set up a plan now; empty when it can. */
    private JsonArray ineligibilityReasons(JsonObject a) {
        JsonArray reasons = new JsonArray();
        double due = number(a, "InvoiceDueAmount");
        if (!"A".equals(string(a, "ContractStatusCode", "A"))) {
            reasons.add(message("MSG112002", "This account is no longer active."));
        }
        if (onPlan(a)) {
            reasons.add(message("MSG112003", "This account already has a payment arrangement."));
        } else if ("B".equals(string(a, "PayArrangementStatus", ""))) {
            reasons.add(message("MSG112013", "An earlier payment arrangement on this account was broken."));
        }
        if (due <= 0) {
            reasons.add(message("MSG112001", "There is no amount due on this account."));
        } else if ("Disconnected".equalsIgnoreCase(string(a, "NonPaymentShutOffStatus", ""))) {
            reasons.add(message("DISCONNECTED", String.format(Locale.US,
                    "Service is off for nonpayment. Pay the reconnect amount of $%.2f to restore it.", numberOr(a, "ReconnectAmount", due))));
        } else if (!a.has("ArrearsThresholdMet") || !a.get("ArrearsThresholdMet").getAsBoolean()) {
            reasons.add(message("NOT_PAST_DUE", "The past due balance is too small for a payment arrangement. Pay the amount due by its due date."));
        }
        return reasons;
    }

    /** The plan's terms: its down payment while a plan's is unpaid, and the rules every plan has. */
    private static JsonArray appealTerms(JsonObject plan) {
        List<String> terms = new ArrayList<>();
        if (plan != null) {
            for (JsonElement e : array(plan, "installments")) {
                JsonObject i = e.getAsJsonObject();
                if (i.get("downPayment").getAsBoolean() && !"K".equals(string(i, "status", ""))) {
                    terms.add(String.format(Locale.US, "The down payment of $%.2f is due by %s; the plan starts once it is paid.",
                            i.get("amount").getAsDouble(), i.get("dueDate").getAsString()));
                }
            }
        }
        terms.add("Each installment is added to your monthly bill and is due with it, along with the bill's new charges.");
        terms.add("If an installment is not paid by its due date, the plan is broken and the rest of the balance is due at once.");
        JsonArray out = new JsonArray();
        for (String t : terms) {
            JsonObject o = new JsonObject();
            o.addProperty("AppealTerm", t);
            out.add(o);
        }
        return out;
    }

    /** The plan the account is on (or last was on), with each installment's state as settle() left it. */
    private static JsonObject recentInfo(JsonObject a, JsonObject plan) {
        LocalDate today = LocalDate.now();
        JsonArray installments = new JsonArray();
        double outstanding = 0;
        double pastDue = 0;
        int remaining = 0;
        int seq = 0;
        String end = plan.get("beginDate").getAsString();
        for (JsonElement e : array(plan, "installments")) {
            JsonObject i = e.getAsJsonObject();
            boolean kept = "K".equals(string(i, "status", ""));
            JsonObject dto = new JsonObject();
            dto.addProperty("IsDownPayment", i.get("downPayment").getAsBoolean());
            dto.addProperty("InstallmentAmt", i.get("amount").getAsDouble());
            dto.addProperty("InstallmentDueDate", i.get("dueDate").getAsString());
            dto.addProperty("InstallmentSeqNum", ++seq);
            dto.addProperty("InstallmentStatusCd", string(i, "status", "A"));
            installments.add(dto);
            end = i.get("dueDate").getAsString();
            if (kept) continue;
            outstanding += i.get("amount").getAsDouble();
            if (LocalDate.parse(i.get("dueDate").getAsString()).isBefore(today)) pastDue += i.get("amount").getAsDouble();
            if (!i.get("downPayment").getAsBoolean()) remaining++;
        }
        JsonObject info = new JsonObject();
        info.addProperty("PayArrangementBeginDs", plan.get("beginDate").getAsString());
        info.addProperty("PayArrangementEndDs", end);
        info.addProperty("PayArrangementStatus", string(a, "PayArrangementStatus", "A"));
        info.addProperty("PastDueBalance", round(pastDue));
        info.addProperty("OutstandingBalance", round(outstanding));
        info.addProperty("RemainingInstallmentCount", remaining);
        info.addProperty("IsFixedPayAgreement", false);
        info.add("PayArrangementInstallments", wrap(installments, "InstallmentDTO"));
        return info;
    }

    // ---- calculation ----

    /**
     * The schedule of a plan with this down payment: over MonthsToPay installments, or as many of
     * ProposedInstallmentAmount as the rest needs; over the most installments allowed when neither is
     * given or IsBetterOffer is set.
     */
    private Reply calculate(Call c, JsonObject a) {
        settle(a);
        JsonArray reasons = ineligibilityReasons(a);
        if (reasons.size() > 0) return Reply.error(400, -1, reasons.get(0).getAsJsonObject().get("MessageText").getAsString());
        double due = number(a, "InvoiceDueAmount");
        double down = round(parse(c.query("DownPaymentAmount"), 0));
        double minimum = minimumDownPayment(a);
        if (down < minimum) return Reply.error(400, -1, String.format(Locale.US, "The down payment must be at least $%.2f.", minimum));
        if (down > due) return Reply.error(400, -1, String.format(Locale.US, "The down payment can't be more than the amount due, $%.2f.", due));
        double remainder = round(due - down);
        String months = c.query("MonthsToPay");
        String proposed = c.query("ProposedInstallmentAmount");
        int count;
        if (Boolean.parseBoolean(c.query("IsBetterOffer")) || (isBlank(months) && isBlank(proposed))) {
            count = MAX_INSTALLMENTS;
        } else if (!isBlank(months)) {
            count = Integer.parseInt(months);
        } else {
            double amount = parse(proposed, 0);
            if (amount <= 0) return Reply.error(400, -1, "The installment amount must be more than $0.00.");
            count = (int) Math.ceil(remainder / amount - 1e-9);
        }
        if (remainder > 0 && count > MAX_INSTALLMENTS) {
            return Reply.error(400, -1, String.format(Locale.US, "An installment of at least $%.2f is needed to pay the rest in %d installments.",
                    ceilCents(remainder / MAX_INSTALLMENTS), MAX_INSTALLMENTS));
        }
        count = remainder > 0 ? Math.max(count, 1) : 0;
        double each = !isBlank(proposed) && isBlank(months) && !Boolean.parseBoolean(c.query("IsBetterOffer"))
                ? Math.min(round(parse(proposed, 0)), remainder) : ceilCents(remainder / Math.max(count, 1));
        LocalDate downDue = downPaymentDueDate();
        JsonArray schedule = new JsonArray();
        if (down > 0) schedule.add(scheduleItem(down, downDue, true));
        for (int i = 1; i <= count; i++) {
            double amount = i < count ? each : round(remainder - each * (count - 1));
            schedule.add(scheduleItem(amount, downDue.plusMonths(i), false));
        }
        JsonObject result = new JsonObject();
        result.add("_paymentSchedules", wrap(schedule, "PaymentScheduleDto"));
        result.addProperty("ContractBalance", due);
        result.addProperty("DueDate", downDue.toString());
        result.addProperty("MonthsToPay", count);
        result.addProperty("RemainingBalance", remainder);
        return Reply.ok(wrap(result, "CalculatePayArrangementResponse", "CalculatePayArrangementResult"));
    }

    private static JsonObject scheduleItem(double amount, LocalDate due, boolean downPayment) {
        JsonObject o = new JsonObject();
        o.addProperty("InstallmentPaymentAmount", amount);
        o.addProperty("InstallmentPaymentDueDate", due.toString());
        o.addProperty("IsDownPayment", downPayment);
        return o;
    }

    // ---- enrolment ----

    /** Puts the account on the plan of these installments, which must add up to its amount due. */
    private Reply enroll(Call c, JsonObject a) {
        settle(a);
        JsonArray reasons = ineligibilityReasons(a);
        if (reasons.size() > 0) return Reply.error(400, -1, reasons.get(0).getAsJsonObject().get("MessageText").getAsString());
        JsonObject dto = c.body().getAsJsonObject("EnrollPayArrangementDTO");
        JsonArray given = dto == null ? new JsonArray() : array(dto, "PaymentInstallments");
        if (given.size() == 0) return Reply.error(400, -1, "A plan needs at least one installment.");
        double due = number(a, "InvoiceDueAmount");
        double total = 0;
        double down = 0;
        int monthly = 0;
        JsonArray installments = new JsonArray();
        LocalDate firstDue = null;
        for (JsonElement e : given) {
            JsonObject in = e.getAsJsonObject();
            double amount = round(in.has("PaymentAmount") ? in.get("PaymentAmount").getAsDouble() : in.get("InstallmentPaymentAmount").getAsDouble());
            String date = string(in, "InstallmentDueDate", string(in, "InstallmentPaymentDueDate", null));
            if (date == null) return Reply.error(400, -1, "Each installment needs a due date.");
            LocalDate dueDate = LocalDate.parse(date.substring(0, 10));
            boolean isDown = in.has("IsDownPayment") && in.get("IsDownPayment").getAsBoolean();
            if (isDown) down += amount; else monthly++;
            if (firstDue == null) firstDue = dueDate;
            total += amount;
            JsonObject i = new JsonObject();
            i.addProperty("amount", amount);
            i.addProperty("dueDate", dueDate.toString());
            i.addProperty("downPayment", isDown);
            installments.add(i);
        }
        total = round(total);
        if (Math.abs(total - due) > 0.005 * given.size()) {
            return Reply.error(400, -1, String.format(Locale.US, "The installments add up to $%.2f, not the amount due of $%.2f.", total, due));
        }
        if (round(down) < minimumDownPayment(a)) {
            return Reply.error(400, -1, String.format(Locale.US, "The down payment must be at least $%.2f.", minimumDownPayment(a)));
        }
        if (monthly > MAX_INSTALLMENTS) return Reply.error(400, -1, "A plan has at most " + MAX_INSTALLMENTS + " installments.");
        JsonObject plan = new JsonObject();
        plan.addProperty("beginDate", LocalDate.now().toString());
        plan.addProperty("total", total);
        plan.add("installments", installments);
        a.add("payArrangement", plan);
        a.add("PayArrangementStatus", JsonNull.INSTANCE);
        settle(a);
        return Reply.unit();
    }

    /**
     * Brings the account's plan up to date: its installments are kept, in order, as far as the amount
     * due has fallen below the plan's total; the plan is pending while a down payment is unpaid, kept
     * once all are paid, active otherwise. The account's IsOnZenneVia, PayArrangementStatus and down
     * payment keys follow it. An account without a stored plan is left as it is.
     */
    static void settle(JsonObject a) {
        if (!a.has("payArrangement") || !a.get("payArrangement").isJsonObject()) return;
        JsonObject plan = a.getAsJsonObject("payArrangement");
        if ("K".equals(string(a, "PayArrangementStatus", ""))) return;
        double paid = Math.max(0, plan.get("total").getAsDouble() - number(a, "InvoiceDueAmount"));
        boolean downPaid = true;
        boolean allKept = true;
        double covered = 0;
        JsonObject downPayment = null;
        for (JsonElement e : array(plan, "installments")) {
            JsonObject i = e.getAsJsonObject();
            covered = round(covered + i.get("amount").getAsDouble());
            boolean kept = covered <= paid + 0.005;
            i.addProperty("status", kept ? "K" : "A");
            allKept &= kept;
            if (i.get("downPayment").getAsBoolean()) {
                downPayment = i;
                downPaid &= kept;
            }
        }
        String status = allKept ? "K" : downPaid ? "A" : "P";
        a.addProperty("PayArrangementStatus", status);
        a.addProperty("IsOnZenneVia", !allKept);
        a.add("PaymentArrangementDownPaymentAmount", downPayment == null ? JsonNull.INSTANCE : downPayment.get("amount"));
        a.add("DownPaymentDueDate", downPayment == null ? JsonNull.INSTANCE : downPayment.get("dueDate"));
    }

    // ---- helpers ----

    private static boolean onPlan(JsonObject a) {
        return a.has("IsOnZenneVia") && a.get("IsOnZenneVia").getAsBoolean();
    }

    /** A tenth of the amount due, and no less than the minimum payment (MPO) that keeps service on. */
    private static double minimumDownPayment(JsonObject a) {
        double minimum = ceilCents(number(a, "InvoiceDueAmount") * MIN_DOWN_PAYMENT_SHARE);
        if (a.has("HasMPO") && a.get("HasMPO").getAsBoolean()) minimum = Math.max(minimum, numberOr(a, "MPOAmount", 0));
        return Math.max(0, minimum);
    }

    private static LocalDate downPaymentDueDate() { return LocalDate.now().plusDays(DOWN_PAYMENT_DAYS); }

    private static String firstDueDate(JsonObject plan) {
        JsonArray installments = array(plan, "installments");
        return installments.size() == 0 ? plan.get("beginDate").getAsString()
                : installments.get(0).getAsJsonObject().get("dueDate").getAsString();
    }

    /** The winter disconnection moratorium, November 1 to April 15. */
    private static boolean winterProtection(LocalDate day) {
        MonthDay d = MonthDay.from(day);
        return !d.isBefore(MonthDay.of(11, 1)) || !d.isAfter(MonthDay.of(4, 15));
    }

    private static double number(JsonObject o, String name) { return numberOr(o, name, 0); }

    private static double numberOr(JsonObject o, String name, double fallback) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? fallback : e.getAsDouble();
    }

    private static double parse(String s, double fallback) { return isBlank(s) ? fallback : Double.parseDouble(s); }

    private static boolean isBlank(String s) { return s == null || s.isBlank() || s.equals("null"); }

    private static double round(double v) { return Math.round(v * 100) / 100.0; }

    private static double ceilCents(double v) { return Math.ceil(Math.round(v * 10000) / 100.0) / 100.0; }
}
