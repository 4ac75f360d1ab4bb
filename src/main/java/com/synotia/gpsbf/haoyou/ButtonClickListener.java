package com.synotia.gpsbf.haoyou;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {
    final DialogBuilder builder;
    private final StyledDialog waitDialog;

    ButtonClickListener(DialogBuilder builder, StyledDialog waitDialog) {
        this.builder = builder;
        this.waitDialog = waitDialog;
    }

    @Override
    public void onClick(View v) {
        builder.negativeListener.onClick(this.waitDialog, -2);
    }
}
