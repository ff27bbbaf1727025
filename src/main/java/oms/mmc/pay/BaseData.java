/*
 * Holds a parsed server reply as a numeric status plus its text content; only status 1 counts as
 * success.
 */
package oms.mmc.pay;

public final class BaseData {
    
    public int status;
    
    String content;
    
    public final boolean isSuccess() {
        return status == 1;
    }
    
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BaseData [status=");
        builder.append(status);
        builder.append(", content=");
        builder.append(content);
        builder.append("]");
        return builder.toString();
    }
}
