/*
 * Decides, on a dialog click, whether the duplicate-file activity must first ask for SD card
 * access. If no sdCardUri is saved and a second storage volume exists, it shows a custom dialog
 * whose button opens the folder picker. Otherwise it calls activity.proceed() at once. The clicked
 * dialog is dismissed in every case.
 */
package app.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.mellerel.duplicatefileremover.R;
import com.mellerel.duplicatephotoremover.duplicatevideoremover.DuplicateFileVideoActivityfordupilcate;

import java.io.File;

public class SdCardPermissionClickListener implements DialogInterface.OnClickListener {

    public final DuplicateFileVideoActivityfordupilcate activity;

    public SdCardPermissionClickListener(DuplicateFileVideoActivityfordupilcate activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A missing or empty saved URI both count as no access granted yet.
        if (activity.preferences.getString("sdCardUri", "").equals("")) {

            // Ask for SD card access only when a second storage volume is present
            File[] listStorage = ContextCompat.getExternalFilesDirs(activity, null);
            // Index 1 is the second storage volume; a null entry means it is not mounted.
            boolean isPhoneAndSdCardAvailable = listStorage.length > 1 && listStorage [0] != null && listStorage [1] != null;

            if (isPhoneAndSdCardAvailable) {
                // Non-cancelable, so the user can leave only through the ok_sd button.
                final Dialog customSdDialog = new ProgressDialog(activity);
                customSdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                customSdDialog.setCancelable(false);
                customSdDialog.setCanceledOnTouchOutside(false);

                customSdDialog.show();

                // The layout must be set after show(), since findViewById below looks up ok_sd in
                // it.
                customSdDialog.setContentView(R.layout.sdcard_dialog_dupicate);

                customSdDialog.findViewById(R.id.ok_sd).setOnClickListener(new SdCardDialogButtonListener(activity, customSdDialog));
            } else {
                activity.proceed();


            }
        } else {
            activity.proceed();


        }

        dialog.dismiss();
    }
}
