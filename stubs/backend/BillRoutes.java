// Stands in for the backend's bill PDF endpoint (app.api.BillsApi.getBillPdf): the bill of the account whose
// BillImageIdentifier the app asks for, drawn as a one-page PDF from that bill's own figures (account, address,
// service period, bill and due dates, each charge, previous balance and total), written by hand as PDF 1.4 text with
// its cross-reference table, and sent base-64 encoded as BillImage/BillImageContent.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import backend.BackendStandIn.Call;
import backend.BackendStandIn.Reply;

import static backend.BackendStandIn.string;
import static backend.BackendStandIn.wrap;

final class BillRoutes {

    private final BackendStandIn s;

    BillRoutes(BackendStandIn s) { this.s = s; }

    void register(BackendStandIn.Routes r) {
        r.api("GET", "accounts/{accountKey}/bills/{billPdfId}/pdf", this::pdf);
    }

    private Reply pdf(Call c) {
        JsonObject a = s.account(c.user, c.param("accountKey"));
        if (a == null) return Reply.error(404, 1001, "No account " + c.param("accountKey") + " on this profile");
        JsonObject bill = null;
        for (JsonObject b : UsageRoutes.history(a)) {
            if (c.param("billPdfId").equals(string(b, "BillImageIdentifier", null))) { bill = b; break; }
        }
        if (bill == null) return Reply.error(404, 1002, "No bill image " + c.param("billPdfId") + " for this account");
        String content = Base64.getEncoder().encodeToString(pdf(a, bill));
        return Reply.ok(wrap(new JsonPrimitive(content), "BillImage", "BillImageContent"));
    }

    /** The bill's lines, in the order they are printed. */
    static List<String> lines(JsonObject account, JsonObject bill) {
        List<String> out = new ArrayList<>();
        out.add("Energy bill");
        String nickname = string(account, "ContractNickname", null);
        out.add("Account " + string(account, "AccountId", "") + (nickname == null ? "" : " (" + nickname + ")"));
        JsonElement address = account.get("ServiceAddress");
        if (address != null && address.isJsonObject()) out.add("Service address: " + string(address.getAsJsonObject(), "DisplayAddress", ""));
        out.add("Bill date: " + string(bill, "BillDate", ""));
        out.add("Service period: " + string(bill, "MinSvcBillDt", "") + " to " + string(bill, "MaxSvcBillDt", ""));
        out.add("Due date: " + string(bill, "BillDueDate", ""));
        out.add("");
        out.add("Previous balance: " + money(bill, "PreviousBalanceAmt"));
        if (number(bill, "ElectricCharges") != 0) out.add("Electric charges (" + string(bill, "ElectricUsed", "0") + " kWh): " + money(bill, "ElectricCharges"));
        if (number(bill, "NaturalGasCharges") != 0) out.add("Natural gas charges (" + string(bill, "NaturalGasUsed", "0") + " therms): " + money(bill, "NaturalGasCharges"));
        if (number(bill, "OtherCharges") != 0) out.add("Other charges: " + money(bill, "OtherCharges"));
        out.add("Total bill: " + money(bill, "TotalBill"));
        return out;
    }

    /** A one-page PDF showing the bill's lines in Helvetica. */
    static byte[] pdf(JsonObject account, JsonObject bill) {
        StringBuilder text = new StringBuilder("BT\n/F1 12 Tf\n72 720 Td\n16 TL\n");
        for (String line : lines(account, bill)) text.append('(').append(escape(line)).append(") Tj T*\n");
        text.append("ET\n");
        String stream = text.toString();
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + stream.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + stream + "endstream",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format(Locale.US, "%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
           .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static double number(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static String money(JsonObject o, String name) {
        return String.format(Locale.US, "$%,.2f", number(o, name));
    }

    private static String escape(String line) {
        StringBuilder out = new StringBuilder();
        for (char ch : line.toCharArray()) {
            if (ch == '(' || ch == ')' || ch == '\\') out.append('\\');
            out.append(ch < 256 ? ch : '?');
        }
        return out.toString();
    }
}
