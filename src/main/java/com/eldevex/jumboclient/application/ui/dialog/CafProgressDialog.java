/*
 * Shows a full-screen, title-less dialog with a progress message. setText only stores the string;
 * onCreate copies it into the TextView when the dialog is first created. Text set after that point
 * is not shown.
 */
package com.eldevex.jumboclient.application.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.obdalio.legacy_uicomponent.R;

public class CafProgressDialog extends Dialog {

    private String text;

    private TextView textView;

    public CafProgressDialog(Context context) {
        // Uses the application's default theme from its ApplicationInfo.
        super(context, context.getApplicationInfo().theme);
    }

    public CafProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    protected CafProgressDialog(Context context, boolean cancelable,
                                DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView; Android rejects window feature requests once the
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View v = LayoutInflater.from(getContext()).inflate(R.layout.caf_progress_dialog, null);
        setContentView(v);

        textView = v.findViewById(R.id.txt_progress);
        textView.setText(text);
        // Alpha 204 of 255 makes the background about 80% opaque, so the screen behind shows
        // through faintly.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(204, 237, 235, 231)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    public void setText(String text) {
        this.text = text;
    }

}
