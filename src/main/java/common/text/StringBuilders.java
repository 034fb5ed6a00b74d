package common.text;

/**
 * String building helpers: a StringBuilder started with a text, and the concatenation of texts.
 */
public final class StringBuilders {

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    /** The texts joined in order, as the + operator joins them. */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
