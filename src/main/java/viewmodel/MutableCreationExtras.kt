/*
 * Copies all entries of the given CreationExtras into its own map when constructed, and starts
 * with none by default.
 */
package viewmodel

internal class MutableCreationExtras(initialExtras: CreationExtras = Empty) : CreationExtras() {
    init {
        map.putAll(initialExtras.map)
    }
}
