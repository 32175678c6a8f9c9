/*
 * Gson type token for the AdConfig list that AdPolicy.loadItems parses.
 */
package app.config2;

import java.util.ArrayList;

import app.config.AdConfig;

import com.google.gson.reflect.TypeToken;

public final class ItemListCacheType extends TypeToken<ArrayList<AdConfig>> {
}
