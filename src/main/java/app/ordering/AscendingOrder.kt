/*
 * Orders values by their natural compareTo after casting both to Comparable, so a null or
 * non-Comparable argument makes the cast throw; reversed() returns the descending singleton.
 */
package app.ordering

import java.util.Comparator

object AscendingOrder : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val ca = a as Comparable<Any?>
        val cb = b as Comparable<Any?>
        return ca.compareTo(cb)
    }

    override fun reversed(): Comparator<Any?> {
        return DescendingOrder
    }
}
