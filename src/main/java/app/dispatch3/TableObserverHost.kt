package app.dispatch3

/**
 * Owner of a table invalidation tracker: observers registered in observerMap are told which
 * tables changed.
 */
open class TableObserverHost {
    @JvmField
    val invalidationTracker = Tracker()

    class Tracker {
        /** Observer to its wrapper; lock the map while iterating it. */
        @JvmField
        val observerMap: MutableMap<Any, ObserverWrapper> = LinkedHashMap()
    }

    /** Delivers a set of changed table names to one observer. */
    fun interface ObserverWrapper {
        fun notifyTables(tables: Array<String>)
    }

    /** An observer backing a Flow; it is notified by its own collector, not by the host. */
    abstract class FlowObserver
}
