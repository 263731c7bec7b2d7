/* STAND-IN server (see StubServer): downline balance, banner gallery, offers, commission slab, PIN change. */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class DashboardApi {

    static void register(final StubServer s) {
        s.route("CheckBalanceDownline", r -> {
            JsonObject user = s.user(r);
            JsonObject child = s.find("users", "mobile", r.q("_Child_MobileNo"));
            if (child == null || !child.get("parent").getAsString().equals(user.get("mobile").getAsString())) {
                throw new StubServer.Refused("This mobile number is not in your downline");
            }
            JsonObject balance = CoreApi.balance(child, new JsonObject());
            balance.addProperty("Name", child.get("name").getAsString());
            JsonArray children = new JsonArray();
            children.add(balance);
            return StubServer.ok("ChildBalance", children);
        });
        s.route("VideoImageGallery", r -> {
            return StubServer.ok("Table", s.list("gallery"));
        });
        s.route("Offer", r -> {
            s.user(r);
            return StubServer.ok("Notification", s.list("offers"));
        });
        s.route("CommissionSlab", r -> {
            JsonObject user = s.user(r);
            JsonArray slab = new JsonArray();
            for (JsonElement row : s.list("commissionSlab")) {
                if (row.getAsJsonObject().get("roleId").getAsString().equals(user.get("roleId").getAsString())) {
                    slab.add(row);
                }
            }
            return StubServer.ok("CommissionSlab", slab);
        });
        // a new PIN password, "sent" by SMS to the user who proves the login password
        s.route("ChangePinPassword", r -> {
            JsonObject user = s.find("users", "mobile", r.q("_UMobile"));
            if (user == null || !user.get("password").getAsString().equals(r.q("_OldPass"))) {
                throw new StubServer.Refused("Invalid mobile number or password");
            }
            user.addProperty("pin", s.sendOtp(r.q("_UMobile")));
            s.otps.remove(r.q("_UMobile"));
            return StubServer.ok("Your new PIN password has been sent to your registered mobile number");
        });
    }
}
