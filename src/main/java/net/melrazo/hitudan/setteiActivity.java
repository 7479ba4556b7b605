/*
 * Edits settings: a name, a size picked with a seek bar, and three on/off flags. onCreate seeds
 * the widgets from intent extras, and listeners copy each check box into a field and write the
 * derived size into a label. Pressing the up arrow commits the name, the label's number and the
 * three fields to the "SETTEI" preferences, then closes the screen.
 */
package net.melrazo.hitudan;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

public class setteiActivity extends AppCompatActivity{

    private TextView labelsize;
    private TextView labelname;
    private TextView labelnum;
    private EditText inputname;
    private CheckBox cb1;
    private CheckBox cb2;
    private CheckBox cb3;
    private boolean dispname; //メッセージ一覧表示のon/off
    private boolean defmember; //全員にチェックを入れるかどうかのon/off
    private boolean kuugyo; //空行を送信に含むかどうかのon/off

    private SeekBar seekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settei);

        labelsize = findViewById(R.id.textView2);
        labelname = findViewById(R.id.textView3);
        labelnum = findViewById(R.id.textView4);
        seekBar = findViewById(R.id.seekBar);
        inputname = findViewById(R.id.editText);


        cb1 = findViewById(R.id.checkBox);
        cb2 = findViewById(R.id.checkBox2);
        cb3 = findViewById(R.id.checkBox3);

        Bundle extras = getIntent().getExtras();

        // The up-arrow handler saves the fields, not the boxes, so each listener keeps its field
        // equal to its box.
        cb1.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
                dispname = isChecked;
            }
        });
        cb2.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
                defmember = isChecked;
            }
        });
        cb3.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
                kuugyo = isChecked;
            }
        });

        //ActionBarにバックボタンを表示
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Without extras, the fields stay false and the widgets keep their layout state.
        if (extras != null) {
            int suu = extras.getInt("size");
            String name = extras.getString("name");
            String room = extras.getString("room");
            dispname = extras.getBoolean("dispname");
            defmember = extras.getBoolean("defmember");
            kuugyo = extras.getBoolean("broad");

            cb1.setChecked(dispname);
            cb2.setChecked(defmember);
            cb3.setChecked(kuugyo);

            // The exact size goes straight into the label because the mapping loses precision:
            // size 15 becomes progress (15-10)*10/8 = 6, which would display as 6*8/10+10 = 14.
            labelnum.setText(String.valueOf(suu));

            // This inverts the listener's mapping; for size 26, (26-10)*10/8 = 20, and progress 20
            // maps back to 26.
            seekBar.setProgress((suu-10)*10/8);
            inputname.setText(name);
        }

        // The listener is registered after setProgress, so seeding the slider does not overwrite
        // the exact label text; after this, every move rewrites the label.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser){
                // Progress 0 shows 10, and integer division drops fractions, so progress 3 shows
                // 24/10+10 = 12.
                labelnum.setText(String.valueOf(progress*8/10+10));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar){
                Log.v("onStartTrackingTouch()",String.valueOf(seekBar.getProgress()));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar){
                Log.v("onStopTrackingTouch()",String.valueOf(seekBar.getProgress()));
            }
        });

    }

    public boolean onOptionsItemSelected(MenuItem menuItem){
        boolean isTrue = false;
        switch (menuItem.getItemId()){
            case android.R.id.home:
                SharedPreferences pref = getSharedPreferences("SETTEI", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("name", inputname.getText().toString());
                // The size saved is the one parsed from the label, which is what the user last
                // saw.
                editor.putInt("size", Integer.parseInt(labelnum.getText().toString()));
                editor.putBoolean("dispname", dispname);
                editor.putBoolean("defmember", defmember);
                editor.putBoolean("broad", kuugyo);
                // commit writes synchronously, so the values are stored before the screen closes.
                editor.commit();
                finish();
                isTrue = true;
                break;
            default:
                isTrue = super.onOptionsItemSelected(menuItem);
                break;
        }
        return isTrue;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
