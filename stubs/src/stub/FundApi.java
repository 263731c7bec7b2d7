/* STAND-IN server (see StubServer): fund transfer, payment requests. */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class FundApi {

    static void register(final StubServer s) {
        s.route("FundTransfer", r -> {
            JsonObject user = s.user(r);
            if (!r.q("_Key").equals(user.get("key").getAsString())) {
                throw new StubServer.Refused("Invalid key, please log in again");
            }
            JsonObject child = s.find("users", "mobile", r.q("_Mobile"));
            if (child == null || !child.get("parent").getAsString().equals(user.get("mobile").getAsString())) {
                throw new StubServer.Refused("The number " + r.q("_Mobile") + " is not in your downline");
            }
            String wallet = wallet(r.q("_FundType"));
            double amount = StubServer.amount(r.q("_Amount"));
            if (amount <= 0) {
                throw new StubServer.Refused("Please enter a valid amount");
            }
            if (amount > user.get(wallet).getAsDouble()) {
                throw new StubServer.Refused("Insufficient balance");
            }
            user.addProperty(wallet, user.get(wallet).getAsDouble() - amount);
            child.addProperty(wallet, child.get(wallet).getAsDouble() + amount);
            return StubServer.ok("Rs. " + StubServer.money(amount) + " transferred to "
                    + child.get("name").getAsString() + " (" + wallet + " wallet)");
        });
        s.route("PaymentRequest", r -> {
            JsonObject user = s.user(r);
            JsonObject bank = s.find("bankDetails", "AccountNo", r.q("_AccountNo"));
            if (bank == null) {
                throw new StubServer.Refused("Please select a valid bank");
            }
            if (r.q("_TransactionID").isEmpty() || r.q("FundtypeMode").isEmpty() || r.q("_RequestedTo").isEmpty()) {
                throw new StubServer.Refused("Please fill in all the details");
            }
            double amount = StubServer.amount(r.q("_Amount"));
            if (amount <= 0) {
                throw new StubServer.Refused("Please enter a valid amount");
            }
            JsonObject request = new JsonObject();
            request.addProperty("mobile", user.get("mobile").getAsString());
            request.addProperty("wallet", wallet(r.q("_FundType")));
            request.addProperty("TransactionId", r.q("_TransactionID"));
            request.addProperty("Amount", StubServer.money(amount));
            request.addProperty("Bank", bank.get("BankName").getAsString());
            request.addProperty("TransferMode", r.q("FundtypeMode"));
            request.addProperty("RequestedToRole", r.q("_RequestedTo"));
            request.addProperty("Status", "Pending");
            request.addProperty("EntryDate", new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date()));
            s.list("paymentRequests").add(request);
            return StubServer.ok("Payment request of Rs. " + StubServer.money(amount) + " sent");
        });
        s.route("PaymentRequestReport", r -> {
            String mobile = s.user(r).get("mobile").getAsString();
            JsonArray all = s.list("paymentRequests");
            JsonArray rows = new JsonArray();
            // newest first
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject request = all.get(i).getAsJsonObject();
                if (request.get("mobile").getAsString().equals(mobile)) {
                    JsonObject row = request.deepCopy();
                    row.remove("mobile");
                    row.remove("wallet");
                    rows.add(row);
                }
            }
            return StubServer.ok("PaymentRequestReport", rows);
        });
    }

    /** The user's wallet field that a _FundType names. */
    private static String wallet(String fundType) {
        if (fundType.equalsIgnoreCase("prepaid") || fundType.equalsIgnoreCase("utility")) {
            return fundType.toLowerCase();
        }
        throw new StubServer.Refused("Please select the wallet");
    }
}
