/*
 * Hosts the event list and opens EventActivity, passing an "_id" extra for an existing event or no
 * extra for a new one.
 */
package com.lanvonia.sandsoftime;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.gc.materialdesign.views.ButtonFloat;

import net.danlew.android.joda.JodaTimeAndroid;

public class MainActivity extends AppCompatActivity implements OnEventClickListener {

    @Override
    public void onEventClick( String eventId ) {

        Intent intent = new Intent( getApplicationContext(), EventActivity.class );
        // EventActivity parses this string as an int, so it must be the numeric row id.
        intent.putExtra("_id", eventId);
        startActivity(intent);

    }

    public void openNewEvent() {

        Intent intent = new Intent(this, EventActivity.class);
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Initializes Joda-Time's Android time zone data before the list or the editor builds any
        // DateTime.
        JodaTimeAndroid.init(this);

        // On recreation the fragment manager restores the list fragment, so the fragment is added
        // only on a first launch.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, EventListFragment.newInstance(1, ""))
                    .commit();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The colour and click listener are reapplied on each resume.
        ButtonFloat bf = (ButtonFloat) findViewById(R.id.fab);
        bf.setBackgroundColor(getResources().getColor(R.color.sunset_orange));
        bf.setOnClickListener(new NewEventClickListener(this));

    }

}
