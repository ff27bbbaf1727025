/*
 * Callback set for payment outcomes: success, failure and two cancel forms.
 */
package oms.mmc.pay;

/**
 * 支付操作
 */
public interface PayOperations {
    void onSuccess(String paramString);
    
    void onFailure(String paramString);
    
    void onCancel2();
    
    void onCancel(String paramString);
}
