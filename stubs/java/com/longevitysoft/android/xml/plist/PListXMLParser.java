/** Replacement for the plist parser library (not the original): parses an XML plist with dd-plist and hands the result to its handler. */
package com.longevitysoft.android.xml.plist;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;
import com.dd.plist.XMLPropertyListParser;
import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PList;
import com.longevitysoft.android.xml.plist.domain.PListObject;
import com.longevitysoft.android.xml.plist.domain.PListValue;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class PListXMLParser {

    private PListXMLHandler handler;

    public void setHandler(PListXMLHandler handler) {
        this.handler = handler;
    }

    /**
     * Parses the stream (closed afterwards) into the handler's plist. dd-plist answers the Apple
     * plist DOCTYPE with an empty DTD and turns off external DTD loading, so nothing is fetched.
     */
    public void parse(InputStream is) throws IOException {
        try {
            handler.setPlist(new PList(convert(XMLPropertyListParser.parse(is))));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("plist parse failed: " + e.getMessage(), e);
        } finally {
            is.close();
        }
    }

    // Arrays and dicts keep their structure; every other value (string, number, ...) becomes its text.
    private static PListObject convert(NSObject o) {
        if (o instanceof NSArray) {
            Array array = new Array();
            for (NSObject item : ((NSArray) o).getArray()) {
                array.add(convert(item));
            }
            return array;
        }
        if (o instanceof NSDictionary) {
            Dict dict = new Dict();
            for (Map.Entry<String, NSObject> e : ((NSDictionary) o).entrySet()) {
                dict.put(e.getKey(), convert(e.getValue()));
            }
            return dict;
        }
        return o == null ? null : new PListValue(o.toString());
    }
}
