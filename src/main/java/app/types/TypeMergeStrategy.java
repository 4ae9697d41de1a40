/*
 * Two ways of combining types: taking their common supertype or forming their intersection.
 */
package app.types;

public enum TypeMergeStrategy {
    COMMON_SUPER_TYPE,
    INTERSECTION_TYPE
}
