/*
 * Orders values in reverse natural order by calling b.compareTo(a) after casting both to
 * Comparable; reversed() returns the ascending singleton.
 */
package app.ordering

import java.util.Comparator

object DescendingOrder : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val ca = a as Comparable<Any?>
        val cb = b as Comparable<Any?>
        return cb.compareTo(ca)
    }

    override fun reversed(): Comparator<Any?> {
        return AscendingOrder
    }
}
