/*
 * finishAffinity in onCreate finishes this screen and the screens below it in the task with the
 * same affinity, so no screen of the app stays open.
 */
package com.mellerel.duplicatephotoremover.duplicatevideoremover;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Exit screen: it closes every screen of the app.
 */
public class daina_OutcloseExitAppActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAffinity();
    }
}
