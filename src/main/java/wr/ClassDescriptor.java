package wr;

/** A descriptor of a class. */
public interface ClassDescriptor extends ClassifierDescriptor {
}
