/*
 * Click listener for the update dialog's ignore and OK buttons; a click just dismisses the dialog
 * it was built with.
 */
package com.telnelor.errorking.activity;

import android.view.View;

import com.telnelor.ui.MessageDialog;

final class DismissClickListener implements View.OnClickListener {

    final MessageDialog dialog;
    final UpdateCheckCallback parent;

    DismissClickListener(UpdateCheckCallback parent, MessageDialog dialog) {
        super();
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
