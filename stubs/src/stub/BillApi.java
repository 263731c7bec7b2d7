/* STAND-IN server (see StubServer): bill lookup (ViewBill). */
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class BillApi {

    static void register(final StubServer s) {
        // the bill of an operator (opid) and customer number; paying it is a Recharge
        s.route("ViewBill", r -> {
            JsonObject bill = bill(s, r.q("opid"), r.q("Option1"), r.q("Mobileno"));
            if (bill == null) {
                throw new StubServer.Refused("No bill found for this number");
            }
            JsonObject answer = StubServer.ok("");
            for (String field : new String[]{"CustomerName", "BillNumber", "DueDate", "DueAmount"}) {
                answer.add(field, bill.get(field));
            }
            return answer;
        });
    }

    /** The customer number is the one typed where the form labels it (the operator's first parameter), else the mobile field. */
    static JsonObject bill(StubServer s, String operatorId, String option1, String mobile) {
        String number = option1.isEmpty() ? mobile : option1;
        for (JsonElement element : s.list("bills")) {
            JsonObject bill = element.getAsJsonObject();
            if (bill.get("opid").getAsString().equals(operatorId) && bill.get("number").getAsString().equals(number)) {
                return bill;
            }
        }
        return null;
    }
}
