/*
 * Holds one category as read from JSON: its id, name, order, set count and content list.
 */
package com.priterex.themebox.themeiconwidget.domain.model;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON: {"id","name","order","set_count","contents":[ContentModel...]}. The id is an int because the
 * view-more screens pass it through getIntExtra.
 */
public class Category {
    private int id;
    private String name;
    private int order;
    private int setCount;
    /**
     * Starts empty, so getContents returns a list rather than null when the JSON has no contents
     * key.
     */
    private List<ContentModel> contents = new ArrayList<>();

    public Category() {
    }

    public Category(long id, String name) {
        // The cast keeps only the low 32 bits, so an id above Integer.MAX_VALUE wraps; for
        // example, 4294967297L becomes 1.
        this.id = (int) id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public int getSetCount() {
        return setCount;
    }

    public List<ContentModel> getContents() {
        return contents;
    }

    /** Copied, so sub-lists and double-brace lists are safe to pass and to serialise. */
    public void setContents(List<ContentModel> contents) {
        this.contents = new ArrayList<>(contents);
    }
}
