/*
 * Holds ad settings read from JSON, plus per-placement lookup tables built from item lists fetched
 * as JSON strings through FlurryConfig. Loader.fromJson, or fromRawResource which reads a raw
 * resource and hands its text on, fills the delegate-backed fields, lists and maps and then calls
 * refresh. refresh rebuilds three tables keyed by placement joined with platform, and resolveInt,
 * resolveDefault and resolveString consult them, falling back to the network object's own values
 * when a key is absent. Every delegate call passes the PROPERTIES entry at the field's declaration
 * index, so field order and the indices used in getters and setters must stay in step. toString
 * and dump render the current state for logging.
 */
package app.config2;

import androidx.annotation.RawRes;

import ads.core.ResourceStrings;
import ads.core.ViewHelper;
import app.config.AdConfig;
import ads.core.AdSettings;

import com.flurry.android.FlurryConfig;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.random.Random;
import kotlin.reflect.KProperty;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdPolicy {
    // Property metadata handed to the delegates below, indexed in declaration order.
    public static final KProperty[] PROPERTIES;
    /**
     * Each delegate starts at the value given here; Loader.fromJson passes most fields' current
     * value as the opt fallback, so these numbers survive whenever the JSON lacks the key, e.g.
     * retryLimit stays 5.
     */
    public final IntPref retryLimit = new IntPref(5);
    public final StringPref primaryUrl = new StringPref(ResourceStrings.decode(""));
    public final StringPref secondaryUrl = new StringPref(ResourceStrings.decode(""));
    public final BooleanPref enabled = new BooleanPref(false);
    public final BooleanPref verbose = new BooleanPref(false);
    public final BooleanPref autoRefresh = new BooleanPref(false);
    public final IntPref batchSize = new IntPref(2);
    public final IntPref priority = new IntPref(2);
    public final IntPref pageSize = new IntPref(2);
    public final IntPref minSize = new IntPref(2);
    public final IntPref timeout = new IntPref(5);
    public final BooleanPref debug = new BooleanPref(false);
    public final BooleanPref prefetch = new BooleanPref(false);
    public final BooleanPref retryEnabled = new BooleanPref(false);
    public final BooleanPref strictMode = new BooleanPref(true);
    public final BooleanPref legacyMode = new BooleanPref(false);
    public final BooleanPref secure = new BooleanPref(false);
    public final StringPref baseUrl = new StringPref(ResourceStrings.decode(""));
    public final IntPref connectTimeout = new IntPref(5);
    public final IntPref maxAge = new IntPref(5);
    public final IntPref maxItems = new IntPref(20);
    public final StringPref primaryHost = new StringPref(ResourceStrings.decode(""));
    public final StringPref secondaryHost = new StringPref(ResourceStrings.decode(""));
    public final StringPref fallbackHost = new StringPref(ResourceStrings.decode(""));
    /**
     * List and map delegates start from (null, 1); fromJson appends array elements to the list
     * each list getter returns, and replaces the maps wholesale through setValue.
     */
    public final StringListPref blockedHosts = new StringListPref(null, 1);
    public final StringListPref allowedHosts = new StringListPref(null, 1);
    public final StringListPref includedRoutes = new StringListPref(null, 1);
    public final StringListPref excludedRoutes = new StringListPref(null, 1);
    public final StringListPref tags = new StringListPref(null, 1);
    public final StringIntMapPref budgets = new StringIntMapPref(null, 1);
    public final StringIntMapPref quotas = new StringIntMapPref(null, 1);
    public final StringIntMapPref limits = new StringIntMapPref(null, 1);

    /**
     * Filled by refresh from each item's priority, keyed by placement string joined with platform;
     * resolveInt reads it and logs a hit.
     */
    public final HashMap<String, Integer> resolvedInts = new HashMap<>();

    /**
     * Filled by refresh from each item's show count, plus up to three fixed fallback entries;
     * resolveDefault reads it.
     */
    public final HashMap<String, Integer> resolvedDefaults = new HashMap<>();

    /**
     * Filled by refresh from each item's parseIdList result; resolveString picks one element at
     * random per call.
     */
    public final HashMap<String, List<String>> resolvedStrings = new HashMap<>();
    /**
     * Replaced by a new list in fromJson but refilled in place by loadItems, so a caller's held
     * reference only sees loadItems updates.
     */
    public List<AdConfig> items = new ArrayList<>();
    /**
     * Source that refresh walks to rebuild all three tables; outer key is the placement, each list
     * holds that placement's per-platform items.
     */
    public HashMap<String, ArrayList<AdConfig>> itemsByKey = new HashMap<>();
    /**
     * Zero on a new instance, so the first refresh always attempts the fetch; set only after a
     * fetch attempt that does not throw.
     */
    public long lastFetchTime;
    public static final Loader LOADER;
    public static String logTag;

    /**
     * Every getter reads through its delegate with the PROPERTIES index equal to the field's
     * position in the declaration list; e.g. budgets is the 30th field, so it uses 29, and
     * reordering fields means renumbering every index.
     */
    public final HashMap<String, Integer> getBudgets() {
        return this.budgets.getValue(this, PROPERTIES[29]);
    }


    public final boolean isVerbose() {
        return this.verbose.getValue(this, PROPERTIES[4]);
    }

    public final int getTimeout() {
        return this.timeout.getValue(this, PROPERTIES[10]);
    }

    public final boolean isEnabled() {
        return this.enabled.getValue(this, PROPERTIES[3]);
    }

    public final boolean isPrefetch() {
        return this.prefetch.getValue(this, PROPERTIES[12]);
    }

    public final int getPageSize() {
        return this.pageSize.getValue(this, PROPERTIES[8]);
    }

    public final int getBatchSize() {
        return this.batchSize.getValue(this, PROPERTIES[6]);
    }

    public final boolean isDebug() {
        return this.debug.getValue(this, PROPERTIES[11]);
    }

    public final int getMinSize() {
        return this.minSize.getValue(this, PROPERTIES[9]);
    }

    // Override for the placement's priority, falling back to its own value.
    public final int resolveInt(String placement, app.ads.core.adapter.AdConfig network) {
        // The key joins the placement with the network's tag name the same way refresh joins
        // placement and platform, so an override applies only when tag name and platform are
        // identical strings.
        String key = placement + "" + network.getAdTagName();
        Integer num = this.resolvedInts.get(key);
        // No table entry: the network's own display count is used, e.g. 3 stays 3 and nothing is
        // logged.
        if (num == null) {
            num = network.getDisplayCount();
        }
        int intValue = num.intValue();
        // Logs only genuine overrides, appending the resolved number to the key so the chosen
        // value can be traced.
        if (this.resolvedInts.containsKey(key)) {
            StringBuilder append = new StringBuilder().append(key).append(ResourceStrings.decode(""));
            append.append(intValue);
            ViewHelper.logVerbose(logTag, append.toString());
        }
        return intValue;
    }

    public final HashMap<String, Integer> getLimits() {
        return this.limits.getValue(this, PROPERTIES[31]);
    }

    public final boolean isRetryEnabled() {
        return this.retryEnabled.getValue(this, PROPERTIES[13]);
    }

    public final int getConnectTimeout() {
        return this.connectTimeout.getValue(this, PROPERTIES[18]);
    }

    public final String getBaseUrl() {
        return this.baseUrl.getValue(this, PROPERTIES[17]);
    }

    public final boolean isSecure() {
        return this.secure.getValue(this, PROPERTIES[16]);
    }

    public final boolean isLegacyMode() {
        return this.legacyMode.getValue(this, PROPERTIES[15]);
    }

    public final ArrayList<String> getTags() {
        return this.tags.getValue(this, PROPERTIES[28]);
    }

    public final ArrayList<String> getIncludedRoutes() {
        return this.includedRoutes.getValue(this, PROPERTIES[26]);
    }

    public final ArrayList<String> getExcludedRoutes() {
        return this.excludedRoutes.getValue(this, PROPERTIES[27]);
    }

    public final int getMaxItems() {
        return this.maxItems.getValue(this, PROPERTIES[20]);
    }

    public final int getMaxAge() {
        return this.maxAge.getValue(this, PROPERTIES[19]);
    }

    public final ArrayList<String> getBlockedHosts() {
        return this.blockedHosts.getValue(this, PROPERTIES[24]);
    }

    public final String getPrimaryHost() {
        return this.primaryHost.getValue(this, PROPERTIES[21]);
    }

    public final ArrayList<String> getAllowedHosts() {
        return this.allowedHosts.getValue(this, PROPERTIES[25]);
    }

    public final String getSecondaryHost() {
        return this.secondaryHost.getValue(this, PROPERTIES[22]);
    }

    // Picks a random entry from the values configured for the key, if any.
    public final String resolveString(String placement, String networkName) {
        // Same key layout as refresh uses for resolvedStrings.
        String key = placement + "" + networkName;
        String unitId = null;
        List<String> list = this.resolvedStrings.get(key);
        // A missing or empty list leaves the result null; otherwise Random.Default picks
        // uniformly, so two calls over a two-element list may return different ids.
        if (list != null && !list.isEmpty()) {
            unitId = CollectionsKt.random(list, Random.Default);
        }
        // Logs whenever the key exists, including an empty list, in which case the logged and
        // returned value is null.
        if (this.resolvedStrings.containsKey(key)) {
            ViewHelper.logVerbose(logTag, new StringBuilder().append(key).append(ResourceStrings.decode("")).append(unitId).toString());
        }
        return unitId;
    }

    // Rebuilds the lookup tables, refetching the remote items at most every ten minutes.
    public final void refresh() {
        // Clearing first means each call rebuilds purely from the current itemsByKey; entries from
        // earlier calls or removed placements do not linger.
        this.resolvedInts.clear();
        this.resolvedDefaults.clear();
        this.resolvedStrings.clear();
        // Example: with the last fetch at 1,000,000 ms, calls up to 1,600,000 ms skip the fetch
        // and only rebuild the tables from the items already held.
        if (System.currentTimeMillis() - this.lastFetchTime > 600000) {
            try {
                String string = FlurryConfig.getInstance().getString(ResourceStrings.decode(""), null);
                // A null string still stamps lastFetchTime below, so a missing remote value is not
                // retried until the interval passes again.
                if (string != null) {
                    // A parse error throws here, before itemsByKey is cleared; the empty catch
                    // then leaves both itemsByKey and lastFetchTime untouched, so the next call
                    // tries again.
                    HashMap map = (HashMap) new Gson().fromJson(string, new PageMapTypeToken().getType());
                    this.itemsByKey.clear();
                    this.itemsByKey.putAll(map);
                }
                this.lastFetchTime = System.currentTimeMillis();
            } catch (Throwable th) {
            }
        }
        // When one placement lists the same platform twice, the later item overwrites the earlier
        // one in all three tables.
        for (Map.Entry<String, ArrayList<AdConfig>> entry : this.itemsByKey.entrySet()) {
            String str = entry.getKey();
            for (AdConfig adConfig : entry.getValue()) {
                this.resolvedInts.put(str + "" + adConfig.getPlatform(), adConfig.getPriority());
                this.resolvedDefaults.put(str + "" + adConfig.getPlatform(), adConfig.getShowCount());
                this.resolvedStrings.put(str + "" + adConfig.getPlatform(), adConfig.parseIdList());
            }
        }
        // Each fallback is added only when no item supplied that key; since the table was just
        // cleared, all three entries (30, 5 and 15) exist after every refresh unless items
        // override them.
        if (!this.resolvedDefaults.containsKey(ResourceStrings.decode(""))) {
            ViewHelper.logDebug(logTag, ResourceStrings.decode(""));
            this.resolvedDefaults.put(ResourceStrings.decode(""), 30);
        }
        if (!this.resolvedDefaults.containsKey(ResourceStrings.decode(""))) {
            ViewHelper.logDebug(logTag, ResourceStrings.decode(""));
            this.resolvedDefaults.put(ResourceStrings.decode(""), 5);
        }
        if (!this.resolvedDefaults.containsKey(ResourceStrings.decode(""))) {
            ViewHelper.logDebug(logTag, ResourceStrings.decode(""));
            this.resolvedDefaults.put(ResourceStrings.decode(""), 15);
        }
    }

    public final List<AdConfig> loadItems() {
        try {
            // On a non-null value the list's contents are swapped in place; a missing value or any
            // parse error leaves items unchanged and the same list is returned.
            String string = FlurryConfig.getInstance().getString(ResourceStrings.decode(""), null);
            if (string != null) {
                ArrayList<AdConfig> list = new Gson().fromJson(string, new ItemListCacheType().getType());
                this.items.clear();
                this.items.addAll(list);
            }
        } catch (Throwable th) {
        }
        return this.items;
    }

    // Logs the whole configuration line by line when debugging is on.
    public final void dump() {
        // When debug logging is off, toString is never built, so dumping costs nothing.
        if (ViewHelper.debugEnabled) {
            // Splitting the text into lines logs each setting as its own entry, tagged with
            // LOADER's tag.
            StringReader stringReader = new StringReader(toString());

            BufferedReader bufferedReader;
            if ((Object) stringReader instanceof BufferedReader) {
                bufferedReader = (BufferedReader) (Object) stringReader;
            } else {
                bufferedReader = new BufferedReader(stringReader, 8192);
            }
            Throwable error = null;
            try {
                Iterator<String> lines = TextStreamsKt.lineSequence(bufferedReader).iterator();
                while (lines.hasNext()) {
                    ViewHelper.logDebug(LOADER.getTag(), lines.next());
                }
            } catch (Throwable th) {
                error = th;
                throw th;
            } finally {
                // Closes the reader whether the loop ends normally or throws, and lets the
                // original error propagate.
                CloseableKt.closeFinally(bufferedReader, error);
            }
        }
    }

    // Override for the placement's show count, falling back to its own value.
    public final int resolveDefault(String placement, app.ads.core.adapter.AdConfig network) {
        // Mirrors resolveInt but over the show-count table, falling back to the network's remote
        // limit when the key is absent.
        String key = placement + "" + network.getAdTagName();
        Integer num = this.resolvedDefaults.get(key);
        if (num == null) {
            num = network.getRemoteLimit();
        }
        int intValue = num.intValue();
        // Logs only when the table holds the key, so fallback values stay silent.
        if (this.resolvedDefaults.containsKey(key)) {
            StringBuilder append = new StringBuilder().append(key).append(ResourceStrings.decode(""));
            append.append(intValue);

            ViewHelper.logVerbose(logTag, append.toString());
        }
        return intValue;
    }

    public final HashMap<String, Integer> getQuotas() {
        return this.quotas.getValue(this, PROPERTIES[30]);
    }

    public final int getRetryLimit() {
        return this.retryLimit.getValue(this, PROPERTIES[0]);
    }





    @Override
    public String toString() {
        // Reads each value through the current delegates, so the text reflects the latest state;
        // strictMode and fallbackHost have no getter here and are read straight from their
        // delegates with indices 14 and 23.
        StringBuilder sb = new StringBuilder();
        sb.append(ResourceStrings.decode(""));
        sb.append(isDebug());
        sb.append('\n');
        sb.append(ResourceStrings.decode(""));
        sb.append(getConnectTimeout());
        sb.append('\n');
        sb.append(ResourceStrings.decode(""));
        sb.append(isPrefetch());
        sb.append('\n');
        sb.append(ResourceStrings.decode(""));
        sb.append(isRetryEnabled());
        sb.append('\n');
        sb.append(ResourceStrings.decode(""));
        sb.append(getTimeout());
        sb.append('\n');
        sb.append(ResourceStrings.decode(""));
        sb.append(getLimits());
        sb.append('\n');
        sb.append(ResourceStrings.decode(""));
        sb.append(this.strictMode.getValue(this, PROPERTIES[14]).booleanValue());
        sb.append('\n');
        sb.append(ResourceStrings.decode(""));
        sb.append(isLegacyMode());
        sb.append('\n');
        sb.append(ResourceStrings.decode(""));
        sb.append(isSecure());
        sb.append('\n');
        sb.append(ResourceStrings.decode(""));
        sb.append(getBaseUrl());
        sb.append(ResourceStrings.decode(""));
        sb.append(ResourceStrings.decode(""));
        sb.append(getMaxAge());
        sb.append('\n');
        sb.append(ResourceStrings.decode(""));
        sb.append(getMaxItems());
        sb.append('\n');
        sb.append(ResourceStrings.decode(""));
        sb.append(this.primaryHost.getValue(this, PROPERTIES[21]));
        sb.append(ResourceStrings.decode(""));
        sb.append(ResourceStrings.decode(""));
        sb.append(this.secondaryHost.getValue(this, PROPERTIES[22]));
        sb.append(ResourceStrings.decode(""));
        sb.append(ResourceStrings.decode(""));
        sb.append(this.fallbackHost.getValue(this, PROPERTIES[23]));
        sb.append(ResourceStrings.decode(""));
        sb.append(ResourceStrings.decode(""));
        sb.append(getBlockedHosts());
        sb.append('\n');
        sb.append(ResourceStrings.decode(""));
        sb.append(getAllowedHosts());
        sb.append('\n');
        sb.append(ResourceStrings.decode(""));
        sb.append(getIncludedRoutes());
        sb.append('\n');
        sb.append(ResourceStrings.decode(""));
        sb.append(getExcludedRoutes());
        sb.append('\n');
        sb.append(ResourceStrings.decode(""));
        sb.append(getTags());
        sb.append('\n');
        sb.append(ResourceStrings.decode(""));
        sb.append(getBudgets());
        sb.append('\n');
        sb.append(ResourceStrings.decode(""));
        sb.append(getQuotas());
        sb.append('\n');
        sb.append(ResourceStrings.decode(""));
        // items and the three tables print through their own toString, so the tables show whatever
        // the last refresh built.
        sb.append(this.items);
        sb.append('\n');
        sb.append(ResourceStrings.decode(""));
        sb.append(this.resolvedInts);
        sb.append('\n');
        sb.append(ResourceStrings.decode(""));
        sb.append(this.resolvedDefaults);
        sb.append('\n');
        sb.append(ResourceStrings.decode(""));
        sb.append(this.resolvedStrings);
        sb.append('\n');
        return sb.toString();
    }

    static {
        // Builds 32 property references, one per delegate field in declaration order; the array
        // length must match the field count, since getters index up to 31.
        logTag = ResourceStrings.decode("");
        KProperty[] properties = new KProperty[32];
        MutablePropertyReference1Impl property0 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property0);
        properties[0] = property0;
        MutablePropertyReference1Impl property1 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property1);
        properties[1] = property1;
        MutablePropertyReference1Impl property2 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property2);
        properties[2] = property2;
        MutablePropertyReference1Impl property3 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property3);
        properties[3] = property3;
        MutablePropertyReference1Impl property4 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property4);
        properties[4] = property4;
        MutablePropertyReference1Impl property5 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property5);
        properties[5] = property5;
        MutablePropertyReference1Impl property6 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property6);
        properties[6] = property6;
        MutablePropertyReference1Impl property7 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property7);
        properties[7] = property7;
        MutablePropertyReference1Impl property8 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property8);
        properties[8] = property8;
        MutablePropertyReference1Impl property9 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property9);
        properties[9] = property9;
        MutablePropertyReference1Impl property10 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property10);
        properties[10] = property10;
        MutablePropertyReference1Impl property11 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property11);
        properties[11] = property11;
        MutablePropertyReference1Impl property12 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property12);
        properties[12] = property12;
        MutablePropertyReference1Impl property13 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property13);
        properties[13] = property13;
        MutablePropertyReference1Impl property14 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property14);
        properties[14] = property14;
        MutablePropertyReference1Impl property15 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property15);
        properties[15] = property15;
        MutablePropertyReference1Impl property16 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property16);
        properties[16] = property16;
        MutablePropertyReference1Impl property17 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property17);
        properties[17] = property17;
        MutablePropertyReference1Impl property18 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property18);
        properties[18] = property18;
        MutablePropertyReference1Impl property19 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property19);
        properties[19] = property19;
        MutablePropertyReference1Impl property20 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property20);
        properties[20] = property20;
        MutablePropertyReference1Impl property21 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property21);
        properties[21] = property21;
        MutablePropertyReference1Impl property22 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property22);
        properties[22] = property22;
        MutablePropertyReference1Impl property23 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property23);
        properties[23] = property23;
        MutablePropertyReference1Impl property24 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property24);
        properties[24] = property24;
        MutablePropertyReference1Impl property25 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property25);
        properties[25] = property25;
        MutablePropertyReference1Impl property26 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property26);
        properties[26] = property26;
        MutablePropertyReference1Impl property27 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property27);
        properties[27] = property27;
        MutablePropertyReference1Impl property28 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property28);
        properties[28] = property28;
        MutablePropertyReference1Impl property29 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property29);
        properties[29] = property29;
        MutablePropertyReference1Impl property30 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property30);
        properties[30] = property30;
        MutablePropertyReference1Impl property31 = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPolicy.class), ResourceStrings.decode(""), ResourceStrings.decode(""));
        Reflection.mutableProperty1(property31);
        properties[31] = property31;
        PROPERTIES = properties;
        // Shared Loader instance; its constructor ignores the marker argument.
        LOADER = new Loader(null);
        logTag = ResourceStrings.decode("");
    }

    /**
     * Factory that builds AdPolicy instances; it holds no state of its own and reads the shared
     * logTag.
     */
    public static final class Loader {
        public Loader(DefaultConstructorMarker marker) {
        }

        // Builds a policy from JSON; values missing from the JSON keep their defaults.
        public final AdPolicy fromJson(String json) {
            // A fresh instance, so every fallback below starts from the field initialisers.
            AdPolicy policy = new AdPolicy();
            try {
                // Malformed JSON throws here, skipping every assignment; the outer catch logs it,
                // and the policy keeps all defaults but is still refreshed.
                JSONObject rootObj = new JSONObject(json);

                // Each scalar uses its current value as the opt fallback, so a missing key changes
                // nothing; e.g. no connect-timeout key keeps 5.
                boolean debug = rootObj.optBoolean(ResourceStrings.decode(""), policy.isDebug());
                policy.debug.setValue(policy, PROPERTIES[11], debug);

                int connectTimeout = rootObj.optInt(ResourceStrings.decode(""), policy.getConnectTimeout());
                policy.connectTimeout.setValue(policy, PROPERTIES[18], connectTimeout);

                int maxAge = rootObj.optInt(ResourceStrings.decode(""), policy.getMaxAge());
                policy.maxAge.setValue(policy, PROPERTIES[19], maxAge);

                boolean prefetchValue = rootObj.optBoolean(ResourceStrings.decode(""), policy.isPrefetch());
                policy.prefetch.setValue(policy, PROPERTIES[12], prefetchValue);

                boolean retryEnabled = rootObj.optBoolean(ResourceStrings.decode(""), policy.isRetryEnabled());
                policy.retryEnabled.setValue(policy, PROPERTIES[13], retryEnabled);

                boolean strictMode = rootObj.optBoolean(ResourceStrings.decode(""), policy.strictMode.getValue(policy, PROPERTIES[14]).booleanValue());
                policy.strictMode.setValue(policy, PROPERTIES[14], strictMode);

                boolean legacyMode = rootObj.optBoolean(ResourceStrings.decode(""), policy.isLegacyMode());
                policy.legacyMode.setValue(policy, PROPERTIES[15], legacyMode);

                boolean secure = rootObj.optBoolean(ResourceStrings.decode(""), policy.isSecure());
                policy.secure.setValue(policy, PROPERTIES[16], secure);

                String baseUrl = rootObj.optString(ResourceStrings.decode(""), policy.getBaseUrl());
                policy.baseUrl.setValue(policy, PROPERTIES[17], baseUrl);

                int maxItems = rootObj.optInt(ResourceStrings.decode(""), policy.getMaxItems());
                policy.maxItems.setValue(policy, PROPERTIES[20], maxItems);

                // The three host keys fall back to the literal given here rather than the field's
                // current value.
                String primaryHost = rootObj.optString(ResourceStrings.decode(""), "");
                policy.primaryHost.setValue(policy, PROPERTIES[21], primaryHost);

                String secondaryHost = rootObj.optString(ResourceStrings.decode(""), "");
                policy.secondaryHost.setValue(policy, PROPERTIES[22], secondaryHost);

                String fallbackHost = rootObj.optString(ResourceStrings.decode(""), "");
                policy.fallbackHost.setValue(policy, PROPERTIES[23], fallbackHost);

                // Elements are appended to what the getter returns; any exception inside these
                // loops reaches the outer catch and stops all later settings, so timeout, verbose
                // and the rest keep their defaults.
                JSONArray blockedArr = rootObj.optJSONArray(ResourceStrings.decode(""));
                if (blockedArr != null) {
                    int blockedLen = blockedArr.length();
                    for (int n = 0; n < blockedLen; n++) {
                        policy.getBlockedHosts().add(blockedArr.getString(n));
                    }
                }

                JSONArray allowedArr = rootObj.optJSONArray(ResourceStrings.decode(""));
                if (allowedArr != null) {
                    int allowedLen = allowedArr.length();
                    for (int n = 0; n < allowedLen; n++) {
                        policy.getAllowedHosts().add(allowedArr.getString(n));
                    }
                }

                JSONArray includedArr = rootObj.optJSONArray(ResourceStrings.decode(""));
                if (includedArr != null) {
                    int incLen = includedArr.length();
                    for (int n = 0; n < incLen; n++) {
                        policy.getIncludedRoutes().add(includedArr.getString(n));
                    }
                }

                JSONArray excludedArr = rootObj.optJSONArray(ResourceStrings.decode(""));
                if (excludedArr != null) {
                    int excLen = excludedArr.length();
                    for (int n = 0; n < excLen; n++) {
                        policy.getExcludedRoutes().add(excludedArr.getString(n));
                    }
                }

                JSONArray tagsArr = rootObj.optJSONArray(ResourceStrings.decode(""));
                if (tagsArr != null) {
                    int tagLen = tagsArr.length();
                    for (int n = 0; n < tagLen; n++) {
                        policy.getTags().add(tagsArr.getString(n));
                    }
                }

                // One Gson instance and one map type are shared by the three map blocks below.
                Gson gsonLocal = new Gson();
                Type mapType = new IntMapType().getType();

                // Each map has its own try: a missing key or a non-object value makes
                // getJSONObject throw, which is logged and leaves that map at its default without
                // halting the remaining keys.
                try {
                    String budgetStr = rootObj.getJSONObject(ResourceStrings.decode("")).toString();
                    HashMap<String, Integer> budgets = gsonLocal.fromJson(budgetStr, mapType);
                    policy.budgets.setValue(policy, PROPERTIES[29], budgets);
                } catch (Throwable th) {
                    ViewHelper.logError(logTag, ResourceStrings.decode(""));
                }

                try {
                    String quotaStr = rootObj.getJSONObject(ResourceStrings.decode("")).toString();
                    HashMap<String, Integer> quotas = gsonLocal.fromJson(quotaStr, mapType);
                    policy.quotas.setValue(policy, PROPERTIES[30], quotas);
                } catch (Throwable th) {
                    ViewHelper.logError(logTag, ResourceStrings.decode(""));
                }

                try {
                    String limitsStr = rootObj.getJSONObject(ResourceStrings.decode("")).toString();
                    HashMap<String, Integer> limits = gsonLocal.fromJson(limitsStr, mapType);
                    policy.limits.setValue(policy, PROPERTIES[31], limits);
                } catch (Throwable th) {
                    // For limits only, a failure also puts three fixed entries (9, 8 and 1) into
                    // the existing map, so later lookups still find values.
                    ViewHelper.logError(logTag, ResourceStrings.decode(""));
                    policy.getLimits().put(ResourceStrings.decode(""), 9);
                    policy.getLimits().put(ResourceStrings.decode(""), 8);
                    policy.getLimits().put(ResourceStrings.decode(""), 1);
                }

                try {
                    String itemsStr = rootObj.getJSONArray(ResourceStrings.decode("")).toString();
                    List<AdConfig> itemList = (List) gsonLocal.fromJson(itemsStr, new ItemListType().getType());
                    // Assigns the parsed list itself; a missing array is logged and items stays
                    // the empty list from the initialiser.
                    policy.items = itemList;
                } catch (Throwable th) {
                    ViewHelper.logError(logTag, ResourceStrings.decode(""));
                }

                try {
                    String itemsByKeyStr = rootObj.getJSONObject(ResourceStrings.decode("")).toString();
                    HashMap<String, ArrayList<AdConfig>> byKey = (HashMap) gsonLocal.fromJson(itemsByKeyStr, new ItemMapType().getType());
                    // The parsed map becomes itemsByKey; refresh below may clear it and refill it
                    // from the fetched config.
                    policy.itemsByKey = byKey;
                } catch (Throwable th) {
                    ViewHelper.logError(logTag, ResourceStrings.decode(""));
                }

                // Still runs when a map or list block above failed, because those failures are
                // caught locally.
                int timeout = rootObj.optInt(ResourceStrings.decode(""), policy.getTimeout());
                policy.timeout.setValue(policy, PROPERTIES[10], timeout);

                boolean verbose = rootObj.optBoolean(ResourceStrings.decode(""), policy.isVerbose());
                policy.verbose.setValue(policy, PROPERTIES[4], verbose);

                int batchSize = rootObj.optInt(ResourceStrings.decode(""), policy.getBatchSize());
                policy.batchSize.setValue(policy, PROPERTIES[6], batchSize);

                int pageSize = rootObj.optInt(ResourceStrings.decode(""), policy.getPageSize());
                policy.pageSize.setValue(policy, PROPERTIES[8], pageSize);

                boolean autoRefresh = rootObj.optBoolean(ResourceStrings.decode(""), policy.autoRefresh.getValue(policy, PROPERTIES[5]).booleanValue());
                policy.autoRefresh.setValue(policy, PROPERTIES[5], autoRefresh);

                int priority = rootObj.optInt(ResourceStrings.decode(""), policy.priority.getValue(policy, PROPERTIES[7]).intValue());
                policy.priority.setValue(policy, PROPERTIES[7], priority);

                int minSize = rootObj.optInt(ResourceStrings.decode(""), policy.getMinSize());
                policy.minSize.setValue(policy, PROPERTIES[9], minSize);

                String primaryUrl = rootObj.optString(ResourceStrings.decode(""), policy.primaryUrl.getValue(policy, PROPERTIES[1]));
                policy.primaryUrl.setValue(policy, PROPERTIES[1], primaryUrl);

                String secondaryUrl = rootObj.optString(ResourceStrings.decode(""), policy.secondaryUrl.getValue(policy, PROPERTIES[2]));
                policy.secondaryUrl.setValue(policy, PROPERTIES[2], secondaryUrl);

                boolean enabled = rootObj.optBoolean(ResourceStrings.decode(""), policy.isEnabled());
                policy.enabled.setValue(policy, PROPERTIES[3], enabled);

                int retryLimit = rootObj.optInt(ResourceStrings.decode(""), policy.getRetryLimit());
                policy.retryLimit.setValue(policy, PROPERTIES[0], retryLimit);
            } catch (Throwable th2) {
                // Logs and falls through, so a partly filled policy is still refreshed and
                // returned.
                ViewHelper.logException(logTag, th2);
            }
            // A new policy has lastFetchTime 0, so this refresh attempts the fetch; a non-null
            // fetched value replaces the item map taken from the JSON.
            policy.refresh();
            return policy;
        }

        /**
         * The tag dump logs under; it reads the static field on each call.
         */
        public final String getTag() {
            return AdPolicy.logTag;
        }

        public final AdPolicy fromRawResource(@RawRes int resId) {
            // This initial value is what fromJson receives if opening or reading the resource
            // fails.
            String jsonStr = ResourceStrings.decode("");
            try {
                // Needs the application held by AdSettings; any failure here, including a missing
                // resource id, is caught below.
                InputStream stream = AdSettings.INSTANCE.getApplication().getResources().openRawResource(resId);
                InputStreamReader isr = new InputStreamReader(stream, Charsets.UTF_8);
                Throwable th = null;
                try {
                    // Reads the whole resource as UTF-8 text in one piece.
                    jsonStr = TextStreamsKt.readText(isr);
                } catch (Throwable th2) {
                    th = th2;
                    throw th2;
                } finally {
                    // Closes the reader, and with it the stream, even when reading throws; the
                    // rethrown error reaches the outer catch.
                    CloseableKt.closeFinally(isr, th);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Always returns a policy: parsed when reading succeeded, otherwise built from the
            // initial string.
            return fromJson(jsonStr);
        }
    }
}
