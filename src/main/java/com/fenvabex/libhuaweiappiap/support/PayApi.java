/*
 * Fetches the product catalogue for this app from a store server and caches it as a plist file,
 * which IapRequestHelper reads for product ids. syncProductInfo posts the channel, device id and
 * package name. When the reply has rt equal to 0, toPlistXml converts its products array into
 * plist XML, and updatePlistFile writes that XML on a background thread. Every failure is logged
 * as a warning, and nothing is reported to the caller.
 */
package com.fenvabex.libhuaweiappiap.support;

import android.content.Context;
import android.text.TextUtils;

import com.fenvabex.network.callback.StringCallback;
import com.fenvabex.network.http.HttpRequest;
import com.fenvabex.network.http.HttpUtils;
import com.fenvabex.utils.DeviceUtils;
import com.fenvabex.utils.GameUtils;
import com.fenvabex.utils.LogUtils;
import com.fenvabex.utils.MetaDataUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayApi {
    public static void syncProductInfo(final Context context) {
        try {
            JSONObject params = new JSONObject();
            // The body is a JSON object of three fields sent as a string; a JSONException while
            // building it skips the request entirely.
            params.put("channel", MetaDataUtils.getStringValue("FENVABEX_CHANNEL"));
            params.put("device_id", DeviceUtils.getDeviceIdentifiers());
            params.put("bundle_id", context.getPackageName());
            HttpRequest request = new HttpRequest.ClientBuilder()
                    .addBodyParams(params.toString())
                    .build();
            // The store address is a setting (system property "fenvabex.store.url"), this one by default.
            String storeUrl = System.getProperty("fenvabex.store.url", "https://store-api.example/get_product");
            // The post is asynchronous, so syncProductInfo returns before the reply arrives and
            // the callbacks run later.
            HttpUtils.getInstance().post("", storeUrl, request, new StringCallback() {
                @Override
                public void onFailure(Throwable e) {
                    if (e != null) {
                        LogUtils.W("sync product info failed. " + e.getMessage());
                    } else {
                        LogUtils.W("sync product info failed. http request error.");
                    }
                }

                @Override
                public void onSuccess(String body) {
                    if (!TextUtils.isEmpty(body)) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // getInt and getJSONArray throw when rt or products is missing or has
                            // the wrong type, which lands in the JSONException handler; a nonzero
                            // rt is logged as a server error.
                            if (jsonObject.getInt("rt") == 0) {
                                String productPlistXml = toPlistXml(jsonObject.getJSONArray("products"));
                                if (!TextUtils.isEmpty(productPlistXml)) {
                                    updatePlistFile(context, productPlistXml);
                                } else {
                                    LogUtils.W("sync product info failed. json to plist xml failed. ");
                                }
                            } else {
                                LogUtils.W("sync product info failed. server callback error. ");
                            }
                        } catch (JSONException e) {
                            LogUtils.W("sync product info failed.see log. ");
                            e.printStackTrace();
                        }
                    } else {
                        LogUtils.W("sync product info failed. callback is null. ");
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.W("sync product info failed.see log. ");
        }
    }

    private static void updatePlistFile(final Context context, final String productPlistXml) {
        // The file is written on a new thread so that the write does not run on the thread that
        // delivers the HTTP callback. The thread is not joined, so the outcome shows only in the
        // log.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String storePathDir;
                    // These directories must match the paths that
                    // IapRequestHelper.getXmlPlistContent reads. getExternalFilesDir can return
                    // null, and the resulting NullPointerException is caught below.
                    if (GameUtils.isUnityGame()) {
                        storePathDir = context.getExternalFilesDir("store").getPath();
                    } else {
                        storePathDir = context.getFilesDir().getPath() + "/store";
                    }

                    File file = new File(storePathDir, "productInfo.plist");
                    File fileDir = file.getParentFile();
                    if (fileDir != null) {
                        // Creates the directory and the file when they are missing, then writes
                        // the whole XML; FileWriter replaces any previous contents.
                        if (fileDir.exists() || fileDir.mkdirs()) {
                            if (file.exists() || file.createNewFile()) {
                                FileWriter writer = new FileWriter(file);
                                try {
                                    writer.write(productPlistXml);
                                    writer.flush();
                                } finally {
                                    writer.close();
                                }
                            }
                        }
                    }

                    LogUtils.D("sync product info success.");
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtils.W("sync product info failed. see log. ");
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    LogUtils.W("sync product info failed. see log. ");
                }
            }
        }).start();
    }

    /**
     * Builds a plist array with one dict per product, mapping product_code to productID,
     * product_name to productName and description to productDescription. Any missing field throws
     * and aborts the whole conversion.
     */
    private static String toPlistXml(JSONArray productArray) throws JSONException {
        StringBuilder sb = new StringBuilder();

        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        sb.append("<!DOCTYPE plist PUBLIC \"-//Apple//DTD PLIST 1.0//EN\" \"http://www.apple.com/DTDs/PropertyList-1.0.dtd\">\n");
        sb.append("<plist version=\"1.0\">\n<array>\n");
        for (int i = 0; i < productArray.length(); i++) {
            JSONObject object = productArray.getJSONObject(i);
            String productName = object.getString("product_name");
            String productDesc = object.getString("description");
            String productCode = object.getString("product_code");
            int price = object.getInt("price");

            // purchased is written as 0 for every product.
            int purchased = 0;

            sb.append("\t<dict>\n");

            sb.append("\t\t<key>productName</key>\n");
            sb.append("\t\t<string>");
            // Text values are HTML-escaped so that characters such as < or & stay valid inside the
            // XML string elements.
            sb.append(TextUtils.htmlEncode(productName));
            sb.append("</string>\n");

            sb.append("\t\t<key>purchased</key>\n");
            sb.append("\t\t<integer>");
            sb.append(purchased);
            sb.append("</integer>\n");

            sb.append("\t\t<key>productID</key>\n");
            sb.append("\t\t<string>");
            sb.append(TextUtils.htmlEncode(productCode));
            sb.append("</string>\n");

            sb.append("\t\t<key>productDescription</key>\n");
            sb.append("\t\t<string>");
            sb.append(TextUtils.htmlEncode(productDesc));
            sb.append("</string>\n");

            // 价格以分为单位，转换为元
            sb.append("\t\t<key>productPrice</key>\n");
            sb.append("\t\t<string>");
            DecimalFormat df = new DecimalFormat("0.00");
            // For example, a price of 1999 becomes 19.99 after the float division and prints as
            // ￥19.99, and 600 prints as ￥6.00.
            sb.append("￥").append(df.format((float) price / 100));
            sb.append("</string>\n");

            sb.append("\t</dict>\n");
        }
        sb.append("</array>\n</plist>");

        return sb.toString();
    }
}
