package bradetor

/** A video clip of the clip list; the clip model is BradeTor. */
typealias Clip = BradeTor
