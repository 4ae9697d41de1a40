package productimpl

import product.Product

/** The plain item made by AlarmTextHelper's ListFactory. */
class DefaultProduct : Product
