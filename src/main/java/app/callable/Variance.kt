/*
 * Lists the three variance kinds: invariant, in and out.
 */
package app.callable

enum class Variance {
    INVARIANT,
    IN,
    OUT
}
