// Stand-in for the emoji keyboard library (com.tb.emoji): a replacement written for this project,
// called members only. Emoji-aware length and display of text (see class c).
package com.tb.emoji;

import android.content.Context;
import android.widget.TextView;

import java.io.IOException;

public class EmojiUtil {
    private EmojiUtil() {
    }

    /** Text length with each emoji counted as one. */
    public static int countText(Context context, String text) {
        return c.length(text);
    }

    public static void displayEmojiText(TextView view, String text, Context context, int cursor, boolean isDelete)
            throws IOException {
        c.a(view, text, context, cursor, isDelete);
    }
}
