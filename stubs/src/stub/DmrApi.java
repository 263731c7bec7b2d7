/* STAND-IN server (see StubServer): money transfer for the "paytm"
 * (PayTm...) and "bank" (Bankopen...) providers, one sender registry each. */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

class DmrApi {

    static void register(final StubServer s) {
        // the reference answered with each OTP (section + number) and the senders waiting for an OTP
        final Map<String, String> refs = new HashMap<>();
        final Map<String, JsonObject> pending = new HashMap<>();

        s.route("Pincode", r -> {
            JsonArray areas = new JsonArray();
            for (JsonElement row : s.list("pincodes")) {
                if (row.getAsJsonObject().get("Pincode").getAsString().equals(r.q("_Pincode"))) {
                    areas.add(row);
                }
            }
            JsonObject table = new JsonObject();
            table.add("STATUS", areas);
            JsonObject detail = new JsonObject();
            detail.add("Table", table);
            JsonObject answer = areas.size() > 0 ? StubServer.ok("") : StubServer.refusal("Invalid pin code");
            answer.add("PinCodeDetail", detail);
            return answer;
        });
        for (final String[] p : new String[][]{{"PayTm", "paytmSenders"}, {"Bankopen", "bankSenders"}}) {
            final String section = p[1];
            s.route(p[0] + "GetSender", r -> {
                s.user(r);
                JsonObject sender = s.find(section, "mobile", number(r));
                if (sender != null) {
                    return answer(StubServer.ok("Sender found"), table(sender));
                }
                return otp(s, refs, section, number(r), StubServer.refusal("Sender not registered, OTP sent"));
            });
            s.route(p[0] + "ResendOtpSender", r -> {
                s.user(r);
                if (s.find(section, "mobile", number(r)) != null) {
                    throw new StubServer.Refused("Sender already registered");
                }
                return otp(s, refs, section, number(r), StubServer.ok("OTP sent"));
            });
            s.route(p[0] + "CreateSender", r -> {
                s.user(r);
                String number = number(r);
                if (s.find(section, "mobile", number) != null) {
                    throw new StubServer.Refused("Sender already registered");
                }
                if (!r.q("_Refnumber").equals(refs.get(section + number))) {
                    throw new StubServer.Refused("Invalid reference number, please resend the OTP");
                }
                JsonObject sender = new JsonObject();
                sender.addProperty("mobile", number);
                sender.addProperty("name", (r.q("_FirstSenderName") + " " + r.q("_LastSenderName")).trim());
                sender.addProperty("kyc", "Non-KYC");
                sender.addProperty("limit", 25000.0);
                sender.addProperty("remaining", 25000.0);
                sender.add("beneficiaries", new JsonArray());
                for (String field : new String[]{"_StreetAddress", "_Pincode", "_Area", "_City", "_State", "_Country"}) {
                    sender.addProperty(field.substring(1), r.q(field));
                }
                if (s.checkOtp(number, r.q("_OTP"))) {
                    s.list(section).add(sender);
                    return StubServer.ok("Sender created, please log in");
                }
                // a wrong OTP: a new one is sent, PayTmVerifySender registers the sender with it
                sender.addProperty("section", section);
                pending.put(number, sender);
                s.sendOtp(number);
                return answer(StubServer.refusal("Invalid OTP, a new OTP has been sent"), new JsonObject());
            });
            s.route(p[0] + "GetBeneficiary", r -> answer(StubServer.ok(""), table(sender(s, r, section))));
            s.route(p[0] + "VerifyBeneficiary", r -> {
                sender(s, r, section);
                JsonObject account = s.find("bankAccounts", "account", r.q("_BeneBankAccount"));
                if (account == null || !account.get("ifsc").getAsString().equalsIgnoreCase(r.q("_BeneBankCode_IFSC"))) {
                    throw new StubServer.Refused("Invalid account number or IFSC");
                }
                JsonObject table = new JsonObject();
                table.addProperty("BeneficiaryName", account.get("name").getAsString());
                return answer(StubServer.ok("Account verified"), table);
            });
            s.route(p[0] + "AddBeneficiary", r -> {
                JsonArray list = sender(s, r, section).getAsJsonArray("beneficiaries");
                if (r.q("_BeneName").isEmpty() || r.q("_BeneBankAccount").isEmpty() || r.q("_BeneBankCode_IFSC").isEmpty()) {
                    throw new StubServer.Refused("Please fill in the beneficiary's name, account and IFSC");
                }
                if (beneficiary(list, r.q("_BeneBankAccount")) != null) {
                    throw new StubServer.Refused("Beneficiary already added");
                }
                JsonObject bene = new JsonObject();
                bene.addProperty("BeneficiaryName", r.q("_BeneName"));
                bene.addProperty("AccountNumber", r.q("_BeneBankAccount"));
                bene.addProperty("IFSC", r.q("_BeneBankCode_IFSC").toUpperCase());
                bene.addProperty("BankName", r.q("_BankName"));
                bene.addProperty("BeneficiaryCode", s.token());
                bene.addProperty("Active", "1");
                list.add(bene);
                return StubServer.ok("Beneficiary added successfully");
            });
            s.route(p[0] + "SendMoney", r -> {
                JsonObject user = s.user(r);
                if (user.get("key").getAsString().isEmpty() || !user.get("key").getAsString().equals(r.q("_Key"))) {
                    throw new StubServer.Refused("Invalid registration key");
                }
                JsonObject sender = sender(s, r, section);
                if (beneficiary(sender.getAsJsonArray("beneficiaries"), r.q("_BankAccount")) == null) {
                    throw new StubServer.Refused("Beneficiary not found");
                }
                double amount = StubServer.amount(r.q("_Amount"));
                if (amount <= 0) {
                    throw new StubServer.Refused("Please enter a valid amount");
                }
                if (amount > sender.get("remaining").getAsDouble()) {
                    throw new StubServer.Refused("Amount is above the sender's remaining limit");
                }
                if (amount > user.get("prepaid").getAsDouble()) {
                    throw new StubServer.Refused("Insufficient balance");
                }
                user.addProperty("prepaid", user.get("prepaid").getAsDouble() - amount);
                sender.addProperty("remaining", sender.get("remaining").getAsDouble() - amount);
                String now = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date());
                JsonObject txn = new JsonObject();
                txn.addProperty("Transaction_ID", "DMR" + (100001 + s.list("dmrTransactions").size()));
                txn.addProperty("SenderMobileNo", sender.get("mobile").getAsString());
                txn.addProperty("Outletname", user.get("name").getAsString());
                txn.addProperty("Amounttransfer_to", r.q("_BankAccount"));
                txn.addProperty("Amount", StubServer.money(amount));
                txn.addProperty("Type", "2");
                txn.addProperty("Operatorid", s.token().toUpperCase());
                txn.addProperty("OpraterName", p[0] + " " + r.q("_Channel"));
                txn.addProperty("BankTxnid", s.token().toUpperCase());
                txn.addProperty("IsDisputable", "1");
                txn.addProperty("DisputeStatus", "Dispute");
                txn.addProperty("Creatd_Date", now);
                txn.addProperty("Response_Time", now);
                txn.addProperty("user", user.get("mobile").getAsString());
                s.list("dmrTransactions").add(txn);
                JsonObject answer = StubServer.ok("Transfer of Rs. " + StubServer.money(amount) + " to "
                        + r.q("_BeneName") + " successful");
                answer.addProperty("TransactionId", txn.get("Transaction_ID").getAsString());
                return answer;
            });
        }
        // one verify endpoint for the senders of both providers
        s.route("PayTmVerifySender", r -> {
            s.user(r);
            JsonObject sender = pending.get(number(r));
            if (sender == null || !s.checkOtp(number(r), r.q("_OTP"))) {
                throw new StubServer.Refused("Invalid OTP");
            }
            pending.remove(number(r));
            s.list(sender.remove("section").getAsString()).add(sender);
            return answer(StubServer.ok("Sender registered"), table(sender));
        });
        s.route("PayTmDeleteBeneficiary", r -> {
            JsonObject sender = sender(s, r, "paytmSenders");
            JsonArray list = sender.getAsJsonArray("beneficiaries");
            if (!list.remove(beneficiary(list, r.q("_bankAccount")))) {
                throw new StubServer.Refused("Beneficiary not found");
            }
            return answer(StubServer.ok("Beneficiary deleted"), table(sender));
        });
    }

    static String number(StubServer.Request r) {
        if (!r.q("_SenderMobileNo").matches("[6-9][0-9]{9}")) {
            throw new StubServer.Refused("Please enter a valid sender mobile number");
        }
        return r.q("_SenderMobileNo");
    }

    /** The registered sender of the request (its user checked). */
    static JsonObject sender(StubServer s, StubServer.Request r, String section) {
        s.user(r);
        JsonObject sender = s.find(section, "mobile", number(r));
        if (sender == null) {
            throw new StubServer.Refused("Sender not registered");
        }
        return sender;
    }

    static JsonObject beneficiary(JsonArray list, String account) {
        for (JsonElement bene : list) {
            if (bene.getAsJsonObject().get("AccountNumber").getAsString().equals(account)) {
                return bene.getAsJsonObject();
            }
        }
        return null;
    }

    /** Sends an OTP to the number and adds the reference a create request must carry. */
    static JsonObject otp(StubServer s, Map<String, String> refs, String section, String number, JsonObject answer) {
        String ref = s.token();
        refs.put(section + number, ref);
        s.sendOtp(number);
        JsonObject table = new JsonObject();
        table.addProperty("RefNo", ref);
        return answer(answer, table);
    }

    /** The sender as DMR.dto.TABLE: name, KYC, limits and its beneficiaries as LIMIT rows. */
    static JsonObject table(JsonObject sender) {
        String limit = StubServer.money(sender.get("limit").getAsDouble());
        String remaining = StubServer.money(sender.get("remaining").getAsDouble());
        JsonObject table = new JsonObject();
        table.addProperty("Sendername", sender.get("name").getAsString());
        table.addProperty("KYC", sender.get("kyc").getAsString());
        table.addProperty("CURRENCY", "INR");
        table.addProperty("REMAINING", remaining);
        table.addProperty("RemainingLimit", remaining);
        table.addProperty("SenderLimit", limit);
        table.addProperty("TotalLimit", limit);
        table.add("LIMIT", sender.get("beneficiaries"));
        return table;
    }

    static JsonObject answer(JsonObject answer, JsonObject table) {
        JsonObject dmr = new JsonObject();
        dmr.add("MESSAGE", answer.get("message"));
        dmr.add("TABLE", table);
        answer.add("DMR", dmr);
        return answer;
    }
}
