/*
 * Node that listens to device sensors. Its registry is built when the node starts, and
 * setSensorDelay registers the accelerometer. pause unregisters the listener, and resume registers
 * every recorded type again with its delay.
 */
package oms.mmc.widget.graphics.engine;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 传感器的精灵
 */
public class SensorSprite extends DrawNode implements SensorEventListener {
	private SensorRegistry registry;

	@Override
	protected void onStart() {
		super.onStart();
		// Needs drawManager.context, so setSensorDelay, pause and resume work only after this node
		// has started.
		this.registry = new SensorRegistry(this.drawManager.context, this);
	}

	/**
	 * 注册传感器并设置传感信号的延迟
	 * 
	 * @param delay
	 *            延迟多长时间
	 */
	public final void setSensorDelay(int delay) {
		this.registry.registerSensor(1, delay);//加速度感应机
	}

	@Override
	protected void pause() {
		// Recorded types are kept, so resume can restore them.
		SensorRegistry registry = this.registry;
		((SensorManager) registry.context.getSystemService(Context.SENSOR_SERVICE))
				.unregisterListener(registry.listener);
	}

	@Override
	protected void resume() {
		SensorRegistry registry = this.registry;
		for (int i = 0; i < registry.values.size(); i++) {
			int sensorType = registry.values.keyAt(i);
			registry.registerSensor(sensorType,
					registry.values.get(sensorType).intValue());
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
	}
}
