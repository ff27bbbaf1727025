/*
 * One recovered order entry, filled field by field from a servicecontents item in
 * PayOrderManager.recoverOrder and printed in full by toString.
 */
package oms.mmc.pay;

public final class OrderContentData {
    
    String id;
    
    public String ordersn;
    
    public String serverid;
    
    String serviceType;
    
    public String importType;
    
    /**
     * Stored as the server's ordertime multiplied by 1000, so 12 becomes 12000; a missing
     * ordertime gives 0.
     */
    long orderTime;
    
    /**
     * Parsed from the item's servicecontent string by MMCPayController.ServiceContent.parse.
     */
    public MMCPayController.ServiceContent serviceContent;
    
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("OrderContentData [id=");
        builder.append(id);
        builder.append(", ordersn=");
        builder.append(ordersn);
        builder.append(", serverid=");
        builder.append(serverid);
        builder.append(", serviceType=");
        builder.append(serviceType);
        builder.append(", importType=");
        builder.append(importType);
        builder.append(", orderTime=");
        builder.append(orderTime);
        builder.append(", serviceContent=");
        builder.append(serviceContent);
        builder.append("]");
        return builder.toString();
    }
}
