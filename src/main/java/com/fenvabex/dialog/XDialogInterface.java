package com.fenvabex.dialog;

/**
 * A dialog shown by XDialog, as its button listeners receive it.
 */
public interface XDialogInterface {

    interface OnClickListener {
        void onClick(XDialogInterface dialog, int which);
    }
}
