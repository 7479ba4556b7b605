/*
 * Shows the "txtName" argument in a warning-titled alert whose single OK button has no listener,
 * so pressing it only dismisses the dialog.
 */
package net.melrazo.hitudan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class Dia2Activity extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        String text = getArguments().getString("txtName");

        return new AlertDialog.Builder(getActivity())
                .setTitle("警告")
                .setMessage(text)
                .setPositiveButton("OK", null)
                .create();
    }
}
