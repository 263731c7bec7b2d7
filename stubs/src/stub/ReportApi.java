/* STAND-IN server (see StubServer): recharge and money-transfer reports, disputes. */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ReportApi {

    static void register(final StubServer s) {
        s.route("LastRechargeStatus", r -> {
            String mobile = s.user(r).get("mobile").getAsString();
            return StubServer.ok("RechargeStatus", latest(s, "transactions", mobile, "RechargeNo", r.q("_RechargeMobile")));
        });
        s.route("MarkDispute", r -> {
            mark(s, "transactions", "ID", r.q("_RID"), s.user(r));
            return StubServer.ok("Dispute requested for transaction " + r.q("_RID"));
        });
        s.route("DMRTransaction", r -> {
            String mobile = s.user(r).get("mobile").getAsString();
            return StubServer.ok("DMRTransactions", latest(s, "dmrTransactions", mobile, "Amounttransfer_to", r.q("_AccontNo")));
        });
        s.route("PayTmDispute", r -> {
            mark(s, "dmrTransactions", "Transaction_ID", r.q("Tid"), s.user(r)).addProperty("DisputeStatus", "Requested");
            return StubServer.ok("Dispute requested for transaction " + r.q("Tid"));
        });
    }

    /** The user's records of the section, newest first, only those whose field is the value when one is given. */
    private static JsonArray latest(StubServer s, String section, String mobile, String field, String value) {
        JsonArray rows = new JsonArray();
        JsonArray all = s.list(section);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject row = all.get(i).getAsJsonObject().deepCopy();
            if (row.remove("user").getAsString().equals(mobile) && (value.isEmpty() || row.get(field).getAsString().equals(value))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Marks the user's disputable record as disputed ("2"); refuses any other. */
    private static JsonObject mark(StubServer s, String section, String field, String id, JsonObject user) {
        for (JsonElement element : s.list(section)) {
            JsonObject row = element.getAsJsonObject();
            if (row.get(field).getAsString().equals(id) && row.get("user").getAsString().equals(user.get("mobile").getAsString())) {
                if (!"1".equals(row.get("IsDisputable").getAsString())) {
                    throw new StubServer.Refused("This transaction cannot be disputed");
                }
                row.addProperty("IsDisputable", "2");
                return row;
            }
        }
        throw new StubServer.Refused("Transaction not found");
    }
}
