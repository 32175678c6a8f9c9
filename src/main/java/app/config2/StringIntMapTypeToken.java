/*
 * Gives Gson the generic type map of string to Integer.
 */
package app.config2;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StringIntMapTypeToken extends TypeToken<HashMap<String, Integer>> {
}
