/* STAND-IN server (see StubServer): log in, keys, balance, operators, number series, company banks, news, store page. */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class CoreApi {

    static void register(final StubServer s) {
        s.route("Login", r -> {
            JsonObject user = s.user(r);
            user.addProperty("keyId", r.q("_DeviceId"));
            user.addProperty("key", s.token());
            JsonObject data = new JsonObject();
            data.addProperty("UName", user.get("name").getAsString());
            data.addProperty("UMobile", user.get("mobile").getAsString());
            data.addProperty("UMail", user.get("email").getAsString());
            data.addProperty("RoleId", user.get("roleId").getAsString());
            data.addProperty("Key", user.get("key").getAsString());
            data.addProperty("KeyId", user.get("keyId").getAsString());
            JsonObject answer = StubServer.ok("Login successful");
            answer.add("Data", data);
            return answer;
        });
        s.route("KeyUpdate", r -> {
            JsonObject user = s.user(r);
            user.addProperty("keyId", r.q("_DeviceId"));
            user.addProperty("key", s.token());
            JsonObject answer = StubServer.ok("Key updated");
            answer.addProperty("Key", user.get("key").getAsString());
            return answer;
        });
        s.route("BalanceCheck", r -> balance(s.user(r), StubServer.ok("")));
        s.route("GetOperators", r -> {
            String[][] groups = {{"Prepaid", "prepaidOperator"}, {"Postpaid", "postpaidOperator"}, {"DTH", "dthOperator"},
                    {"Electricity", "electricityOperator"}, {"Landline", "landlineOperator"}, {"Gas", "gasOperator"},
                    {"water", "Water"}, {"Insurance", "Insurance"}};
            JsonObject list = new JsonObject();
            for (String[] group : groups) {
                JsonArray operators = new JsonArray();
                for (JsonElement operator : s.list("operators")) {
                    if (operator.getAsJsonObject().get("OPTYPE").getAsString().equals(group[0])) {
                        operators.add(operator);
                    }
                }
                list.add(group[1], operators);
            }
            return StubServer.ok("OperatorList", list);
        });
        s.route("GetNumberList", r -> {
            return StubServer.ok("NumberList", s.list("numberSeries"));
        });
        s.route("BankDetail", r -> {
            s.user(r);
            return StubServer.ok("BankDetails", s.list("bankDetails"));
        });
        s.route("PaytmBankList", r -> {
            s.user(r);
            return StubServer.ok("BankList", s.list("banks"));
        });
        s.route("CyberplatBankList", r -> {
            s.user(r);
            return StubServer.ok("BankList", s.list("cyberBanks"));
        });
        s.route("NewsMarquee", r -> {
            s.user(r);
            JsonObject answer = StubServer.ok("");
            answer.addProperty("News", s.data.get("news").getAsString());
            return answer;
        });
        // the store page that the app's version lookup reads
        s.route("details", r -> "<html><body><div itemprop=\"softwareVersion\"> "
                + s.data.get("storeVersion").getAsString() + " </div></body></html>");
    }

    /** The user's wallets and money-transfer flags, added to the answer. */
    static JsonObject balance(JsonObject user, JsonObject answer) {
        answer.addProperty("PrepaidWallet", StubServer.money(user.get("prepaid").getAsDouble()));
        answer.addProperty("UtilityWallet", StubServer.money(user.get("utility").getAsDouble()));
        answer.addProperty("dMR1", user.get("dMR1").getAsString());
        answer.addProperty("dMR2", user.get("dMR2").getAsString());
        return answer;
    }
}
