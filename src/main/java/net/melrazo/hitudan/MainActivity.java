/*
 * Main screen that copies the typed message into a label, prefixed with a send mode picked in a
 * dialog, after warning in a separate dialog when the field is empty. Every dialog is a fresh
 * fragment handed its text through showDia, and the mode dialog reports back through
 * onReturnValue. Preferences in "SETTEI" set the label size on each resume and are copied as
 * extras into the settings screen opened from the menu. The menu also opens a list screen and a
 * dialog, both fed from members.
 */
package net.melrazo.hitudan;

import android.app.DialogFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity{

    /**
     * Fallback when "size" has never been saved; onResume and the settings extras both use it, so
     * the label and the settings screen start from the same value.
     */
    static final int DEFSIZE = 18; //activity_settei.xmlのSeekBar初期値(10)に対応
    private EditText inputmsg;
    private TextView labelmsg;
    /**
     * Package-visible so tests can compare against it; its order is kept both in the
     * newline-joined dialog text and in the "aite" array extra.
     */
    String[] members = {"aiueo", "いろはにほ", "ABCDE", "おいおい"};

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        inputmsg = findViewById(R.id.editText);
        labelmsg = findViewById(R.id.textView);

        findViewById(R.id.button).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Only a zero length counts as empty, so whitespace-only input still reaches the
                // mode dialog.
                if (inputmsg.getText().length() == 0) {
                    showDia(new Dia2Activity(), "メッセージを入力してください");
                } else {
                    showDia(new Dia3Activity(), TextUtils.join("\n", members));
                }
            }
        });
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Read on every resume rather than once in onCreate, so a size saved in the settings
        // screen applies as soon as this screen returns to the front.
        labelmsg.setTextSize(getSharedPreferences("SETTEI", MODE_PRIVATE).getInt("size", DEFSIZE));
    }

    /**
     * Puts the text under the "txtName" argument key before showing, so each dialog class must
     * read that key; a new fragment is built per call.
     */
    private void showDia(DialogFragment dia, String text){
        Bundle args = new Bundle();
        args.putString("txtName", text);
        dia.setArguments(args);
        dia.show(getFragmentManager(), "dia");
    }

    /**
     * Dia3Activityのボタンから送信モード("編集", "部分", "直接")を受け取り、メッセージを送信する
     */
    public void onReturnValue(String value){
        // For mode "直接" and input "こんにちは" the label becomes "[直接] こんにちは"; clearing the field
        // afterwards makes an immediate resend hit the empty warning.
        labelmsg.setText("[" + value + "] " + inputmsg.getText());
        inputmsg.setText("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem){
        switch (menuItem.getItemId()){
            case R.id.settei:
                // Saved values are copied into extras on each open, so the settings screen starts
                // from what was stored, with 18, "" and false when nothing is saved yet.
                SharedPreferences pref = getSharedPreferences("SETTEI", MODE_PRIVATE);
                Intent intent = new Intent(this, setteiActivity.class);
                intent.putExtra("size", pref.getInt("size", DEFSIZE));
                intent.putExtra("name", pref.getString("name", ""));
                intent.putExtra("dispname", pref.getBoolean("dispname", false));
                intent.putExtra("defmember", pref.getBoolean("defmember", false));
                intent.putExtra("broad", pref.getBoolean("broad", false));
                startActivity(intent);
                return true;
            case R.id.aite:
                startActivity(new Intent(this, listActivity.class).putExtra("aite", members));
                return true;
            case R.id.member:
                showDia(new Dia1(), TextUtils.join("\n", members));
                return true;
            default:
                // Ids other than these three are left to the superclass.
                return super.onOptionsItemSelected(menuItem);
        }
    }
}
