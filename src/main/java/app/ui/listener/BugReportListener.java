/*
 * Sends a bug report by email. A click reads the dialog's text field; if it is empty, a toast asks
 * for text. Otherwise a mailto URI is built from the text and handed to an email app, with a toast
 * if no app can take it.
 */
package app.ui.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;
import com.pelnovel.iptvapp_mobile.R;

public class BugReportListener implements View.OnClickListener {

    public final MainActivity activity;
    public final View view;
    public BugReportListener(MainActivity instance, View dialog_view) {
        activity = instance;
        view = dialog_view;
    }

    @Override
    public void onClick(View v) {
        // The field is looked up in the dialog view given to the constructor, not in the activity
        // layout, and is stored on activity.bugReportInput as a side effect.
        activity.bugReportInput = view.findViewById(R.id.bug_sms);
        String message = activity.bugReportInput.getText().toString();
        if (message.isEmpty()) {
            Toast.makeText(activity, " text box is empty", Toast.LENGTH_SHORT).show();
        } else {
            // Uri.encode percent-escapes the subject and body, so spaces, ampersands or line
            // breaks in the message cannot break the query part of the URI.
            String mailto = "mailto:" + "developer@mail.example" +
                    "?cc=" +
                    "&subject=" + Uri.encode(" App Bug Report") +
                    "&body=" + Uri.encode(message);
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse(mailto));
            try {
                activity.startActivity(emailIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity.getApplicationContext(), "Error to open email app", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
