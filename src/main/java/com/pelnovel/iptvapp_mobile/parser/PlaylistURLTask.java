/*
 * Downloads and parses an M3U playlist off the main thread, then replaces the saved channels with
 * its entries. onPreExecute shows a loading dialog before doInBackground opens the URL and hands
 * the stream to MainActivity.load; onPostExecute dismisses the dialog on both outcomes. A null
 * result shows a toast. A parsed file clears the DAO, passes its items to the insertData callback,
 * updates views held statically by MainActivity and PlaylistActivity, and relaunches MainActivity.
 */
package com.pelnovel.iptvapp_mobile.parser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;
import com.pelnovel.iptvapp_mobile.Activity.PlaylistActivity;
import com.pelnovel.iptvapp_mobile.R;
import com.pelnovel.iptvapp_mobile.UrlTask;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class PlaylistURLTask extends AsyncTask<String,Integer,M3UFile> {
    private static final String TAG = "UrlTask";
    Context context;
    AlertDialog dialog;
    UrlTask.InsertData insertData;

    public PlaylistURLTask(Context context, UrlTask.InsertData insertData) {
        this.context = context;
        this.insertData = insertData;
    }

    /**
     * Receives the parsed entries to store.
     */
    public interface InsertData{
        public  void inserData(List<M3UItem> list);
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Needs an activity context for the dialog; the same context is cast to AppCompatActivity
        // after a successful load.
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        View view= LayoutInflater.from(context).inflate(R.layout.loading,null,false);
        builder.setView(view);
        dialog=builder.create();
        dialog.show();
    }

    @Override
    protected M3UFile doInBackground(String... strings) {
        try {
            // The URL is read from PlaylistActivity.UrlData, not from the execute arguments.
            URL url=new URL(PlaylistActivity.UrlData);
            InputStream inputStream=url.openStream();
            Log.d(TAG, "doInBackground: "+inputStream);

            M3UFile list;
            list=MainActivity.load(inputStream);
            return list;
        }catch (Exception e)
        {Log.d(TAG, "doInBackground: "+e);
            return null;

        }

    }

    @Override
    protected void onPostExecute(M3UFile m3U_entries) {
        super.onPostExecute(m3U_entries);
        List<M3UItem> m3UItemList = new ArrayList<>();
         if (m3U_entries==null)
         {
                 dialog.dismiss();
                 Toast.makeText(context.getApplicationContext(), "Invalid url please input m3u playlist", Toast.LENGTH_SHORT).show();
         }
         else {
             AppCompatActivity activity = (AppCompatActivity) context;
             // delete() runs before the callback inserts the new items.
             MainActivity.appDatabase.m3uDao().delete();
             m3UItemList.addAll(m3U_entries.getItems());
             dialog.dismiss();
             insertData.inserData(m3U_entries.getItems());
         MainActivity.notfound.setVisibility(View.GONE);
         MainActivity.channel_rv.setVisibility(View.VISIBLE);
         // Starts a new MainActivity and finishes the calling activity so it does not stay on the
         // back stack.
         context.startActivity(new Intent(context, MainActivity.class));
         activity.finish();
         PlaylistActivity.nopage.setVisibility(View.GONE);
         PlaylistActivity.recyclerView.setVisibility(View.VISIBLE);
}
    }
}
