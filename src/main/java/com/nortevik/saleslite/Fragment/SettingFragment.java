/*
 * Builds the settings screen from stored Store_Config rows and writes each change straight back
 * through saveConfig, keyed by names such as "languageConfig" and "fonsizeConfig". onCreateView
 * first copies the current values into AppMrg's static fields. It then maps them to positions in
 * the parallel arrays and wires the dialogs and switches. Language and font choices recreate the
 * activity so the new locale or scale takes effect. logOut and dropData both stop RackSpaceService
 * and replace the whole task: logOut opens the login activity without deleting anything, and
 * dropData wipes Realm, the image folders and AppMrg before reopening the main activity.
 */
package com.nortevik.saleslite.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.Logic.CommonValue;
import com.nortevik.saleslite.Logic.RackSpaceService;
import com.nortevik.saleslite.Model.Store_Config;
import com.nortevik.saleslite.R;
import com.nortevik.saleslite.Utils.LanguageHelper;
import com.nortevik.saleslite.databinding.CustomActionbarBinding;
import com.nortevik.saleslite.databinding.FragmentSettingBinding;

import java.io.File;

/**
 * Settings: language, font size, product images, Zebra scanner, tenant and about, log out and
 * drop of the local data. Each choice is stored as the configuration row the app reads at start.
 */
public class SettingFragment extends Fragment implements CommonValue {

    FragmentSettingBinding binding;
    /**
     * The host activity, taken in onCreateView; the dialog builders, intents and file paths below
     * use it.
     */
    Context mContext;

    /**
     * languageCodes and languageNames are parallel: index i of each names the same language, and
     * that index is what the dialog passes back as which.
     */
    static final String[] languageCodes = {"en", "es"};
    static final String[] languageNames = {"English", "Español"};
    /**
     * fontSizes, fontScales and fontNames are parallel too: choosing medium stores
     * _font_size_medium, scales text by 1.2 and shows the tab_medium label.
     */
    static final String[] fontSizes = {_font_size_small, _font_size_medium, _font_size_large};
    static final double[] fontScales = {1.0, 1.2, 1.5};
    static final int[] fontNames = {R.string.tab_small, R.string.tab_medium, R.string.tab_large};

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public SettingFragment() {
    }

    /**
     * Arguments are attached only when a bundle is given; a null bundle leaves getArguments()
     * null.
     */
    public static SettingFragment newInstance(Bundle bundle) {
        SettingFragment fragment = new SettingFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingBinding.inflate(inflater, container, false);
        mContext = getActivity();

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.show();
        actionBar.setDisplayHomeAsUpEnabled(false);
        // setDisplayOptions with only DISPLAY_SHOW_CUSTOM replaces every other option, so the
        // title and home icon are hidden and just custom_actionbar shows.
        actionBar.setCustomView(R.layout.custom_actionbar);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        CustomActionbarBinding bar = CustomActionbarBinding.bind(actionBar.getCustomView());
        bar.actionBarTitle.setText(R.string.settings);
        bar.actionBarBack.setImageResource(R.drawable.arrow_back);
        bar.actionBarItem.setVisibility(View.GONE);
        // The back arrow swaps in HomeFragment through loadFragment, which also adds the step to
        // the back stack.
        bar.actionBarBack.setOnClickListener(v -> loadFragment(HomeFragment.newInstance(new Bundle())));

        // AppMrg's copies are refreshed from the stored rows before the labels and checked
        // positions are chosen.
        AppMrg.language = AppMrg.getSpecificConfig("languageConfig").getValue();
        AppMrg.fontSize = AppMrg.getSpecificConfig("fonsizeConfig").getValue();
        // indexOf falls back to 0 for an unknown or null code, so a stored "fr" shows English and
        // an unmatched font size shows the small label.
        int language = indexOf(languageCodes, AppMrg.language);
        int fontSize = indexOf(fontSizes, AppMrg.fontSize);
        binding.tvLanguageConfi.setText(languageNames[language]);
        binding.tvFontSizeConfi.setText(fontNames[fontSize]);

        // One listener serves both the label and its value. language is the index read when this
        // view was built; every choice recreates the activity, which builds the view and that
        // index again.
        View.OnClickListener chooseLanguage = v -> new AlertDialog.Builder(mContext)
                .setTitle(R.string.language)
                .setSingleChoiceItems(languageNames, language, (dialog, which) -> {
                    dialog.dismiss();
                    // The row is written and AppMrg updated before the locale switches, so both
                    // already hold the new code when the activity is recreated.
                    saveConfig("languageConfig", languageCodes[which]);
                    AppMrg.language = languageCodes[which];
                    // The locale is set on both the application context and the activity, and
                    // recreate then rebuilds this screen with the new strings.
                    LanguageHelper.setAppLocale(AppMrg.language, getActivity().getApplicationContext());
                    LanguageHelper.setAppLocale(AppMrg.language, getActivity());
                    getActivity().recreate();
                })
                .show();
        binding.tvLanguage.setOnClickListener(chooseLanguage);
        binding.tvLanguageConfi.setOnClickListener(chooseLanguage);

        // The dialog takes strings rather than resource ids, so the three labels are resolved here
        // in fontSizes order.
        String[] fontItems = {getString(fontNames[0]), getString(fontNames[1]), getString(fontNames[2])};
        View.OnClickListener chooseFontSize = v -> new AlertDialog.Builder(mContext)
                .setTitle(R.string.fontSize)
                .setSingleChoiceItems(fontItems, fontSize, (dialog, which) -> {
                    dialog.dismiss();
                    saveConfig("fonsizeConfig", fontSizes[which]);
                    AppMrg.fontSize = fontSizes[which];
                    // changeTextSize rescales the resources at once; recreate then redraws the
                    // views with the new scale.
                    changeTextSize(fontScales[which]);
                    getActivity().recreate();
                })
                .show();
        binding.tvFontSize.setOnClickListener(chooseFontSize);
        binding.tvFontSizeConfi.setOnClickListener(chooseFontSize);

        // On only when the stored imageConfig equals _show_image; any other value, null included,
        // leaves it off.
        binding.togglebutton.setChecked(_show_image.equals(AppMrg.getSpecificConfig("imageConfig").getValue()));
        // The listener is attached after setChecked, so setting the initial state writes no row.
        binding.togglebutton.setOnCheckedChangeListener((button, checked) ->
                saveConfig("imageConfig", checked ? _show_image : _no_show_image));

        // currentScanner may be absent, so a null row reads as off; contains means any value
        // holding "ZebraScan" counts as on, and turning it off stores an empty string.
        Store_Config scanner = AppMrg.getSpecificConfig("currentScanner");
        binding.switchZebraScan.setChecked(scanner != null && scanner.getValue().contains("ZebraScan"));
        binding.switchZebraScan.setOnCheckedChangeListener((button, checked) ->
                saveConfig("currentScanner", checked ? "ZebraScan" : ""));

        // The tenant id is only shown here; nothing on this screen changes it.
        binding.tvNumTenant.setText(AppMrg.getSpecificConfig("tenantId").getValue());

        binding.tvAbout.setOnClickListener(v -> loadFragment(new AboutFragment()));
        binding.btnInfo.setOnClickListener(v -> loadFragment(new AboutFragment()));

        binding.btnLogOut.setOnClickListener(v -> logOut());
        // Only Yes calls dropData; No just closes, and setCanceledOnTouchOutside(false) keeps a
        // stray tap outside from dismissing the question.
        binding.btnDrop.setOnClickListener(v -> new AlertDialog.Builder(mContext)
                .setTitle(getString(R.string.nortevik))
                .setMessage(getString(R.string.tab_dropDialog))
                .setPositiveButton(getString(R.string.yes), (dialog, which) -> dropData())
                .setNegativeButton("No", (dialog, which) -> {
                })
                .show().setCanceledOnTouchOutside(false));

        return binding.getRoot();
    }

    /**
     * Linear search for value that returns 0 when it is absent, so with the non-empty arrays above
     * the result is always a valid index.
     */
    private static int indexOf(String[] values, String value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * name is Store_Config's primary key, so saving a name again targets the same row; syncFlag is
     * always true here.
     */
    private void saveConfig(String name, String value) {
        AppMrg.sharedAppMrg().commonDataHandler.insertOrReplaceConfig(new Store_Config(name, value, true));
    }

    /**
     * The font scale MainActivity applies at start.
     */
    private void changeTextSize(double fontScale) {
        // Edits the Configuration object the resources hold, then pushes it back with
        // updateConfiguration below.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) fontScale;

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // scaledDensity follows the new scale: with density 2.0 and fontScale 1.5, one sp becomes
        // 3.0 px.
        metrics.scaledDensity = configuration.fontScale * metrics.density;

        getActivity().getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }

    /**
     * Ends the session and keeps the data: with SyncDone "false" MainActivity opens login, where
     * lastLogin still tells the same user (who signs in and syncs again) from another one (who is
     * offered the wipe).
     */
    private void logOut() {
        saveConfig("SyncDone", "false");
        // Stopping RackSpaceService ends the image download service before the session is left.
        getActivity().stopService(new Intent(getActivity().getBaseContext(), RackSpaceService.class));

        Intent intent = new Intent(mContext, AppMrg.sharedAppMrg().commonLoginActivity.getClass());
        // CLEAR_TASK, which only works with NEW_TASK, removes every activity of the current task,
        // so Back cannot return to settings; finish closes this activity too.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Deletes the local data the way LoginActivity does for a new user, then starts again.
     */
    private void dropData() {
        // Realm is deleted first, then the in-memory start date is reset and the download service
        // stopped before the image folders go.
        AppMrg.sharedAppMrg().commonDataHandler.deleteRealm();
        AppMrg.startDate = "";
        getActivity().stopService(new Intent(getActivity().getBaseContext(), RackSpaceService.class));

        // The same folders RackSpaceService fills, built as filesDir plus cFILE and cThumb; each
        // is deleted only if it exists.
        File file = new File(mContext.getFilesDir().toString() + cFILE);
        if (file.exists()) {
            file.delete();
        }
        file = new File(mContext.getFilesDir().toString() + cThumb);
        if (file.exists()) {
            file.delete();
        }

        // AppMrg is cleared only after the data and files are gone. sharedAppMrg is then called
        // before the restart intent reads commonMainActivity from it.
        AppMrg.clear();
        AppMrg.sharedAppMrg();

        // The main activity starts in a fresh task with the old one cleared, as in logOut.
        Intent intent = new Intent(mContext, AppMrg.sharedAppMrg().commonMainActivity.getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Replaces whatever sits in fragment_container and records the step on the back stack, so Back
     * returns to settings.
     */
    private void loadFragment(Fragment fragment) {
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
