/*
 * Settings screen that shows the saved language and sends taps on five rows to a single click
 * handler. The language row opens a single-choice dialog preselected from LanguagePrefs, and the
 * choice goes to LanguageSelectListener along with this activity and the language names. The
 * privacy row opens PrivacyPolicyActivity. changeLocale sets the app resources' locale from a
 * language code and closes the screen.
 */
package com.mellerel.duplicatephotoremover.duplicatevideoremover;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.listeners.CancelDialogClickListener;
import app.listeners.LanguageSelectListener;
import app.listeners.prefs.LanguagePrefs;
import app.util.LocaleUtils;

import com.mellerel.duplicatefileremover.R;

import java.util.Locale;

public class MelleRelSettingActivity extends AppCompatActivity implements View.OnClickListener {
    public RelativeLayout moreAppLayout, rateLayout, shareLayout, policyLayout, languageLayout;
    public TextView languageText;
    public Toolbar toolbar;

    @Override
    public void onClick(View view) {
        // Only the language and privacy rows have a case here; taps on the other registered rows
        // match nothing and do nothing.
        switch (view.getId()) {
            case R.id.rlLanguage:
                String[] arrLanguage = getResources().getStringArray(R.array.arrLanguage);
                AlertDialog.Builder languageDialog = new AlertDialog.Builder(this);
                languageDialog.setTitle(R.string.language_setting);
                // The stored index marks the current language as checked. The same index picks the
                // summary text in onCreate, so both agree as long as the array order matches the
                // index LanguagePrefs stores.
                languageDialog.setSingleChoiceItems(getResources().getStringArray(R.array.arrLanguage), LanguagePrefs.getInstance(this).getLanguageIndex(),
                        new LanguageSelectListener(this, arrLanguage));
                languageDialog.setNegativeButton(getString(android.R.string.cancel), new CancelDialogClickListener(this));
                languageDialog.create().show();
                break;
            case R.id.rlPolicy:
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so any locale it applies is already in effect when the
        // layout and the strings below are loaded.
        LocaleUtils.applyLocale(this);
        setContentView(R.layout.daina_activity_dupicate_setting);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.setting));
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was installed on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        languageText = findViewById(R.id.tvLanguage);
        moreAppLayout = findViewById(R.id.rlMoreApp);
        rateLayout = findViewById(R.id.rlRate);
        shareLayout = findViewById(R.id.rlShare);
        policyLayout = findViewById(R.id.rlPolicy);
        languageLayout = findViewById(R.id.rlLanguage);
        // The stored index picks a name straight from the array: index 1 of three names shows the
        // second, and an index outside the array throws.
        languageText.setText(getResources().getStringArray(R.array.arrLanguage)[LanguagePrefs.getInstance(this).getLanguageIndex()]);
        moreAppLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        policyLayout.setOnClickListener(this);
        languageLayout.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // The home case finishes the screen but still falls through to the superclass, whose
        // result is returned for every item.
        return super.onOptionsItemSelected(item);
    }

    // Applies the given language to the app resources and closes this screen.
    public void changeLocale(String lang) {
        // The code becomes the locale's language, so "fr" gives French; updateConfiguration then
        // reloads this Resources with it.
        Locale locale = new Locale(lang);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, dm);
        // Because the screen finishes at once, its own texts are not redrawn in the new language.
        finish();
    }
}
