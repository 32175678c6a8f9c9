/*
 * Captures the generic type map of string to AdConfig lists for Gson.
 */
package app.config2;

import app.config.AdConfig;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class PageMapTypeToken extends TypeToken<HashMap<String, ArrayList<AdConfig>>> {
}
