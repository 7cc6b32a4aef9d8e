package helpers;

import android.content.Context;
import android.widget.TextView;

import common.StickerItem;

import java.util.ArrayList;

/** Puts a string resource into a TextView; builds the sticker list one item at a time. */
public final class MessageHelper {
    private MessageHelper() {
    }

    public static void showMessage(Context context, int textRes, TextView view) {
        view.setText(context.getString(textRes));
    }

    /** Same as showMessage (the lock screens call it by this name). */
    public static void setText(Context context, int textRes, TextView view) {
        showMessage(context, textRes, view);
    }

    /** Adds previous to the list and returns a new item for codePoint; the caller adds the last one. */
    public static StickerItem addAndCreateNext(ArrayList<StickerItem> list, StickerItem previous, int codePoint) {
        list.add(previous);
        return new StickerItem(codePoint);
    }
}
