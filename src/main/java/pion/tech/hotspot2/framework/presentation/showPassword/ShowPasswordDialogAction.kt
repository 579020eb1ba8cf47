/*
 * Shows the eventHolder dialog on the fragment's child fragment manager. Every kind does the same
 * thing, so kind only tells apart the four callers in ShowPasswordStateCollector.
 */
package pion.tech.hotspot2.framework.presentation.showPassword

class ShowPasswordDialogAction(private val fragment: ShowPasswordFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.eventHolder.showDialog(fragment.childFragmentManager)
            1 -> fragment.eventHolder.showDialog(fragment.childFragmentManager)
            2 -> fragment.eventHolder.showDialog(fragment.childFragmentManager)
            else -> fragment.eventHolder.showDialog(fragment.childFragmentManager)
        }
    }
}
