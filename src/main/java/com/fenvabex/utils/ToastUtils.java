/*
 * Shows a short toast of the text, using the application context so no activity is needed.
 */
package com.fenvabex.utils;

import android.widget.Toast;

import com.fenvabex.modules.ModuleProvider;

public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(ModuleProvider.get().getApplication(), msg, Toast.LENGTH_SHORT).show();
    }
}
