// Stand-in for a clock of Google's data transport runtime (its internals are merged into the
// app's classes): the current time in milliseconds.
package time;

public interface Clock {
    long getTime();
}
