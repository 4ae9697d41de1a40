/*
 * Declares only a private tag holding the object's simple name.
 */
package com.caldeto.tc2.core.utils

object UtilsSingleton {

    private val TAG: String? = UtilsSingleton::class.simpleName

}
