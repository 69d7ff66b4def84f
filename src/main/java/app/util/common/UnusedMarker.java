/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package app.util.common;

public class UnusedMarker {
}
