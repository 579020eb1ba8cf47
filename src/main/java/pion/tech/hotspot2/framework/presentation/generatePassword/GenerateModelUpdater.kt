/*
 * Turns an actionId into one step: ids 0 to 3 return a copy of the given GenerateModel with one
 * flag taken from its switch's current checked state (0 capital, 1 number, 2 lowercase, 3 symbol),
 * and any other id navigates up and returns Unit. The fragment's back-press callback uses id 4
 * with a null value.
 */
package pion.tech.hotspot2.framework.presentation.generatePassword

import androidx.navigation.fragment.findNavController
import pion.tech.hotspot2.framework.presentation.model.GenerateModel

class GenerateModelUpdater(val fragment: GeneratePasswordFragment, val actionId: Int) :
    Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when (actionId) {
            0 -> {
                // The cast throws on null, so ids 0 to 3 need a GenerateModel.
                val generateModel = value as GenerateModel
                return generateModel.copy(
                    isContainCapitalizeLetter = fragment.binding.switchCapitalLetter.isChecked)
            }
            1 -> {
                val generateModel = value as GenerateModel
                return generateModel.copy(
                    isContainNumber = fragment.binding.switchNumber.isChecked)
            }
            2 -> {
                val generateModel = value as GenerateModel
                return generateModel.copy(
                    isContainLowercaseLetter = fragment.binding.switchLowercaseLetter.isChecked)
            }
            3 -> {
                val generateModel = value as GenerateModel
                return generateModel.copy(
                    isContainSymbolism = fragment.binding.switchSymbol.isChecked)
            }
            else -> {
                fragment.findNavController().navigateUp()
                return Unit
            }
        }
    }
}
