/*
 * Dismisses the dialog on a button press, then hands the EditText's current text to the callback,
 * which runs after dismissal.
 */
package com.ss.readcoin.sdk.helpers

import android.content.DialogInterface
import android.widget.EditText

class InputDialogClickListener(
    private val callback: (String) -> Unit,
    private val input: EditText
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        callback(input.text.toString())
    }
}
