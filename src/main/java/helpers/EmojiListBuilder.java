package helpers;

import common.EmojiItem;

import java.util.ArrayList;

/**
 * Builds the emoji lists one item at a time: each call adds the previous item and returns a new
 * one for the next code point; the caller adds the last one. The three names do the same job.
 */
public final class EmojiListBuilder {
    private EmojiListBuilder() {
    }

    public static EmojiItem appendAndCreate(ArrayList<EmojiItem> list, EmojiItem previous, int codePoint) {
        list.add(previous);
        return new EmojiItem(codePoint);
    }

    public static EmojiItem addAndCreate(ArrayList<EmojiItem> list, EmojiItem previous, int codePoint) {
        return appendAndCreate(list, previous, codePoint);
    }

    public static EmojiItem addAndCreateNext(ArrayList<EmojiItem> list, EmojiItem previous, int codePoint) {
        return appendAndCreate(list, previous, codePoint);
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
