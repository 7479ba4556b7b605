/*
 * Displays a read-only list of the strings passed in the "aite" intent extra, with an action-bar
 * up arrow that simply closes the screen. onCreate fills an ArrayAdapter from the extra and binds
 * it to the ListView, and onOptionsItemSelected finishes on the home item and defers every other
 * item to the superclass.
 */
package net.melrazo.hitudan;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

public class listActivity extends AppCompatActivity{

    private ListView aitelist;
    private Button btn;
    String[] members = {"aiueo", "いろはにほ", "ABCDE", "おいおい"};
    String[] members2 = {"あいうえお", "iroha", "abc", "oioi"};
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list);

        aitelist = findViewById(R.id.listView);

        // The launching intent must supply this string array; each entry becomes one row, in the
        // order given.
        String[] memberadr = getIntent().getStringArrayExtra("aite");

        // A platform layout with a single text view per row; the adapter shows each string as it
        // is.
        adapter = new ArrayAdapter<String>(listActivity.this, android.R.layout.simple_expandable_list_item_1);
        adapter.addAll(memberadr);
        aitelist.setAdapter(adapter);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean isTrue = false;
        switch (menuItem.getItemId()) {
            // The up arrow enabled in onCreate arrives as this id; finishing returns to the
            // calling screen.
            case android.R.id.home:
                finish();
                isTrue = true;
                break;
            default:
                // Items this screen does not handle go to the default handling, and its result is
                // passed back.
                isTrue = super.onOptionsItemSelected(menuItem);
                break;
        }
        return isTrue;
    }
}
