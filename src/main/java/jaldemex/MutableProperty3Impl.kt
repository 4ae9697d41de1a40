/*
 * Three-parameter counterpart of the writable property: construction goes to PropertyImpl3, and
 * Setter.invoke hands all three arguments to call on the value cached in setterLazy.
 */
package jaldemex

import descriptors.PropertyDescriptor
import reflection.MutableProperty3

class MutableProperty3Impl<D, E, V> : PropertyImpl3<D, E, V>, MutableProperty3<D, E, V> {

    constructor(owner: DeclarationContainer, descriptor: PropertyDescriptor) : super(owner, descriptor)

    @JvmField
    val setterLazy = lazy(LazyThreadSafetyMode.PUBLICATION, CacheValueFactory(this))

    override val setter: MutableProperty3.Setter<D, E, V>
        get() = setterLazy.value

    class Setter<D, E, V>(override val property: MutableProperty3Impl<D, E, V>)
        : PropertyImpl.PropertyAccessorImpl<V>(), MutableProperty3.Setter<D, E, V> {
        override fun invoke(receiver1: D, receiver2: E, receiver3: V) {
            property.setterLazy.value.call(receiver1, receiver2, receiver3)
        }
    }
}
