/*
 * Builds a simple alert dialog, titled as a member list, that shows the "txtName" argument and has
 * one button that only closes it.
 */
package net.melrazo.hitudan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class Dia1 extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){

        // Arguments must be set before the dialog is shown, because this line dereferences the
        // bundle directly.
        String text = getArguments().getString("txtName");

        return new AlertDialog.Builder(getActivity())
                .setTitle("メンバー一覧")
                .setMessage(text)
                .setPositiveButton("戻る", null)
                .create();

    }
}
