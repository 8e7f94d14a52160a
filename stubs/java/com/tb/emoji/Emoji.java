// Stand-in for the emoji keyboard library (com.tb.emoji): a replacement written for this project,
// called members only. One emoji: the text it inserts (a Unicode emoji character).
package com.tb.emoji;

public class Emoji {
    private final String content;

    public Emoji(String content) {
        this.content = content;
    }

    /** The text inserted into an input when this emoji is chosen. */
    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return content;
    }
}
