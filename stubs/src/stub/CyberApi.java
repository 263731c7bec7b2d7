/* STAND-IN server (see StubServer): money transfer, cyber provider. */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class CyberApi {

    static void register(final StubServer s) {
        s.route("CyberDMRGetSender", r -> {
            s.user(r);
            JsonObject sender = s.find("cyberSenders", "mobile", r.q("_SenderMobileNo"));
            if (sender == null || !sender.get("verified").getAsBoolean()) {
                JsonObject answer = StubServer.refusal("Sender not registered");
                answer.addProperty("RESPONSESTATUS", "2");
                return answer;
            }
            return dmr("Sender found", table(sender));
        });
        s.route("CyberDMRCreateSender", r -> {
            s.user(r);
            String number = r.q("_SenderMobileNo");
            if (!number.matches("[0-9]{10}")) {
                throw new StubServer.Refused("Please enter a valid mobile number");
            }
            JsonObject sender = s.find("cyberSenders", "mobile", number);
            if (sender != null && sender.get("verified").getAsBoolean()) {
                throw new StubServer.Refused("Sender already registered");
            }
            if (sender == null) {
                sender = new JsonObject();
                sender.addProperty("mobile", number);
                sender.addProperty("remitterId", "R" + s.token());
                sender.addProperty("verified", false);
                sender.addProperty("KYC", "Non KYC");
                sender.addProperty("limit", 25000.0);
                sender.addProperty("available", 25000.0);
                sender.add("LIMIT", new JsonArray());
                s.list("cyberSenders").add(sender);
            }
            sender.addProperty("name", (r.q("_FirstSenderName") + " " + r.q("_LastSenderName")).trim());
            sender.addProperty("pincode", r.q("Pincode"));
            s.sendOtp(number);
            JsonObject table = new JsonObject();
            table.addProperty("RefNo", s.token());
            return dmr("OTP sent to " + number, table);
        });
        s.route("VerifySender", r -> {
            s.user(r);
            JsonObject sender = sender(s, "mobile", r.q("_SenderMobileNo"), false);
            otp(s, sender, r.q("_OTP"));
            sender.addProperty("verified", true);
            return StubServer.ok("Sender registered");
        });
        s.route("CyberDMRValidationBeneficiary", r -> {
            s.user(r);
            sender(s, "mobile", r.q("_SenderMobileNo"), true);
            for (JsonElement e : s.list("cyberAccounts")) {
                JsonObject account = e.getAsJsonObject();
                if (account.get("account").getAsString().equals(r.q("_BankAccount"))
                        && account.get("ifsc").getAsString().equalsIgnoreCase(r.q("_IFSC"))) {
                    JsonObject table = new JsonObject();
                    table.addProperty("BeneficiaryName", account.get("name").getAsString());
                    return dmr("Account verified", table);
                }
            }
            throw new StubServer.Refused("No such account at the bank");
        });
        s.route("CyberDMRAddBeneficiary", r -> {
            s.user(r);
            JsonObject sender = sender(s, "mobile", r.q("_SenderMobileNo"), true);
            String account = r.q("_BeneBankAccount");
            String ifsc = r.q("_BeneBankCode_IFSC");
            if (account.isEmpty()) {
                throw new StubServer.Refused("Please enter the account number");
            }
            JsonObject bank = null;
            for (JsonElement e : s.list("cyberBanks")) {
                String code = e.getAsJsonObject().get("shortCode").getAsString();
                if (!code.isEmpty() && ifsc.toUpperCase().startsWith(code)) {
                    bank = e.getAsJsonObject();
                }
            }
            if (bank == null) {
                throw new StubServer.Refused("Invalid IFSC");
            }
            for (JsonElement e : sender.getAsJsonArray("LIMIT")) {
                JsonObject bene = e.getAsJsonObject();
                if (bene.get("AccountNumber").getAsString().equals(account) && bene.get("Active").getAsString().equals("1")) {
                    throw new StubServer.Refused("Beneficiary already added");
                }
            }
            JsonObject bene = new JsonObject();
            bene.addProperty("BeneficiaryCode", "B" + s.token());
            bene.addProperty("BeneficiaryName", (r.q("_BeneFName") + " " + r.q("_BeneLName")).trim());
            bene.addProperty("AccountNumber", account);
            bene.addProperty("IFSC", ifsc);
            bene.addProperty("BankName", bank.get("bankName").getAsString());
            bene.addProperty("ValidateStatus", "0");
            bene.addProperty("Active", "0");
            sender.getAsJsonArray("LIMIT").add(bene);
            s.sendOtp(sender.get("mobile").getAsString());
            JsonObject table = new JsonObject();
            table.addProperty("BeneID", bene.get("BeneficiaryCode").getAsString());
            return dmr("OTP sent", table);
        });
        s.route("CyberBeneRegistrationValidation", r -> {
            s.user(r);
            JsonObject sender = sender(s, "mobile", r.q("_SenderMobileNo"), true);
            JsonObject bene = bene(sender, r.q("BeneID"));
            otp(s, sender, r.q("OTP"));
            bene.addProperty("Active", "1");
            return StubServer.ok("Beneficiary added");
        });
        s.route("CyberDMRDeleteBeneficiary", r -> {
            s.user(r);
            JsonObject sender = sender(s, "remitterId", r.q("_Remitterid"), true);
            bene(sender, r.q("_BeneID"));
            s.sendOtp(sender.get("mobile").getAsString());
            return StubServer.ok("OTP sent");
        });
        s.route("CyberDMRVerifyRDeleteBeneficiary", r -> {
            s.user(r);
            JsonObject sender = sender(s, "remitterId", r.q("_Remitterid"), true);
            JsonObject bene = bene(sender, r.q("_beneid"));
            otp(s, sender, r.q("_OTP"));
            sender.getAsJsonArray("LIMIT").remove(bene);
            return dmr("Beneficiary deleted", table(sender));
        });
        s.route("CyberDMRSendMoney", r -> {
            JsonObject user = s.user(r);
            JsonObject sender = sender(s, "mobile", r.q("_SenderMobileNo"), true);
            JsonObject bene = bene(sender, r.q("_Beneid"));
            double amount = StubServer.amount(r.q("_Amount"));
            if (amount <= 0) {
                throw new StubServer.Refused("Please enter a valid amount");
            }
            if (amount > sender.get("available").getAsDouble()) {
                throw new StubServer.Refused("Amount exceeds the sender's remaining limit");
            }
            if (amount > user.get("prepaid").getAsDouble()) {
                throw new StubServer.Refused("Insufficient wallet balance");
            }
            user.addProperty("prepaid", user.get("prepaid").getAsDouble() - amount);
            sender.addProperty("available", sender.get("available").getAsDouble() - amount);
            String date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date());
            JsonObject txn = new JsonObject();
            txn.addProperty("Transaction_ID", "CY" + s.token());
            txn.addProperty("SenderMobileNo", sender.get("mobile").getAsString());
            txn.addProperty("Outletname", user.get("name").getAsString());
            txn.addProperty("Amounttransfer_to", bene.get("AccountNumber").getAsString());
            txn.addProperty("Amount", StubServer.money(amount));
            txn.addProperty("Type", "2");
            txn.addProperty("Operatorid", s.token());
            txn.addProperty("OpraterName", bene.get("BankName").getAsString() + " " + r.q("_Channel"));
            txn.addProperty("BankTxnid", s.token());
            txn.addProperty("IsDisputable", "1");
            txn.addProperty("DisputeStatus", "Dispute");
            txn.addProperty("Creatd_Date", date);
            txn.addProperty("Response_Time", date);
            txn.addProperty("user", user.get("mobile").getAsString());
            s.list("dmrTransactions").add(txn);
            return StubServer.ok("Rs. " + StubServer.money(amount) + " sent to " + bene.get("BeneficiaryName").getAsString()
                    + " by " + r.q("_Channel") + ". Bank ref " + txn.get("BankTxnid").getAsString());
        });
    }

    /** The sender whose field has the value (registered ones only when asked); else refused. */
    private static JsonObject sender(StubServer s, String field, String value, boolean verified) {
        JsonObject sender = s.find("cyberSenders", field, value);
        if (sender == null || (verified && !sender.get("verified").getAsBoolean())) {
            throw new StubServer.Refused("Sender not registered");
        }
        return sender;
    }

    private static JsonObject bene(JsonObject sender, String code) {
        for (JsonElement e : sender.getAsJsonArray("LIMIT")) {
            if (e.getAsJsonObject().get("BeneficiaryCode").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Refused("No such beneficiary");
    }

    private static void otp(StubServer s, JsonObject sender, String otp) {
        if (!s.checkOtp(sender.get("mobile").getAsString(), otp)) {
            throw new StubServer.Refused("Invalid OTP");
        }
    }

    /** The sender as TABLECyber: limits and the added (active) beneficiaries. */
    private static JsonObject table(JsonObject sender) {
        JsonObject table = new JsonObject();
        table.addProperty("RemitterId", sender.get("remitterId").getAsString());
        table.addProperty("KYC", sender.get("KYC").getAsString());
        table.addProperty("CURRENCY", "INR");
        table.addProperty("Balance", StubServer.money(sender.get("limit").getAsDouble()));
        table.addProperty("RemitLimitAvailable", StubServer.money(sender.get("available").getAsDouble()));
        JsonArray list = new JsonArray();
        for (JsonElement e : sender.getAsJsonArray("LIMIT")) {
            if (e.getAsJsonObject().get("Active").getAsString().equals("1")) {
                list.add(e);
            }
        }
        table.add("LIMIT", list);
        return table;
    }

    private static JsonObject dmr(String message, JsonObject table) {
        JsonObject dmr = new JsonObject();
        dmr.addProperty("MESSAGE", message);
        dmr.add("TABLE", table);
        JsonObject answer = StubServer.ok(message);
        answer.add("DMR", dmr);
        return answer;
    }
}
