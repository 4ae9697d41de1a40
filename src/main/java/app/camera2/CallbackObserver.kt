/*
 * Adapts a Kotlin lambda to a LiveData Observer: every change, including null, is passed straight
 * to callback, and every branch of kind does the same call.
 */
package app.camera2

import androidx.lifecycle.Observer

class CallbackObserver<T>(private val kind: Int,
                       private val callback: (T?) -> Unit
                       ) :
    Observer<T?> {


    override fun onChanged(t: T?) {
        when(kind){
            0-> callback.invoke(t)
            1-> callback.invoke(t)
            2-> callback.invoke(t)
            3-> callback.invoke(t)
            else->  callback.invoke(t)
        }
    }
}
