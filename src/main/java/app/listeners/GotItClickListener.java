/*
 * Sends a click on the result screen's button through that screen's own back handling, so the
 * button and the back key take one path.
 */
package app.listeners;

import android.view.View;

import com.mellerel.duplicatephotoremover.duplicatevideoremover.No_Duplicate_File_Activity;

/**
 * "Got it" on the result screen leads back to the main screen, as back does.
 */
public class GotItClickListener implements View.OnClickListener {

    public final No_Duplicate_File_Activity activity;

    public GotItClickListener(No_Duplicate_File_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
