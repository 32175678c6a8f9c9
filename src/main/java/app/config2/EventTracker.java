/*
 * Keeps named integer counters in PrefsStore: increment reads the current count through getCount,
 * adds one, logs it and writes it back as a decimal string, so both share one key and the same day
 * scoping.
 */
package app.config2;

import ads.core.ResourceStrings;
import ads.core.ViewHelper;

// Counters stored per day in PrefsStore under prefix + name.
public final class EventTracker {
    public final String prefix;

    public EventTracker(String prefix) {
        this.prefix = prefix;
    }

    public final int getCount(String name) {
        // The key is prefix followed by name, and PrefsStore appends the date. A stored value that
        // is not a decimal integer makes parseInt throw NumberFormatException.
        int count = Integer.parseInt(PrefsStore.INSTANCE.getString(this.prefix + "" + name, ResourceStrings.resolve("")));
        ViewHelper.logVerbose(ResourceStrings.resolve(""), ResourceStrings.resolve("") + this.prefix + "" + name + ResourceStrings.resolve("") + count);
        return count;
    }

    public final void increment(String name) {
        int count = getCount(name) + 1;
        ViewHelper.logVerbose(ResourceStrings.resolve(""), ResourceStrings.resolve("") + this.prefix + "" + name + ResourceStrings.resolve("") + count);
        PrefsStore.INSTANCE.putString(this.prefix + "" + name, String.valueOf(count));
    }
}
