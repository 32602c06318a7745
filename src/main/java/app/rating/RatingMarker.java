/*
 * Empty interface that declares no methods for implementers.
 */
package app.rating;

public interface RatingMarker {
}
