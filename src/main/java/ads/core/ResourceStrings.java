package ads.core;

/**
 * The ad layer's hidden strings. They stay hidden: each call hands back what it is given.
 */
public final class ResourceStrings {
    private ResourceStrings() {
    }

    public static String resolve(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }
}
