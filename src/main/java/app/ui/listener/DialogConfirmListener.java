/*
 * Confirm handler that calls MainActivity.requestFileAccess for the held activity and then
 * dismisses the dialog, so the request is started before the dialog goes away.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.view.View;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;

public class DialogConfirmListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public DialogConfirmListener(MainActivity instance, AlertDialog dig) {
      activity = instance;
      dialog = dig;
    }

    @Override
    public void onClick(View v) {
        MainActivity.requestFileAccess(activity);
        dialog.dismiss();
    }
}
