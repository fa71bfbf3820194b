package com.nortevik.saleslite.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.nortevik.saleslite.Fragment.LogFragment;
import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.R;

/**
 * Hosts LogFragment, which sets the action bar and lists AppMrg.listLog. Back returns to the Sync
 * tab, as the fragment's own back does.
 */
public class LogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log);

        // LogFragment sets the custom view; it shows only with this option.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.log_container, LogFragment.newInstance(new Bundle()))
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, AppMrg.sharedAppMrg().commonTabActivity.getClass()));
        finish();
    }
}
