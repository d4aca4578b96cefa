/*
 * Fetches the m3u playlist at PlaylistActivity.playlistUrl on a background thread and parses it
 * with MainActivity.parsePlaylist, with a loading dialog shown meanwhile. The execute arguments
 * are not read, so that static field must be set before the task runs. On success the stored
 * playlist rows are cleared, the entries go to the listener, MainActivity is started and the
 * calling activity finishes; on failure a toast is shown.
 */
package app.m3u;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.playlist.listener.PlaylistLoadListener;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;
import com.pelnovel.iptvapp_mobile.Activity.PlaylistActivity;
import com.pelnovel.iptvapp_mobile.R;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class PlaylistLoadTask extends AsyncTask<String, Void, Playlist> {
    public PlaylistLoadListener listener;
    public AlertDialog loadingDialog;
    public Context context;

    public PlaylistLoadTask(Context context, PlaylistLoadListener listener)
    {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(context);
        dialogbuilder.setView(LayoutInflater.from(context).inflate(R.layout.loading, null, false));
        loadingDialog = dialogbuilder.create();
        loadingDialog.show();
    }

    @Override
    public Playlist doInBackground(String... params) {
        Playlist data = null;
        String urlAddress = PlaylistActivity.playlistUrl;
        try {
            // Any exception, whether from a bad URL, a network error or the parser, is only logged
            // and leaves data null, which onPostExecute reports as an invalid URL.
            InputStream in = new URL(urlAddress).openStream();
            Log.d("UrlTask", "doInBackground: " + in);
            data = MainActivity.parsePlaylist(in);
        } catch (Exception ex) {
            Log.d("UrlTask", "doInBackground: " + ex);
        }
        return data;
    }

    @Override
    public void onPostExecute(Playlist data) {
        super.onPostExecute(data);
        List<Channel> entries = new ArrayList<>();
        if(data == null)
        {
            // Each branch dismisses the dialog created in onPreExecute.
            loadingDialog.dismiss();
            Toast.makeText(context.getApplicationContext(), "Invalid url please input m3u playlist",
                    Toast.LENGTH_SHORT).show();
        }else
        {
            // The cast fails unless the task was created with an AppCompatActivity as its context.
            final Activity activity = (AppCompatActivity) context;
            // Every stored playlist row is deleted before the new entries are delivered.
            MainActivity.database.playlistDao().deleteAll();
            entries.addAll(data.entries);
            loadingDialog.dismiss();
            listener.onItemsLoaded(data.entries);
            MainActivity.notFoundLayout.setVisibility(View.GONE);
            MainActivity.channelRecycler.setVisibility(View.VISIBLE);
            // MainActivity is started and the calling activity finished before PlaylistActivity's
            // static views are toggled; those statics are null unless PlaylistActivity.onCreate
            // has run.
            context.startActivity(new Intent(context, MainActivity.class));
            activity.finish();
            PlaylistActivity.emptyView.setVisibility(View.GONE);
            PlaylistActivity.playlistView.setVisibility(View.VISIBLE);
        }
    }
}
