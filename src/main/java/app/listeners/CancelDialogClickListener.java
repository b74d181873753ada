/*
 * Dialog button listener that does nothing: the settings activity passed in is not kept, and a
 * click leaves the dialog untouched.
 */
package app.listeners;

import android.content.DialogInterface;

import com.mellerel.duplicatephotoremover.duplicatevideoremover.MelleRelSettingActivity;

public class CancelDialogClickListener implements  DialogInterface.OnClickListener {

    public CancelDialogClickListener(MelleRelSettingActivity activity){}

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
