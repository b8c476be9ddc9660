/*
 * Handles the update-check reply: it parses the reply as JSON, validates it, maps it to UpdateInfo
 * and compares versions. Any valid reply stores today's date, so MainActivity skips further checks
 * that day. Because alwaysShow is true, a dialog appears only when a newer version is found,
 * offering to open its url or ignore it.
 */
package com.telnelor.errorking.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.common.json.JsonValidator;
import com.ixlalia.rank.model.JsonModel;
import com.telnelor.common.data.UpdateInfo;
import com.telnelor.errorking.R;
import com.telnelor.errorking.ShareApplication;
import com.telnelor.errorking.PrefsHelper;
import com.telnelor.ui.MessageDialog;
import com.telnelor.util.Callback;
import com.telnelor.util.DateUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class UpdateCheckCallback implements Callback {

    final Activity activity;
    final boolean alwaysShow = true;

    UpdateCheckCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        boolean success = false;
        JSONObject jo = null;
        String message = null;
        UpdateInfo updateInfo = null;
        boolean hasUpdate = false;
        // An empty or unparsable reply leaves success false, so nothing is stored and no dialog
        // shows.
        if (!TextUtils.isEmpty(result)) {
            try {
                jo = new JSONObject(result);
                success = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (success) {
            success = JsonValidator.isValid(jo);
        }
        if (success) {
            updateInfo = JsonModel.fromJson(UpdateInfo.class, jo);
            if (updateInfo != null) {
                // Example: installed versionCode 3 and server versionCode 4 sets hasUpdate; an
                // equal or lower server value takes the plain message.
                if (ShareApplication.versionCode < updateInfo.versionCode) {
                    hasUpdate = true;
                    message = updateInfo.updateMessage;
                } else {
                    message = updateInfo.message;
                }
            }
            // Stored even when updateInfo could not be mapped, as long as the reply passed
            // validation.
            PrefsHelper.putValue(ActivityConstants.CONFIG_KEY_UPDATE,
                    DateUtil.format(ActivityConstants.DATE_FORMAT));
        }
        if (!alwaysShow || hasUpdate) {
            if (hasUpdate) {
                // An empty server message falls back to the update_detected string.
                if (TextUtils.isEmpty(message)) {
                    message = ShareApplication.getInstance().getString(R.string.update_detected);
                }
            } else {
                if (TextUtils.isEmpty(message)) {
                    message = ShareApplication.getInstance().getString(R.string.no_update);
                }
            }
            // No dialog is built for an activity that is finishing.
            if (!activity.isFinishing()) {
                MessageDialog md = new MessageDialog(activity, '\0');
                md.setTitle(activity.getString(R.string.dialog_title_info));
                md.setMessage(message);
                final DismissClickListener dclick = new DismissClickListener(this, md);
                final OpenUrlClickListener clickListener = new OpenUrlClickListener(this, updateInfo, md);
                // With an update, open and ignore buttons are offered and the dialog can't be
                // cancelled, so one must be chosen; otherwise a single OK button dismisses it.
                if (hasUpdate) {
                    md.setPositiveButton(
                            ShareApplication.getInstance().getString(R.string.open_update),
                            clickListener);
                    md.setNegativeButton(
                            ShareApplication.getInstance().getString(R.string.ignore_update),
                            dclick);
                    md.setCancelable(false);
                } else {
                    md.setPositiveButton(
                            ShareApplication.getInstance().getString(R.string.ok),
                            dclick);
                }
                md.show();
            }
        }
    }
}
