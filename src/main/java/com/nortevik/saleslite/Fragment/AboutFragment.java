/*
 * Fills the about screen from build constants, the device, the stored tenant config and
 * CommonValue's web and e-mail constants. It reuses the host's action bar with the shared custom
 * layout and replaces the bar's back action with one that goes to settings.
 */
package com.nortevik.saleslite.Fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.nortevik.saleslite.BuildConfig;
import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.Logic.CommonValue;
import com.nortevik.saleslite.R;
import com.nortevik.saleslite.databinding.CustomActionbarBinding;
import com.nortevik.saleslite.databinding.FragmentAboutBinding;

import java.util.Calendar;

/**
 * App version, device, OS, tenant and the company's web and e-mail; back returns to settings.
 */
public class AboutFragment extends Fragment implements CommonValue {

    FragmentAboutBinding binding;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public AboutFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAboutBinding.inflate(inflater, container, false);

        // The host must be an AppCompatActivity that has a support action bar.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setCustomView(R.layout.custom_actionbar);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        CustomActionbarBinding bar = CustomActionbarBinding.bind(actionBar.getCustomView());
        bar.actionBarTitle.setText(R.string.about);
        bar.actionBarBack.setImageResource(R.drawable.arrow_back);
        bar.actionBarItem.setVisibility(View.GONE);
        // Back commits a new SettingFragment over this one and records the replace on the back
        // stack, instead of popping.
        bar.actionBarBack.setOnClickListener(v -> getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, SettingFragment.newInstance(new Bundle()))
                .addToBackStack(null)
                .commit());

        binding.versionApp.setText(BuildConfig.VERSION_NAME);
        binding.txtDevice.setText(Build.MODEL);
        binding.txtNameOS.setText("Android " + Build.VERSION.RELEASE);
        // Expects a stored tenantId config.
        binding.txtTenant.setText(AppMrg.getSpecificConfig("tenantId").getValue());
        binding.txtWeb.setText(_web_config);
        binding.txtEmail.setText(_email_config);

        // The year comes from the device clock when the view is created.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        binding.txtCopyRight.setText("Copyright \u00a9 " + year + " " + getString(R.string.copyRigth));

        return binding.getRoot();
    }
}
