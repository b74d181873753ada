/*
 * The SD card dialog's button closes that dialog if there is one and opens the system folder
 * picker, so the user can grant access to a storage tree.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.mellerel.duplicatephotoremover.duplicatevideoremover.DuplicateFileVideoActivityfordupilcate;

public class SdCardDialogButtonListener implements View.OnClickListener {

    public final DuplicateFileVideoActivityfordupilcate activity; public final Dialog dialog;

    public SdCardDialogButtonListener(DuplicateFileVideoActivityfordupilcate activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        // The picked tree comes back to the activity's onActivityResult under request code 100.
        activity.startActivityForResult(intent, 100);
    }
}
