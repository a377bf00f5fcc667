// Stands in for the backend's profile and account endpoints (app.api.AccountApi, AttachedProfileApi,
// ContactMethodsApi): the online profile with its customers and accounts, one account's summary,
// nickname / active / hidden / primary changes and the bill format (paperless PF, paper NO, ...), notification preferences, the Service Choice (repair plan)
// status and enrolment, linking a customer to the profile, and the user's contact methods. Answers are built from the stand-in's state in the shapes the
// app's models read (their @SerializedName / @FieldAlias paths). Keys of state objects that start
// with a lower-case letter are the stand-in's own and never sent.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;

import backend.BackendStandIn.Call;
import backend.BackendStandIn.Reply;

import static backend.BackendStandIn.array;
import static backend.BackendStandIn.string;
import static backend.BackendStandIn.wrap;

final class AccountRoutes {

    private final BackendStandIn s;

    AccountRoutes(BackendStandIn s) { this.s = s; }

    void register(BackendStandIn.Routes r) {
        r.api("GET", "user/online-profile", c -> Reply.ok(onlineProfile(c.user)));
        r.api("POST", "user/online-profile", c -> attach(c, "CreateOnlineProfileResponse", "CreateOnlineProfileResult", "ValidatedAttachment"));
        r.api("POST", "user/profile-attachment", c -> attach(c, "AddOnlineProfileAttachmentResponse", "AddOnlineProfileAttachmentResult", "CredentialVerification"));
        r.api("PATCH", "user/profile-attachment", this::activate);
        r.api("GET", "accounts/{accountKey}", c -> withAccount(c, a -> summary(a)));
        r.api("PATCH", "accounts/{accountKey}", c -> withAccount(c, a -> changeAccount(c, a)));
        r.api("GET", "accounts/{accountKey}/preferences", c -> withAccount(c, a -> Reply.ok(preferences(a))));
        r.api("PATCH", "accounts/{accountKey}/preferences", c -> withAccount(c, a -> savePreferences(c, a)));
        r.api("GET", "accounts/{accountKey}/service-choice", c -> withAccount(c, a -> Reply.ok(serviceChoice(a))));
        r.api("POST", "accounts/{accountKey}/service-choice", c -> withAccount(c, a -> enrollServiceChoice(c, a)));
        r.api("GET", "user/contact-methods", c -> Reply.ok(contactMethods(c.user)));
        r.api("POST", "user/contact-methods", this::addContactMethod);
        r.api("PATCH", "user/contact-methods", this::patchContactMethods);
        r.api("DELETE", "user/contact-methods/{id}", this::deleteContactMethod);
    }

    interface AccountHandler {
        Reply handle(JsonObject account) throws Exception;
    }

    private Reply withAccount(Call c, AccountHandler h) throws Exception {
        JsonObject a = s.account(c.user, c.param("accountKey"));
        return a == null ? Reply.error(404, 1001, "No account " + c.param("accountKey") + " on this profile") : h.handle(a);
    }

    /** The account's summary, its payments and plan brought up to date. */
    private static Reply summary(JsonObject a) {
        JsonObject activity = PaymentRoutes.activity(a);
        PayArrangementRoutes.settle(a);
        JsonObject summary = wire(a);
        summary.add("TransactionsSinceLastBillImpactingInvoiceDue", activity);
        return Reply.ok(wrap(summary, "AccountSummary"));
    }

    /** The state object less the stand-in's own (lower-case) keys. */
    static JsonObject wire(JsonObject o) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!Character.isLowerCase(e.getKey().charAt(0))) out.add(e.getKey(), e.getValue());
        }
        return out;
    }

    // ---- online profile ----

    JsonObject onlineProfile(JsonObject user) {
        JsonArray customers = new JsonArray();
        for (JsonObject c : s.customersOf(user)) {
            JsonArray contracts = new JsonArray();
            for (JsonElement e : array(c, "accounts")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject key = new JsonObject();
                key.add("AccountKey", a.get("AccountKey"));
                key.add("AccountId", a.get("AccountId"));
                String address = a.getAsJsonObject("ServiceAddress").get("DisplayAddress").getAsString();
                key.addProperty("CompressedServiceAddress", address.replaceAll(",.*", "").toUpperCase());
                key.addProperty("DisplayServiceAddress", address);
                key.add("IsPrimary", a.get("IsPrimaryContract"));
                key.add("DisplayName", a.get("ContractNickname"));
                key.add("CustomerId", c.get("CustomerId"));
                key.addProperty("IsActive", !a.has("IsActive") || a.get("IsActive").getAsBoolean());
                key.addProperty("IsHidden", a.has("IsHidden") && a.get("IsHidden").getAsBoolean());
                contracts.add(key);
            }
            JsonObject customer = new JsonObject();
            customer.add("CustomerId", c.get("CustomerId"));
            customer.add("CustomerName", c.get("CustomerName"));
            customer.addProperty("IsRestrictedAccess", c.has("IsRestrictedAccess") && c.get("IsRestrictedAccess").getAsBoolean());
            customer.add("Contracts", wrap(contracts, "OnlineProfileContractDto"));
            customers.add(customer);
        }
        JsonObject result = new JsonObject();
        result.add("OnlineProfileId", user.get("onlineProfileId"));
        result.addProperty("ExternalProfileId", string(user, "subject", user.get("email").getAsString()));
        // The model reads AttachedCustomers as a list of groups, each holding AttachedCustomerDto.
        JsonArray groups = new JsonArray();
        groups.add(wrap(customers, "AttachedCustomerDto"));
        result.add("AttachedCustomers", groups);
        return wrap(result, "GetOnlineProfileResponse", "GetOnlineProfileResult");
    }

    /** Nickname, IsActive, IsHidden and BillFormatOption, each only when given, and IsPrimaryContract=true; answers with the online profile. */
    private Reply changeAccount(Call c, JsonObject a) {
        String nickname = c.query("Nickname");
        if (nickname != null) a.addProperty("ContractNickname", nickname.isEmpty() ? null : nickname);
        if (c.query("IsActive") != null) a.addProperty("IsActive", Boolean.parseBoolean(c.query("IsActive")));
        if (c.query("IsHidden") != null) a.addProperty("IsHidden", Boolean.parseBoolean(c.query("IsHidden")));
        if (c.query("BillFormatOption") != null) a.addProperty("BillFormatOption", c.query("BillFormatOption"));
        if (Boolean.parseBoolean(c.query("IsPrimaryContract"))) makePrimary(c.user, a);
        return Reply.ok(onlineProfile(c.user));
    }

    /** Makes this account the only primary one among the user's accounts. */
    private void makePrimary(JsonObject user, JsonObject primary) {
        for (JsonObject c : s.customersOf(user)) {
            for (JsonElement e : array(c, "accounts")) e.getAsJsonObject().addProperty("IsPrimaryContract", e == primary);
        }
    }

    // ---- linking a customer to the profile ----

    /**
     * Finds the customer by billing name plus customer id, contract sequence number or the last four
     * digits of the SSN / tax id, and attaches it to the signed-in profile.
     */
    private Reply attach(Call c, String... resultPath) {
        JsonObject cred = c.body().getAsJsonObject("AttachmentCredentials");
        if (cred == null) return Reply.error(400, 1002, "AttachmentCredentials missing");
        String name = string(cred, "BillingName", "").trim();
        String customerId = string(cred, "CustomerId", null);
        String sequence = string(cred, "ContractSequenceNumber", null);
        String ssn = string(cred, "SSNOrTaxId", "").replaceAll("\\D", "");
        // A 15-digit account number stands for the account id (its first ten digits) and the
        // contract's sequence number (the last five).
        String accountId = null;
        if (customerId != null && customerId.matches("\\d{15}")) {
            accountId = customerId.substring(0, 10);
            sequence = String.valueOf(Integer.parseInt(customerId.substring(10)));
            customerId = null;
        }
        JsonObject found = null;
        JsonObject contract = null;
        for (JsonElement e : s.customers()) {
            JsonObject cu = e.getAsJsonObject();
            if (!name.equalsIgnoreCase(string(cu, "billingName", ""))) continue;
            if (customerId != null && !customerId.isEmpty() && !customerId.equals(string(cu, "CustomerId", ""))) continue;
            String lastFour = string(cu, "ssnLastFour", "");
            if (!ssn.isEmpty() && !(ssn.length() >= 4 && ssn.substring(ssn.length() - 4).equals(lastFour))) continue;
            JsonObject match = null;
            for (JsonElement a : array(cu, "accounts")) {
                if (accountId != null && !accountId.equals(string(a.getAsJsonObject(), "AccountId", ""))) continue;
                if (sequence == null || sequence.isEmpty() || sequence.equals(string(a.getAsJsonObject(), "ContractSequenceNumber", ""))) {
                    match = a.getAsJsonObject();
                    break;
                }
            }
            if (match == null) continue;
            found = cu;
            contract = match;
            break;
        }
        if (found == null) return Reply.error(404, ssn.isEmpty() ? 1001 : 1003, "No customer matches these details");
        String id = found.get("CustomerId").getAsString();
        for (JsonElement u : s.users()) {
            JsonObject other = u.getAsJsonObject();
            if (other != c.user && array(other, "customers").contains(new com.google.gson.JsonPrimitive(id))) {
                return Reply.error(409, 1002, "This customer is linked to another online profile");
            }
        }
        JsonArray mine = array(c.user, "customers");
        if (!mine.contains(new com.google.gson.JsonPrimitive(id))) mine.add(id);
        boolean primary = Boolean.parseBoolean(c.query.getOrDefault("IsPrimaryContract", "false")) || mine.size() == 1;
        if (primary) makePrimary(c.user, contract);
        JsonObject verification = new JsonObject();
        verification.addProperty("ContractSequenceNumber", Integer.parseInt(string(contract, "ContractSequenceNumber", "1")));
        verification.addProperty("CustomerId", id);
        return Reply.ok(wrap(verification, resultPath));
    }

    /** Upgrades a linked customer with the activation code mailed to it. */
    private Reply activate(Call c) {
        JsonObject info = c.body().getAsJsonObject("AttachmentInfo");
        if (info == null) return Reply.error(400, 1002, "AttachmentInfo missing");
        JsonObject cu = s.customer(string(info, "CustomerId", ""));
        if (cu == null || !array(c.user, "customers").contains(cu.get("CustomerId"))) return Reply.error(404, 1001, "No such customer on this profile");
        if (!string(cu, "activationCode", "").equals(string(info, "ActivationCode", null))) return Reply.error(400, 1003, "The activation code is wrong");
        cu.addProperty("IsRestrictedAccess", false);
        return Reply.ok(new JsonObject());
    }

    // ---- notification preferences ----

    /** Each notification type an account offers, with the input it keeps (name and data type), if any. */
    private static final String[][] NOTIFICATION_TYPES = {{"7", "NumberOfDays", "Int16"}, {"1"}, {"2", "NumberOfDays", "Int16"},
            {"3"}, {"6"}, {"10001", "DollarAmount", "Decimal"}, {"10002", "NumberOfDays", "Int16"}, {"10015"}, {"10008"}, {"10045"}};

    /**
     * The kept preferences, then each other type the account offers, off (no contacts, its input named but not set); the
     * budget billing adjustment only to an account on budget billing.
     */
    private JsonObject preferences(JsonObject a) {
        JsonArray all = new JsonArray();
        array(a, "preferences").forEach(all::add);
        for (String[] type : NOTIFICATION_TYPES) {
            boolean kept = false;
            for (JsonElement p : array(a, "preferences")) kept |= type[0].equals(string(p.getAsJsonObject(), "NotificationId", ""));
            if (kept || (type[0].equals("10045") && !a.get("IsOnBudgetBilling").getAsBoolean())) continue;
            JsonObject pref = new JsonObject();
            pref.addProperty("NotificationId", Integer.parseInt(type[0]));
            if (type.length > 1) {
                JsonObject in = new JsonObject();
                in.addProperty("DataType", type[2]);
                in.addProperty("InputName", type[1]);
                pref.add("Inputs", wrap(in, "OnlineProfilePreferenceInputParameterDto"));
            }
            all.add(pref);
        }
        return wrap(all, "GetManyPreferencesResponse", "GetManyPreferencesResult", "Preferences", "OnlineProfilePreferenceDto");
    }

    /** Each item replaces the preference of its NotificationId; one with no contacts turns it off. */
    private Reply savePreferences(Call c, JsonObject a) {
        JsonObject input = c.body().getAsJsonObject("Envelope").getAsJsonObject("SavePreferences").getAsJsonObject("input");
        JsonArray prefs = array(a, "preferences");
        for (JsonElement e : array(input, "OnlineProfileModifyPreferenceDto")) {
            JsonObject item = e.getAsJsonObject();
            String type = item.get("NotificationId").getAsString();
            JsonObject old = null;
            for (JsonElement p : prefs) {
                if (type.equals(string(p.getAsJsonObject(), "NotificationId", ""))) old = p.getAsJsonObject();
            }
            JsonArray contacts = new JsonArray();
            for (JsonElement ce : array(item, "OnlineProfilePreferenceContactDto")) {
                JsonObject req = ce.getAsJsonObject();
                JsonObject contact = new JsonObject();
                contact.add("Channel", req.get("Channel"));
                contact.add("ContactSequenceNumber", req.get("ContactSequenceNumber"));
                contact.add("ContactText", contactText(c.user, req.get("ContactSequenceNumber").getAsInt(), string(req, "Channel", "")));
                contact.addProperty("IsRemovable", true);
                contacts.add(contact);
            }
            if (contacts.size() == 0) {
                if (old != null) prefs.remove(old);
                continue;
            }
            JsonObject pref = old != null ? old : new JsonObject();
            if (old == null) {
                pref.addProperty("NotificationPreferenceId", nextPreferenceId());
                pref.addProperty("NotificationId", Integer.parseInt(type));
                prefs.add(pref);
            }
            pref.add("Contacts", wrap(contacts, "OnlineProfilePreferenceContactDto"));
            JsonArray kv = item.has("KeyValueOfstringanyType") && item.get("KeyValueOfstringanyType").isJsonArray()
                    ? item.getAsJsonArray("KeyValueOfstringanyType") : new JsonArray();
            if (kv.size() > 0) {
                JsonObject first = kv.get(0).getAsJsonObject();
                JsonObject in = new JsonObject();
                String value = first.get("Value").getAsString();
                in.addProperty("DataType", value.contains(".") ? "Decimal" : "Int16");
                in.addProperty("InputName", first.get("Key").getAsString());
                in.addProperty("InputValue", new java.math.BigDecimal(value));
                pref.add("Inputs", wrap(in, "OnlineProfilePreferenceInputParameterDto"));
            }
        }
        return Reply.ok(new JsonObject());
    }

    private int nextPreferenceId() {
        int max = 0;
        for (JsonElement c : s.customers()) {
            for (JsonElement a : array(c.getAsJsonObject(), "accounts")) {
                for (JsonElement p : array(a.getAsJsonObject(), "preferences")) {
                    max = Math.max(max, p.getAsJsonObject().get("NotificationPreferenceId").getAsInt());
                }
            }
        }
        return max + 1;
    }

    /** The contact method's text; a push contact ("fcm|" and the device's token) is named by its token. */
    private JsonElement contactText(JsonObject user, int sequence, String channel) {
        for (JsonElement m : array(user, "contactMethods")) {
            if (m.getAsJsonObject().get("ContactMethodSequenceNumber").getAsInt() != sequence) continue;
            String text = string(m.getAsJsonObject(), "ContactMethod", "");
            return channel.equals("PU") && text.startsWith("fcm|") ? new JsonPrimitive(text.substring(4)) : m.getAsJsonObject().get("ContactMethod");
        }
        return com.google.gson.JsonNull.INSTANCE;
    }

    // ---- Service Choice (repair plans) ----

    /** The account's plan status; an account not in the seed's list is eligible when it has gas service. */
    private JsonObject serviceChoiceState(JsonObject a) {
        if (!a.has("serviceChoice")) {
            JsonObject sc = new JsonObject();
            sc.add("CompanyOfferingName", com.google.gson.JsonNull.INSTANCE);
            sc.addProperty("IsEnrolled", false);
            sc.addProperty("EligibilityFlag", a.has("HasGasService") && a.get("HasGasService").getAsBoolean() ? "Yes" : "No");
            sc.add("ContractServiceAttributes", wrap(new JsonArray(), "AttributeDTO"));
            a.add("serviceChoice", sc);
        }
        return a.getAsJsonObject("serviceChoice");
    }

    private JsonObject serviceChoice(JsonObject a) {
        JsonObject response = new JsonObject();
        response.add("GetServiceChoiceDetailsResult", serviceChoiceState(a));
        response.add("ServiceChoicePlansDetails", wrap(array(s.state, "serviceChoicePlans"), "AvailablePlans"));
        return wrap(response, "GetServiceChoiceDetailsResponse");
    }

    /** Enrols an eligible account in a plan of the catalogue, with the add-ons chosen. */
    private Reply enrollServiceChoice(Call c, JsonObject a) {
        JsonObject form = c.body().getAsJsonObject("ServiceChoiceEmail");
        JsonObject sc = serviceChoiceState(a);
        if (form == null) return Reply.error(400, 1002, "ServiceChoiceEmail missing");
        if (!"Yes".equals(string(sc, "EligibilityFlag", ""))) return Reply.error(400, 1002, "This account can't enrol in Service Choice");
        if (sc.get("IsEnrolled").getAsBoolean()) return Reply.error(409, 1003, "This account is already enrolled in " + string(sc, "CompanyOfferingName", "a plan"));
        String planName = string(form, "ServiceChoicePlan", "");
        JsonObject plan = null;
        for (JsonElement p : array(s.state, "serviceChoicePlans")) {
            if (planName.equalsIgnoreCase(string(p.getAsJsonObject(), "PlanName", ""))) plan = p.getAsJsonObject();
        }
        if (plan == null) return Reply.error(400, 1001, "No plan named " + planName);
        JsonArray attributes = new JsonArray();
        for (JsonElement e : array(form, "Addons")) {
            JsonObject chosen = e.getAsJsonObject();
            // The app sends an add-on by its display name; the account's attribute names it by the
            // plan's AddOnName, which the app matches when it reads the enrolled plan back.
            String name = string(chosen, "Name", "");
            for (JsonElement x : array(plan, "PlanAddOns")) {
                if (name.equals(string(x.getAsJsonObject(), "DisplayName", null))) name = string(x.getAsJsonObject(), "AddOnName", name);
            }
            JsonObject attribute = new JsonObject();
            attribute.addProperty("DisplayName", name);
            attribute.addProperty("ValueText", String.format(java.util.Locale.US, "$%.2f/month", chosen.get("Price").getAsDouble()));
            attributes.add(attribute);
        }
        // The company offering is named as the backend names it: "Service Choice: <plan> Plan".
        sc.addProperty("CompanyOfferingName", "Service Choice: " + plan.get("PlanName").getAsString() + " Plan");
        sc.addProperty("IsEnrolled", true);
        sc.add("ContractServiceAttributes", wrap(attributes, "AttributeDTO"));
        return Reply.ok(serviceChoice(a));
    }

    // ---- contact methods ----

    private JsonObject contactMethods(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement m : array(user, "contactMethods")) list.add(wire(m.getAsJsonObject()));
        return wrap(list, "GetManyContactMethodsResponse", "GetManyContactMethodsResult", "ContactMethods", "CustomerContactMethodDto");
    }

    private int customerNumber(JsonObject user) {
        List<JsonObject> customers = s.customersOf(user);
        return customers.isEmpty() ? 0 : Integer.parseInt(customers.get(0).get("CustomerId").getAsString());
    }

    private Reply addContactMethod(Call c) {
        String type = c.query("ContactType");
        String text = c.query("ContactText");
        if (type == null || text == null || text.isBlank()) return Reply.error(400, 1002, "ContactType and ContactText are required");
        JsonArray methods = array(c.user, "contactMethods");
        int next = 1;
        for (JsonElement m : methods) next = Math.max(next, m.getAsJsonObject().get("ContactMethodSequenceNumber").getAsInt() + 1);
        boolean isDefault = Boolean.parseBoolean(c.query("IsDefault"));
        JsonObject m = new JsonObject();
        m.addProperty("ContactMethodSequenceNumber", next);
        m.addProperty("IsPhoneNumber", type.equals("HP") || type.equals("CP"));
        m.addProperty("IsEmailAddress", type.equals("EM"));
        m.addProperty("ContactMethod", text);
        m.addProperty("IsDefault", isDefault);
        m.addProperty("IsSmsAllowed", type.equals("CP"));
        m.addProperty("Rank", methods.size() + 1);
        m.addProperty("ContactType", type);
        m.addProperty("CustomerId", customerNumber(c.user));
        if (isDefault) clearDefault(methods, type);
        methods.add(m);
        return Reply.unit();
    }

    private static void clearDefault(JsonArray methods, String type) {
        for (JsonElement e : methods) {
            if (type.equals(string(e.getAsJsonObject(), "ContactType", ""))) e.getAsJsonObject().addProperty("IsDefault", false);
        }
    }

    private Reply patchContactMethods(Call c) {
        JsonObject input = c.body().getAsJsonObject("Envelope").getAsJsonObject("SaveContactMethods").getAsJsonObject("input");
        JsonArray methods = array(c.user, "contactMethods");
        for (JsonElement e : array(input, "CustomerContactMethodDto")) {
            JsonObject req = e.getAsJsonObject();
            int seq = req.get("ContactMethodSequenceNumber").getAsInt();
            JsonObject m = null;
            for (JsonElement x : methods) if (x.getAsJsonObject().get("ContactMethodSequenceNumber").getAsInt() == seq) m = x.getAsJsonObject();
            if (m == null) return Reply.error(404, 1001, "No contact method " + seq);
            String type = string(req, "ContactMethodType", string(m, "ContactType", ""));
            if (req.get("IsDefault").getAsBoolean()) clearDefault(methods, type);
            m.add("ContactMethod", req.get("ContactText"));
            m.addProperty("ContactType", type);
            m.add("IsDefault", req.get("IsDefault"));
            m.add("IsEmailAddress", req.get("IsEmail"));
            m.add("IsPhoneNumber", req.get("IsPhone"));
            m.add("IsSmsAllowed", req.get("IsSmsAllowed"));
            m.add("Rank", req.get("Rank"));
        }
        return Reply.ok(contactMethods(c.user));
    }

    private Reply deleteContactMethod(Call c) {
        int seq = Integer.parseInt(c.param("id"));
        JsonArray methods = array(c.user, "contactMethods");
        for (JsonElement e : methods) {
            if (e.getAsJsonObject().get("ContactMethodSequenceNumber").getAsInt() == seq) {
                methods.remove(e);
                return Reply.unit();
            }
        }
        return Reply.error(404, 1001, "No contact method " + seq);
    }
}
