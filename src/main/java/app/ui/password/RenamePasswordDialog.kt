package app.ui.password

import android.widget.EditText
import android.widget.Toast
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.common.BaseDialogFragment

/** Told the old and the new name (the id) of a renamed password. */
interface PasswordRenameListener {
    fun onPasswordRenamed(oldName: String, newName: String)
}

/**
 * Asks for a new name for the generated password whose id comes under KEY_OLD_NAME_PASSWORD. Save
 * with a non-blank name that differs from the old one tells the listener and closes; cancel closes.
 */
class RenamePasswordDialog : BaseDialogFragment(R.layout.dialog_rename_password) {
    var listener: PasswordRenameListener? = null

    override fun initView() {
        val oldName = arguments?.getString("KEY_OLD_NAME_PASSWORD").orEmpty()
        binding.root.findViewById<EditText>(R.id.edtPasswordName)?.apply {
            setText(oldName)
            setSelection(oldName.length)
        }
    }

    override fun setupListeners() {
        binding.root.findViewById<android.view.View>(R.id.btnCancelRename)?.setOnClickListener { dismiss() }
        binding.root.findViewById<android.view.View>(R.id.btnSaveRename)?.setOnClickListener {
            val oldName = arguments?.getString("KEY_OLD_NAME_PASSWORD").orEmpty()
            val newName = binding.root.findViewById<EditText>(R.id.edtPasswordName)?.text?.toString()?.trim().orEmpty()
            if (newName.isEmpty()) {
                Toast.makeText(requireContext(), getString(R.string.password_name_empty), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (newName != oldName) listener?.onPasswordRenamed(oldName, newName)
            dismiss()
        }
    }
}
