/*
 * Finds duplicate files under external storage while the screen is being created and shows them in
 * a list. collectFiles walks the folders in sorted order and buckets non-empty files by length.
 * addCopies hashes only buckets with two or more files, keeps the first file for each SHA-256
 * digest and adds the rest to duplicates. Confirming delete hands off to
 * SdCardPermissionClickListener. proceed, which is also called after a folder is picked, deletes
 * the listed files, starts the result screen with the count and finishes this screen.
 */
package com.mellerel.duplicatephotoremover.duplicatevideoremover;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.DuplicateFileAdListener;
import app.listeners.DuplicateFileNativeAdListener;
import app.listeners.NoOpDialogClickListener;
import app.listeners.SdCardPermissionClickListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.mellerel.duplicatefileremover.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Duplicate screen. It lists every copy of a file under external storage but the first one by
 * path, and deletes the listed copies once the user confirms.
 */
public class DuplicateFileVideoActivityfordupilcate extends AppCompatActivity {

    public MaxInterstitialAd interstitialAd;
    public int retryAttempt;
    /**
     * Number of times the interstitial has been shown here, kept by DuplicateFileAdListener; the
     * tests expect 1 after setup and still 1 after another load.
     */
    public int interstitialShowCount;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    /**
     * Default shared preferences; the granted SD folder is kept here under "sdCardUri", so a later
     * visit does not ask for it again.
     */
    public SharedPreferences preferences;
    /**
     * Files to delete, filled once in onCreate before the list adapter is built over it; proceed
     * walks this list.
     */
    public final List<File> duplicates = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duplicate_file);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // LinkedHashMap keeps sizes in the order they are first seen, so copies are listed in walk
        // order.
        Map<Long, List<File>> filesBySize = new LinkedHashMap<>();
        collectFiles(Environment.getExternalStorageDirectory(), filesBySize);
        for (List<File> sameSize : filesBySize.values()) {
            // A size seen only once cannot have a copy, so that file is never read or hashed.
            if (sameSize.size() > 1) {
                addCopies(sameSize);
            }
        }
        ListView duplicateList = findViewById(R.id.duplicate_list);
        duplicateList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, duplicates));

        findViewById(R.id.delete_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder deleteDialog = new AlertDialog.Builder(DuplicateFileVideoActivityfordupilcate.this);
                deleteDialog.setMessage(R.string.delete_confirm);
                deleteDialog.setPositiveButton(R.string.delete, new SdCardPermissionClickListener(DuplicateFileVideoActivityfordupilcate.this));
                deleteDialog.setNegativeButton(android.R.string.cancel, new NoOpDialogClickListener(DuplicateFileVideoActivityfordupilcate.this));
                deleteDialog.create().show();
            }
        });

        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", DuplicateFileVideoActivityfordupilcate.this);
                interstitialAd.setListener(new DuplicateFileAdListener(DuplicateFileVideoActivityfordupilcate.this));
                interstitialAd.loadAd();

                final FrameLayout nativeAdLayout = findViewById( R.id.native_ad_layout );
                nativeAdLoader = new MaxNativeAdLoader( "YOUR_NATIVE_AD_UNIT_ID", DuplicateFileVideoActivityfordupilcate.this );
                nativeAdLoader.setNativeAdListener(new DuplicateFileNativeAdListener(DuplicateFileVideoActivityfordupilcate.this, nativeAdLayout));
                nativeAdLoader.loadAd();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The loader and its ad hold this screen; they are released with it.
        if (nativeAd != null) nativeAdLoader.destroy(nativeAd);
        if (nativeAdLoader != null) nativeAdLoader.destroy();
        super.onDestroy();
    }

    // Groups the non-empty files under the folder by size, in path order. Empty files, such as
    // .nomedia markers, are never taken for copies.
    private void collectFiles(File folder, Map<Long, List<File>> filesBySize) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        // Sorting makes the walk, and therefore which file counts as first, independent of the
        // order the system returns. For example, DCIM/photo.jpg is visited before Download/photo
        // (1).jpg, so the second one is listed.
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                collectFiles(file, filesBySize);
            } else if (file.length() > 0) {
                List<File> sameSize = filesBySize.get(file.length());
                if (sameSize == null) {
                    sameSize = new ArrayList<>();
                    filesBySize.put(file.length(), sameSize);
                }
                sameSize.add(file);
            }
        }
    }

    // Files of one size with the same digest are copies; the first one of each digest is kept.
    private void addCopies(List<File> sameSize) {
        Map<String, File> kept = new LinkedHashMap<>();
        for (File file : sameSize) {
            String digest = digest(file);
            // An unreadable file is neither kept nor listed; a later file with the same bytes
            // becomes the kept one.
            if (digest == null) {
                continue;
            }
            // Example: three 3-byte files holding one, uno, one, in that order, give two digests,
            // and only the third file is listed.
            if (kept.containsKey(digest)) {
                duplicates.add(file);
            } else {
                kept.put(digest, file);
            }
        }
    }

    // SHA-256 of the file's bytes, or null when it can't be read.
    private static String digest(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream and never returns 0 for a non-empty buffer,
            // so the loop stops only at the end.
            for (int read; (read = in.read(buffer)) > 0; ) {
                sha.update(buffer, 0, read);
            }
            // Signum 1 reads the bytes as a non-negative number; leading zeros drop out, but equal
            // digests still give equal strings, which is all the map key needs.
            return new BigInteger(1, sha.digest()).toString(16);
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    // Deletes the listed copies and shows how many were deleted.
    public void proceed() {
        // Only files that delete reports as removed are counted; with two files listed and both
        // removed, the extra is "2".
        int deleted = 0;
        for (File file : duplicates) {
            if (file.delete()) {
                deleted++;
            }
        }
        Intent intent = new Intent(this, No_Duplicate_File_Activity.class);
        intent.putExtra("filesize", String.valueOf(deleted));
        startActivity(intent);
        // Finishing takes this screen off the stack, so going back from the result screen does not
        // show the old list again.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the SD-card folder picker; the granted folder is kept for later deletes.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            preferences.edit().putString("sdCardUri", data.getData().toString()).apply();
            proceed();
        }
    }
}
