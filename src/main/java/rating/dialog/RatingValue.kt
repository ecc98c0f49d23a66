/*
 * Wraps a single integer rating in an immutable holder.
 */
package rating.dialog

class RatingValue(val value: Int)
