/*
 * Gson type token for string-to-integer maps, used for AdPolicy's budgets, quotas and limits.
 */
package app.config2;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class IntMapType extends TypeToken<HashMap<String, Integer>> {
}
