package com.caldeto.tc2.core.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.menu.MenuLeaf;

/**
 * Keyed methods keep the list and key index in step; plain add or remove changes only the list.
 */
public final class KeyedArrayList<T> extends ArrayList<T> {
	public final LinkedHashMap itemsByKey = new LinkedHashMap();
	/** itemsByKey under the name the tab adapters read. */
	public final LinkedHashMap keyIndex = itemsByKey;
	/** itemsByKey under the name the menu groups read. */
	public final LinkedHashMap keyMap = itemsByKey;

	@Override
	public void clear() {
		super.clear();
		this.itemsByKey.clear();
	}

	public T first() {
        return this.isEmpty() ? null : this.get(0);
    }

	/** addKeyed under the name the tab pager adapters use. */
	public void add(MenuLeaf item, String key) {
		addKeyed(item, key);
	}

	public void addKeyed(MenuLeaf item, String key) {
        this.itemsByKey.put(key, item);
        this.add((T) item);
    }

	public final T getByKey(String key) {
        return (T) this.itemsByKey.get(key);
    }

	/** getByKey under the name the set-up flow factories use. */
	public final T getKeyed(String key) {
		return getByKey(key);
	}

	public final void removeKeyed(Object item, String key) {
        this.itemsByKey.remove(key);
        // The key is removed first, so an item absent from the list throws here with its key
        // already gone.
        this.remove(this.indexOf(item));
    }
}
