/*
 * Immutable value for one history row. DataManager builds it from the src, dst, from_no and to_no
 * columns, in that order, and the history list reads it back.
 */
package com.melmebex.shanchaexpress.database;

/**
 * One translation in the history: the source text, its result and the two language codes.
 */
public class History {
    private final String src;
    private final String dst;
    private final String from;
    private final String to;

    public History(String src, String dst, String from, String to) {
        this.src = src;
        this.dst = dst;
        this.from = from;
        this.to = to;
    }

    public String getSrc() {
        return src;
    }

    public String getDst() {
        return dst;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }
}
