package app.callbacks2

/** A registered callback; dispatchers synchronize on it before handing it on. */
interface Callback2
