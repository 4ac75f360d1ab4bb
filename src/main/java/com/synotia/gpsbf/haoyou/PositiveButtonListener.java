/*
 * Turns a button click into a call to the builder's positiveListener with the dialog and
 * BUTTON_POSITIVE; it reads that field when clicked and never dismisses the dialog itself.
 */
package com.synotia.gpsbf.haoyou;

import android.content.DialogInterface;
import android.view.View;

 class PositiveButtonListener implements View.OnClickListener
{
    final DialogBuilder builder;
    private final StyledDialog dialog;

    PositiveButtonListener(DialogBuilder dialogbuilder, StyledDialog styleddialog)
    {
        super();
        builder = dialogbuilder;
        dialog = styleddialog;
    }

    public void onClick(View v)
    {
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
