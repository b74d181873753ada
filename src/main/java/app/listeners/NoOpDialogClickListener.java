/*
 * Dialog button listener that does nothing: the duplicate-file activity passed in is not kept, and
 * a click leaves the dialog open.
 */
package app.listeners;

import android.content.DialogInterface;

import com.mellerel.duplicatephotoremover.duplicatevideoremover.DuplicateFileVideoActivityfordupilcate;

public class NoOpDialogClickListener implements  DialogInterface.OnClickListener {

    public NoOpDialogClickListener(DuplicateFileVideoActivityfordupilcate activity){}

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
