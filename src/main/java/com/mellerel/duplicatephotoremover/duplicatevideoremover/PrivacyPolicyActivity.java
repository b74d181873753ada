/*
 * Screen that only inflates the privacy policy layout; it holds no logic, so all the text it shows
 * comes from that layout.
 */
package com.mellerel.duplicatephotoremover.duplicatevideoremover;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mellerel.duplicatefileremover.R;

public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cyperactivity_privacy_policy);
    }


}
