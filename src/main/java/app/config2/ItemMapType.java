/*
 * Gson type token for placement-keyed AdConfig lists parsed in Loader.fromJson.
 */
package app.config2;

import java.util.ArrayList;
import java.util.HashMap;

import app.config.AdConfig;

import com.google.gson.reflect.TypeToken;

public final class ItemMapType extends TypeToken<HashMap<String, ArrayList<AdConfig>>> {
}
