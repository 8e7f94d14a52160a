// Stand-in for the emoji keyboard library (com.tb.emoji): a replacement written for this project,
// called members only. The library's obfuscated text helper: shows emoji text in a TextView and
// counts text with each emoji as one unit. EmojiUtil and EmojiUtils call into it.
package com.tb.emoji;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;

public class c {
    private c() {
    }

    /**
     * Shows text (emoji are Unicode characters, drawn by the system font) in view; for an input,
     * the cursor goes to cursor, kept within the text. isDelete tells that text was just removed.
     * The IOException of the original signature is never thrown here.
     */
    public static void a(TextView view, String text, Context context, int cursor, boolean isDelete)
            throws IOException {
        if (view == null) {
            return;
        }
        String shown = text == null ? "" : text;
        // Setting the same text again would reset an input's cursor and fire its watchers.
        if (!shown.contentEquals(view.getText())) {
            view.setText(shown);
        }
        if (view instanceof EditText) {
            int length = view.getText().length();
            ((EditText) view).setSelection(Math.max(0, Math.min(cursor, length)));
        }
    }

    /** Length of text counting each emoji (a code point, plus any variation selector) as one. */
    static int length(String text) {
        if (text == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            if (cp != 0xFE0F && cp != 0x200D) {
                count++;
            }
        }
        return count;
    }
}
