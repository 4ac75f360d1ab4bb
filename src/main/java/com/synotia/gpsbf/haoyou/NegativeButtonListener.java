/*
 * Turns a plain view click on a StyledDialog's negative button into a DialogInterface callback. It
 * calls the builder's negativeListener with the dialog and BUTTON_NEGATIVE, as a standard dialog
 * button would.
 */
package com.synotia.gpsbf.haoyou;

import android.content.DialogInterface;
import android.view.View;

class NegativeButtonListener implements View.OnClickListener {
    final DialogBuilder builder;
    private final StyledDialog dialog;

    NegativeButtonListener(DialogBuilder builder, StyledDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.negativeListener.onClick(this.dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
