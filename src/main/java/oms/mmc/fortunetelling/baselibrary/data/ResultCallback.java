/*
 * Single-method callback that hands one result of type T back.
 */
package oms.mmc.fortunetelling.baselibrary.data;

public interface ResultCallback<T> {

    void onResult(T data);

}
