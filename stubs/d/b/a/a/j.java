// Part of a plain stand-in for the billing service client (no store is ever reached; it answers unpaid).
package d.b.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class j {

    public JSONObject b;

    public j(String json) throws JSONException {
        b = new JSONObject(json);
    }

    public String a() {
        return b.optString("packageName", null);
    }
}
