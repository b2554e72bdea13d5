// Part of a plain stand-in for the billing service client (no store is ever reached; it answers unpaid).
package d.b.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class h {

    public JSONObject c;

    public h(String json) throws JSONException {
        c = new JSONObject(json);
    }
}
