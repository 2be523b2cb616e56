/*
 * Keeps a stack of field lists. The constructor opens the first level, push opens a new empty
 * level on top, pop discards the top one, and addField and removeField act only on the current top
 * list.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FieldStack {
    private int currentIndex = -1;
    private List<List<Field>> fieldLists = new ArrayList<>();

    public FieldStack() {
        int i = this.currentIndex + 1;
        this.currentIndex = i;
        this.fieldLists.add(i, new ArrayList());
    }

    final void addField(Field field) {
        this.fieldLists.get(this.currentIndex).add(field);
    }

    final void removeField(Field field) {
        this.fieldLists.get(this.currentIndex).remove(field);
    }

    final void push() {
        int i = ++this.currentIndex;
        this.fieldLists.add(i, new ArrayList());
    }

    /**
     * Popping the first level leaves currentIndex at -1 and no list for addField.
     */
    final void pop() {
        this.fieldLists.remove(this.currentIndex);
        this.currentIndex--;
    }

    final List<List<Field>> getFieldLists() {
        return this.fieldLists;
    }
}
