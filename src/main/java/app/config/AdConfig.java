package app.config;

import ads.core.ResourceStrings;
import ads.core.ViewHelper;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import java.util.ArrayList;

public final class AdConfig {
    @SerializedName("showCount")
    public int showCount = -1;
    @SerializedName("id")
    public String adId = "";
    @SerializedName("priority")
    public int priority = 1;
    @SerializedName("type")
    public String type = ResourceStrings.resolve("");
    @SerializedName("platform")
    public String platform = "";

    public final int getShowCount() {
        return this.showCount;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final ArrayList<String> parseIdList() {
        ArrayList<String> adIdList = new ArrayList<>();
        CharSequence charSequence = this.adId;
        if (charSequence != null) {
            int length = charSequence.length();
            boolean blank = false;
            if (length != 0) {
                // the id counts as blank when every character is whitespace
                IntIterator it = new IntRange(0, charSequence.length() - 1).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        blank = true;
                        break;
                    }
                    char ch = charSequence.charAt(it.nextInt());
                    if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                        break;
                    }
                }
            } else {
                blank = true;
            }
            if (!blank) {
                try {
                    Object parsed = new Gson().fromJson(this.adId, new AdConfigIdListType().getType());
                    Intrinsics.checkNotNullExpressionValue(parsed, ResourceStrings.resolve(""));
                    adIdList = (ArrayList) parsed;
                } catch (Throwable throwable) {
                    ViewHelper.logException(ResourceStrings.resolve(""), throwable);
                }
            }
        }
        return adIdList;
    }

    @Override
    public String toString() {
        return ResourceStrings.resolve("") + this.showCount + ResourceStrings.resolve("") + this.adId + ResourceStrings.resolve("") + this.priority + ResourceStrings.resolve("") + this.type + ResourceStrings.resolve("") + this.platform + ResourceStrings.resolve("");
    }
}
