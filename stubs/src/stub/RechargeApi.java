/* STAND-IN server (see StubServer): recharge and recharge plans. */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class RechargeApi {

    static void register(final StubServer s) {
        // a recharge or a bill payment: off the prepaid wallet, recorded in "transactions"; a paid bill's due amount drops
        s.route("Recharge", r -> {
            JsonObject user = s.user(r);
            if (r.q("_Key").isEmpty() || !r.q("_Key").equals(user.get("key").getAsString())) {
                throw new StubServer.Refused("Invalid key, please log in again");
            }
            JsonObject operator = s.find("operators", "OPID", r.q("_OperatorID"));
            if (operator == null) {
                throw new StubServer.Refused("Please select a valid operator");
            }
            double amount = StubServer.amount(r.q("_Amount"));
            double balance = user.get("prepaid").getAsDouble();
            if (amount <= 0) {
                throw new StubServer.Refused("Please enter a valid amount");
            }
            if (amount > balance) {
                throw new StubServer.Refused("Insufficient balance: Rs. " + StubServer.money(balance));
            }
            user.addProperty("prepaid", balance - amount);
            JsonObject bill = BillApi.bill(s, r.q("_OperatorID"), r.q("option1"), r.q("_Mobile"));
            if (bill != null) {
                bill.addProperty("DueAmount", StubServer.money(Math.max(0, StubServer.amount(bill.get("DueAmount").getAsString()) - amount)));
            }
            JsonObject row = new JsonObject();
            row.addProperty("ID", String.valueOf(s.list("transactions").size() + 1));
            row.addProperty("TID", s.token().toUpperCase());
            row.addProperty("OpID", s.token().toUpperCase());
            row.addProperty("OpName", operator.get("OPNAME").getAsString());
            row.addProperty("Icon", operator.get("OPIMG").getAsString());
            row.addProperty("RechargeNo", r.q("_Mobile"));
            row.addProperty("Amount", StubServer.money(amount));
            row.addProperty("BalanceAmt", StubServer.money(balance - amount));
            row.addProperty("RDate", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()));
            row.addProperty("Status", "SUCCESS");
            row.addProperty("IsDisputable", "1");
            row.addProperty("user", user.get("mobile").getAsString());
            s.list("transactions").add(row);
            return StubServer.ok("Recharge of Rs. " + StubServer.money(amount) + " to " + r.q("_Mobile") + " ("
                    + operator.get("OPNAME").getAsString() + ") successful. Transaction ID: " + row.get("TID").getAsString());
        });
        // the plans of an operator (OpRef) and circle (CircleRef); Token is the user's key
        s.route("RechargePlans", r -> {
            JsonObject user = s.find("users", "mobile", r.q("UMobile"));
            if (user == null || r.q("Token").isEmpty() || !r.q("Token").equals(user.get("key").getAsString())) {
                throw new StubServer.Refused("Invalid token, please log in again");
            }
            JsonArray plans = new JsonArray();
            for (JsonElement element : s.list("plans")) {
                JsonObject plan = element.getAsJsonObject();
                if (plan.get("OpRef").getAsString().equals(r.q("OperatorID")) && plan.get("CircleRef").getAsString().equals(r.q("ZoneID"))) {
                    JsonObject detail = plan.deepCopy();
                    detail.remove("OpRef");
                    detail.remove("CircleRef");
                    plans.add(detail);
                }
            }
            if (plans.size() == 0) {
                throw new StubServer.Refused("No plans found for this operator and circle");
            }
            return StubServer.ok("Plans", plans);
        });
    }
}
