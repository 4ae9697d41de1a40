package jaldemex

internal object CacheFactory {
    @JvmStatic
    fun <KeyType : Any, ValueType : Any> createCache(compute: (KeyType) -> ValueType): ClassValueCache<KeyType, ValueType> {
        return ClassValueCache(compute)
    }

    // Probed once on class load; createCache does not consult the result.
    private val classValueCacheAvailable: Boolean = runCatching { Class.forName("java.lang.ClassValue") }.isSuccess

}
