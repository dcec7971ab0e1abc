/* Stand-in for the Dortano multicriteria SDK's JSON helper (internal.bluetooth.core.util, not in the repository), on Gson. */
package internal.bluetooth.core.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.lang.reflect.Type;

public class JsonUtil {
    public static Object fromJson(JsonArray json, Type type) {
        return new Gson().fromJson(json, type);
    }
}
