/*
 * Runs the duplicate flow end to end on files written under the test's external storage: scan,
 * list, confirm, delete and the result screen. It also covers the case with nothing to delete and
 * the SD-card folder request on a device with two volumes. Screens.follow starts each screen that
 * the previous one asked for.
 */
package com.mellerel.duplicatephotoremover.duplicatevideoremover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mellerel.duplicatefileremover.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class DuplicateTest {

    static File write(String path, String content) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Creates the folder path first, since each test writes into new subfolders.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Written as UTF-8 bytes, so "one" and "uno" are both 3 bytes and land in the same
            // size group.
            out.write(content.getBytes("UTF-8"));
        }
        return file;
    }

    static void confirmDelete(Activity screen) {
        screen.findViewById(R.id.delete_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted, so the next screen's intent is
        // recorded before the test follows it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deletesTheCopiesAndShowsTheCount() throws Exception {
        // Sizes 3 and 7: the photo and its copy match, note.txt has the same size but other bytes,
        // and the two videos match, so two copies are listed.
        File photo = write("DCIM/photo.jpg", "one");
        File photoCopy = write("Download/photo (1).jpg", "one");
        File video = write("Movies/video.mp4", "two two");
        File videoCopy = write("Movies/video_2.mp4", "two two");
        File unique = write("Documents/note.txt", "uno");

        Daina_DuplicatePhotoMainActivity main = StartTest.startApp();
        main.findViewById(R.id.duplicate_button).performClick();
        DuplicateFileVideoActivityfordupilcate screen = Screens.follow(main);
        assertEquals(2, ((ListView) screen.findViewById(R.id.duplicate_list)).getAdapter().getCount());

        confirmDelete(screen);
        assertTrue(screen.isFinishing());
        No_Duplicate_File_Activity result = Screens.follow(screen);
        assertEquals("2 files is deleted", ((TextView) result.findViewById(R.id.duplicatefiletextview)).getText().toString());
        assertEquals(R.drawable.file_found_icon, shadowOf(result.fileimageview.getDrawable()).getCreatedFromResId());
        // The copies deleted are the later files in sorted path order: Download comes after DCIM,
        // and video_2.mp4 after video.mp4.
        assertFalse(photoCopy.exists() || videoCopy.exists());
        assertTrue(photo.exists() && video.exists() && unique.exists());

        // Got it finishes the result screen and returns to the main screen.
        result.findViewById(R.id.gotitbutton).performClick();
        assertTrue(result.isFinishing());
        assertTrue(Screens.follow(result) instanceof Daina_DuplicatePhotoMainActivity);
    }

    @Test
    public void nothingFoundKeepsTheDefaults() throws Exception {
        write("DCIM/photo.jpg", "one");
        // A single file has no size partner, so nothing is listed.
        DuplicateFileVideoActivityfordupilcate screen = Robolectric.setupActivity(DuplicateFileVideoActivityfordupilcate.class);
        assertEquals(0, screen.duplicates.size());
        // Confirming with an empty list still opens the result screen, which keeps its
        // no-duplicate text and icon.
        confirmDelete(screen);
        No_Duplicate_File_Activity result = Screens.follow(screen);
        assertEquals(result.getString(R.string.no_duplicate), result.fileTextview.getText().toString());
        assertEquals(R.drawable.no_file_icon, shadowOf(result.fileimageview.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void secondVolumeAsksForFolderOnceThenProceeds() throws Exception {
        // WithSdCard reports a second volume, so confirming opens a folder dialog instead of
        // deleting.
        DuplicateFileVideoActivityfordupilcate screen = Robolectric.setupActivity(WithSdCard.class);
        confirmDelete(screen);
        assertFalse(screen.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_sd).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(100, picker.requestCode);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        // Returning a tree URI stores it and runs proceed, which finishes the screen.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://sd/tree")));
        assertEquals("content://sd/tree", screen.preferences.getString("sdCardUri", ""));
        assertTrue(screen.isFinishing());

        // A new screen finds the saved URI and proceeds on confirm without asking again.
        screen = Robolectric.setupActivity(WithSdCard.class);
        confirmDelete(screen);
        assertTrue(screen.isFinishing());
    }

    // The duplicate screen on a device with a second storage volume
    public static class WithSdCard extends DuplicateFileVideoActivityfordupilcate {
        @Override
        public File[] getExternalFilesDirs(String type) {
            return new File[] {getFilesDir(), getCacheDir()};
        }
    }
}
