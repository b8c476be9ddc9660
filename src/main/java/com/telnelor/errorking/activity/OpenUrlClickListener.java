/*
 * Handles the update dialog's open button. When the parsed UpdateInfo has a non-empty url, it
 * opens that url with an ACTION_VIEW intent from the parent callback's activity; in every case it
 * then dismisses the dialog. updateInfo may be null when the reply had no usable update data.
 */
package com.telnelor.errorking.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.telnelor.common.data.UpdateInfo;
import com.telnelor.ui.MessageDialog;

final class OpenUrlClickListener implements View.OnClickListener {

    final UpdateInfo updateInfo;
    final MessageDialog dialog;
    final UpdateCheckCallback parent;

    OpenUrlClickListener(UpdateCheckCallback parent, UpdateInfo updateInfo,
                         MessageDialog dialog) {
        super();
        this.parent = parent;
        this.updateInfo = updateInfo;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (updateInfo != null && !TextUtils.isEmpty(updateInfo.url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(updateInfo.url));
            parent.activity.startActivity(intent);
        }
        dialog.dismiss();
    }
}
