/*
 * Shows the member list passed as "txtName" and lets the user pick one of three send modes. The
 * choice goes back to the hosting MainActivity through onReturnValue, and the dialog closes after
 * any button is pressed.
 */
package net.melrazo.hitudan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class Dia3Activity extends DialogFragment{

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        // Arguments must be set before showing; a missing bundle fails here.
        String text = getArguments().getString("txtName");

        // Each button hands the host a different key, positive "編集", negative "部分", neutral "直接";
        // the host must be a MainActivity or the casts below throw ClassCastException.
        return new AlertDialog.Builder(getActivity())
                .setTitle("メンバー一覧")
                .setMessage(text)
                .setPositiveButton("確定送信", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which){
                        ((MainActivity)getActivity()).onReturnValue("編集");
                    }
                })
                .setNegativeButton("逐次送信", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which){
                        ((MainActivity)getActivity()).onReturnValue("部分");
                    }
                })
                .setNeutralButton("直接送信", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which){
                        ((MainActivity)getActivity()).onReturnValue("直接");
                    }
                })
                .create();
    }
}
