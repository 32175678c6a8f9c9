/*
 * Gson type token for the AdConfig list parsed in Loader.fromJson.
 */
package app.config2;

import java.util.ArrayList;

import app.config.AdConfig;

import com.google.gson.reflect.TypeToken;

public final class ItemListType extends TypeToken<ArrayList<AdConfig>> {
}
