/*
 * Finds one product in the store's productInfo.plist. Each lookup parses either the synced file,
 * when it exists, or the bundled asset, then walks the root array of dicts until a productID
 * equals the requested one and copies that dict's four strings into an IapInfo. Only the Context
 * is kept between calls.
 */
package wj.utils;

import android.content.Context;

import com.fenvabex.utils.GameUtils;
import com.fenvabex.utils.LogUtils;
import com.longevitysoft.android.xml.plist.PListXMLHandler;
import com.longevitysoft.android.xml.plist.PListXMLParser;
import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 读取商品 plist 中的商品信息
 */
public class XmlUtils {

    /**
     * Gives the files directories and the asset manager the lookup reads from.
     */
    private final Context mContext;

    private XmlUtils(Context context) {
        mContext = context;
    }

    // A fresh, stateless reader each time: the plist is read again on every lookup.
    public static XmlUtils getInstance(Context context) {
        return new XmlUtils(context);
    }

    /**
     * 按商品 ID 查找商品信息，未知 ID 或读取失败时返回 null
     */
    public IapInfo getIapInfoByPID(String pid) {
        PListXMLParser parser = new PListXMLParser();
        PListXMLHandler handler = new PListXMLHandler();
        // The handler builds the parsed tree that getPlist() returns once parse() is done.
        parser.setHandler(handler);
        // Same file choice as IapRequestHelper.getXmlPlistContent: the synced file, else the asset.
        String filePath;
        if (GameUtils.isUnityGame()) {
            // A Unity game keeps the file under the app's external files directory, any other game
            // under its internal files directory; the relative path is the same.
            filePath = mContext.getExternalFilesDir(null).getAbsolutePath() + "/store/productInfo.plist";
        } else {
            filePath = mContext.getFilesDir().getAbsolutePath() + "/store/productInfo.plist";
        }
        File xmlFile = new File(filePath);
        try {
            // A file on disk takes precedence over the copy packaged in the assets.
            if (xmlFile.exists()) {
                parser.parse(new FileInputStream(xmlFile));
            } else {
                parser.parse(mContext.getAssets().open("store/productInfo.plist"));
            }
            // The file must hold an array of dicts, each with the keys productID, productName,
            // productDescription and productPrice.
            Array productArray = (Array) handler.getPlist().getRootElement();
            for (int i = 0; i < productArray.size(); i++) {
                Dict pmDict = (Dict) productArray.get(i);
                String productID = pmDict.getConfiguration("productID").getValue();
                // The first match wins when IDs repeat; a null pid matches nothing.
                if (productID.equals(pid)) {
                    return new IapInfo(productID,
                            pmDict.getConfiguration("productName").getValue(),
                            pmDict.getConfiguration("productDescription").getValue(),
                            pmDict.getConfiguration("productPrice").getValue());
                }
            }
        } catch (IOException e) {
            LogUtils.E("Read product plist failed. " + e.getMessage());
        }
        return null;
    }

    /**
     * 商品信息：ID、名称、描述、价格（如 "￥6.00"）
     */
    public static class IapInfo {
        /**
         * Set once in the constructor; because that constructor is package-private, only wj.utils
         * code can create instances.
         */
        private final String productID;
        private final String productName;
        private final String productDescription;
        private final String productPrice;

        IapInfo(String productID, String productName, String productDescription, String productPrice) {
            this.productID = productID;
            this.productName = productName;
            this.productDescription = productDescription;
            this.productPrice = productPrice;
        }

        public String getProductID() {
            return productID;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductDescription() {
            return productDescription;
        }

        public String getProductPrice() {
            return productPrice;
        }
    }
}
