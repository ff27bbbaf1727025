/*
 * Registers a listener for sensors and remembers, per sensor type, the delay of each registration
 * that succeeded, so the same set can be registered again later.
 */
package oms.mmc.widget.graphics.engine;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.SparseArray;

final class SensorRegistry {
	Context context;
	SparseArray<Integer> values = new SparseArray<Integer>();
	SensorEventListener listener;

	SensorRegistry(Context context, SensorEventListener listener) {
		this.context = context;
		this.listener = listener;
	}

	final void registerSensor(int type, int delay) {
		SensorManager sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = sensorManager.getDefaultSensor(type);
		boolean bln = sensorManager.registerListener(this.listener, sensor, delay);
		// Failed registrations are not recorded; a repeated type replaces its stored delay.
		if (bln) {
			this.values.put(type, Integer.valueOf(delay));
		}
	}
}
