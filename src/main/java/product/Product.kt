package product

/** An item that a ListFactory creates for a parser to fill. */
interface Product
