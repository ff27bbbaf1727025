/*
 * Result of an order-recovery request: account and device fields read from the decoded reply, an
 * MD5 of that reply text, and the list of recovered order entries.
 */
package oms.mmc.pay;

import java.util.ArrayList;
import java.util.List;

public final class OrderRecoverData {
    
    /**
     * Md5Util.md5 of the whole decoded reply string, set before any JSON parsing.
     */
    String dataMD5;
    
    String productid;
    
    String username;
    
    String devicesn;
    
    public List<OrderContentData> orderContentDatas = new ArrayList<OrderContentData>();
    
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("OrderRecoverData [dataMD5=");
        builder.append(dataMD5);
        builder.append(", productid=");
        builder.append(productid);
        builder.append(", username=");
        builder.append(username);
        builder.append(", devicesn=");
        builder.append(devicesn);
        builder.append(", orderContentDatas=");
        
        // Each entry is wrapped in braces and followed by a comma, so two entries print as
        // {a},{b},] at the end.
        for (OrderContentData data : orderContentDatas) {
            builder.append("{");
            builder.append(data.toString());
            builder.append("},");
        }
        
        builder.append("]");
        return builder.toString();
    }
}
