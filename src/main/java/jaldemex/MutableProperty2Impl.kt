/*
 * Adds a writable side to a PropertyImpl2-based property: the Setter is built lazily and cached,
 * and its invoke passes both arguments to call on that cached Setter.
 */
package jaldemex

import descriptors.PropertyDescriptor
import reflection.MutableProperty2

class MutableProperty2Impl<T, V> : PropertyImpl2<T, V>, MutableProperty2<T, V> {
    constructor(owner: DeclarationContainer, name: String, signature: String, boundReceiver: Any?) : super(owner, name, signature, boundReceiver)

    constructor(owner: DeclarationContainer, descriptor: PropertyDescriptor) : super(owner, descriptor)

    @JvmField
    val setterLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { Setter(this) }

    override val setter: MutableProperty2.Setter<T, V>
        get() = setterLazy.value

    class Setter<T, V>(override val property: MutableProperty2Impl<T, V>) : PropertyImpl.PropertyAccessorImpl<V>(), MutableProperty2.Setter<T, V> {
        override fun invoke(receiver1: T, receiver2: V) {
            property.setterLazy.value.call(receiver1, receiver2)
        }
    }
}
