/*
 * Keeps the generator settings in a StateFlow that starts with a model built from 25 and four true
 * flags. An update that would leave no character set enabled is refused, and the old model is
 * re-emitted instead.
 */
package pion.tech.hotspot2.framework.presentation.generatePassword

import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import pion.tech.hotspot2.framework.presentation.common.BaseViewModel
import pion.tech.hotspot2.framework.presentation.model.GenerateModel

class GenerateViewModel : BaseViewModel() {

    val generateState = MutableStateFlow<GenerateModel?>(GenerateModel(25, true, true, true, true))

    fun updateGenerateModel(update: (GenerateModel) -> GenerateModel) {
        val currentState = generateState.value?.let(update)
        // For example, turning symbol off while the other three are already off makes all four
        // false, so the old model is emitted again.
        if (currentState != null && !currentState.isContainNumber && !currentState.isContainCapitalizeLetter &&
            !currentState.isContainLowercaseLetter && !currentState.isContainSymbolism
        ) {
            Log.d("asgawgawgwgagwa", "updateGenerateModel: chay vao day1")

            // Reject a model with every character set disabled and re-emit the current one
            // (null first, since a StateFlow skips equal values)
            val value = generateState.value?.copy()
            generateState.value = null
            generateState.value = value
        } else {
            Log.d("asgawgawgwgagwa", "updateGenerateModel: chay vao day2")

            generateState.value = currentState
        }
    }

}
