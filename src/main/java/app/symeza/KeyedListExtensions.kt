package app.symeza

import com.caldeto.tc2.core.utils.KeyedArrayList

/**
 * The entry stored under key, or null; the flow factories' name for KeyedArrayList.getByKey.
 */
fun <T> KeyedArrayList<T>.getKeyed(key: String): T? = getByKey(key)
