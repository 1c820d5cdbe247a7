/*
 * The Builder forwards each setting to an AlertDialog.Builder and wraps button listeners so they
 * receive the XDialog made with the builder rather than the platform dialog. show() displays the
 * platform dialog and returns that same XDialog, which has no methods of its own.
 */
package com.fenvabex.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * A plain alert dialog built through XDialog.newBuilder(activity). A button with a null listener
 * only closes the dialog.
 */
public class XDialog implements XDialogInterface {

    public static Builder newBuilder(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        /**
         * Created up front so that the wrapped listeners and show() hand out the same object.
         */
        private final XDialog dialog = new XDialog();
        private final AlertDialog.Builder builder;

        /**
         * Package-private: callers outside com.fenvabex.dialog go through newBuilder.
         */
        Builder(Activity activity) {
            builder = new AlertDialog.Builder(activity);
        }

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public Builder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setNegativeButton(String text, XDialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, wrap(listener));
            return this;
        }

        public Builder setPositiveButton(String text, XDialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, wrap(listener));
            return this;
        }

        /**
         * Each call builds and shows a new platform dialog but returns the same XDialog.
         */
        public XDialog show() {
            builder.show();
            return dialog;
        }

        private DialogInterface.OnClickListener wrap(final XDialogInterface.OnClickListener listener) {
            if (listener == null) {
                return null;
            }
            return new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    // The platform dialog d is dropped; the listener gets the builder's XDialog
                    // and the button constant in which.
                    listener.onClick(dialog, which);
                }
            };
        }
    }
}
