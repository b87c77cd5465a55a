/*
 * Handles a broadcast carrying a DownloadManager download id. It looks up that file's URI and MIME
 * type and starts a viewer activity for them. If no activity can open that type, it shows a long
 * toast instead.
 */
package com.eldevex.jumboclient.modules.ui.provider;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.obdalio.legacy.ui.R;

public class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        Intent openIntent = new Intent(Intent.ACTION_VIEW);        
        // A missing id extra falls back to 0, and that 0 is then passed to both DownloadManager
        // lookups.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        Uri uri = dm.getUriForDownloadedFile(downloadId);
        String mime = dm.getMimeTypeForDownloadedFile(downloadId);
        openIntent.setDataAndType(uri, mime);
        // A receiver's context is not an activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);        
        try {
        	context.startActivity(openIntent);	
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, context.getString(R.string.invoice_nohandler_text), Toast.LENGTH_LONG).show();
		}
    }
}
