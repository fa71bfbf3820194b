package com.nortevik.saleslite.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nortevik.saleslite.Fragment.PendingFragment;
import com.nortevik.saleslite.Fragment.SyncFragment;
import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.R;
import com.nortevik.saleslite.databinding.ActivityTabBinding;
import com.nortevik.saleslite.databinding.CustomActionbarBinding;

/**
 * The Sync tab: a tab strip over two pages, refresh (SyncFragment) and the approved orders not yet
 * sent (PendingFragment). The action bar's back goes to home and its right item opens the log.
 */
public class TabActivity extends AppCompatActivity {

    ActivityTabBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBar actionBar = getSupportActionBar();
        actionBar.show();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setCustomView(R.layout.custom_actionbar);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        CustomActionbarBinding bar = CustomActionbarBinding.bind(actionBar.getCustomView());
        bar.actionBarTitle.setText(R.string.sync);
        bar.actionBarBack.setImageResource(R.drawable.arrow_back);
        bar.actionBarItem.setImageResource(R.drawable.ic_action_history);
        bar.actionBarItem.setVisibility(View.VISIBLE);
        bar.getRoot().findViewById(R.id.action_bar_item_word).setVisibility(View.VISIBLE);
        bar.actionBarBack.setOnClickListener(v -> backToHome());
        bar.actionBarItem.setOnClickListener(v -> {
            // LogActivity's back starts a new TabActivity, so this one finishes.
            startActivity(new Intent(this, AppMrg.sharedAppMrg().commonLogActiviy.getClass()));
            finish();
        });

        binding.viewpager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        binding.tabs.setViewPager(binding.viewpager);
    }

    @Override
    public void onBackPressed() {
        backToHome();
    }

    /**
     * Home is below this screen; it is started again on top of the task with HomeFragment, since
     * it may still show the login screen that brought the user here.
     */
    private void backToHome() {
        openHome("");
    }

    /**
     * Starts HomeActivity with the first screen named by fragment ("login", "checkout", else home)
     * and closes this screen.
     */
    public void openHome(String fragment) {
        HomeActivity.fragment = fragment;
        Intent intent = new Intent(this, AppMrg.sharedAppMrg().commonHomeActivity.getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private class TabAdapter extends FragmentPagerAdapter {

        TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new SyncFragment();
            }
            return new PendingFragment();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.sync : R.string.tab_pending);
        }
    }
}
