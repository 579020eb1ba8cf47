/*
 * Logs a revenue event for one ad slot on the language screen: sourceId picks the event name and
 * the received pair, as text, becomes the revenue parameter. Ids 0, 1 and 2 map to language2.1,
 * language1.2 and language2.2, and any other id to language1.1.
 */
package pion.tech.hotspot2.framework.presentation.language

class RevenueLogger(val fragment: LanguageFragment, val sourceId: Int) : Function1<Pair<*,*>,Unit> {
    override fun invoke(pair: Pair<*,*>) {
        when (sourceId) {
            0 -> {
                // Pair.toString formats as "(first, second)", so a pair of 0.25 and 3 is sent as
                // "(0.25, 3)".
                fragment.logger.logEventParam(
                    "language2.1_revenue", "revenue",
                    pair.toString()
                )
            }
            1 -> {
                fragment.logger.logEventParam(
                    "language1.2_revenue", "revenue",
                    pair.toString()
                )
            }
            2 -> {
                fragment.logger.logEventParam(
                    "language2.2_revenue", "revenue",
                    pair.toString()
                )
            }
            else -> {
                fragment.logger.logEventParam(
                    "language1.1_revenue", "revenue",
                    pair.toString()
                )
            }
        }
    }
}
