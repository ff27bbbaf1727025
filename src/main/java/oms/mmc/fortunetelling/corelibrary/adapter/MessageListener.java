/*
 * Empty callback type; YunchengMessageAdapter only checks whether one is set.
 */
package oms.mmc.fortunetelling.corelibrary.adapter;

public interface MessageListener {
}
