/*
 * Generic single-method callback that receives one result of type T.
 */
package oms.mmc.pay;

public interface Callback<T> {
    
    void onResult(T result);
}
