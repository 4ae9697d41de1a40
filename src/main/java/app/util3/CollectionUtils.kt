package app.util3

import app.functional.ItemList
import app.item.Item
import java.util.LinkedHashSet

object CollectionUtils {
    /**
     * Merge an existing collection with a new collection
     *
     * @param currentCollection current collection
     * @param collection        new collection
     * @return merged collection
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> merge(currentCollection: Collection<T>?, collection: Collection<T>): Collection<T>? {
        // An empty new collection returns currentCollection unchanged, which may be null.
        if (collection.isEmpty()) {
            return currentCollection
        }
        return if (currentCollection == null) {
            // With no current collection the new one is returned as is, not copied.
            collection
        } else {
            // A LinkedHashSet is extended in place, so the caller's set changes too.
            if (currentCollection is LinkedHashSet<*>) {
                (currentCollection as LinkedHashSet<T>).addAll(collection)
                currentCollection
            } else {
                // Other collections are copied. For example, [1, 2] merged with [2, 3] gives {1,
                // 2, 3}, with duplicates dropped and the first-seen order kept.
                val linkedHashSet = LinkedHashSet(currentCollection)
                linkedHashSet.addAll(collection)
                linkedHashSet
            }
        }
    }

    /**
     * Removes the null and empty Items from the list
     *
     * @param items  list with empty Items
     * @return filtered list
     */
    fun filterValid(items: ArrayList<*>): ItemList<Item> {
        val result = ItemList<Item>()
        for (item in items) {
            // Every element must be an Item or null, or the cast fails. Both null and Item.Empty
            // are dropped.
            if ((item as Item?)?.takeIf { it != Item.Empty } != null) {
                result.add(item as Item)
            }
        }
        return result
    }
}
