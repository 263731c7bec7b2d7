/* STAND-IN server (see StubServer): bill lookup (ViewBill). */
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class BillApi {

    static void register(final StubServer s) {
        // the bill of an operator (opid) and customer number (Mobileno); paying it is a Recharge
        s.route("ViewBill", r -> {
            for (JsonElement element : s.list("bills")) {
                JsonObject bill = element.getAsJsonObject();
                if (bill.get("opid").getAsString().equals(r.q("opid")) && bill.get("number").getAsString().equals(r.q("Mobileno"))) {
                    JsonObject answer = StubServer.ok("");
                    for (String field : new String[]{"CustomerName", "BillNumber", "DueDate", "DueAmount"}) {
                        answer.add(field, bill.get(field));
                    }
                    return answer;
                }
            }
            throw new StubServer.Refused("No bill found for this number");
        });
    }
}
