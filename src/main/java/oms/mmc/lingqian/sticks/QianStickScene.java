/*
 * Scene where the sticks sit in a tube and tilt with the accelerometer or with a random
 * auto-shake. onStart lays out the tube, the two labels and the sticks, and stores the tube
 * geometry in ShakeState. It also starts the sound and registers for actions. Each redraw turns
 * every stick about the tube's bottom centre within its own angle window, and on fast shakes it
 * can randomly push sticks up. When the first stick clears the tube top, the sound stops, the
 * scene pauses and FlyQianTask hands over to the popup scene.
 */
package oms.mmc.lingqian.sticks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.SensorEvent;
import android.media.AudioManager;
import android.os.Bundle;

import java.util.ArrayList;

import oms.mmc.lingji.plug.R;
import oms.mmc.util.RandomHelper;
import oms.mmc.widget.graphics.engine.BitmapSprite;
import oms.mmc.widget.graphics.engine.SensorSprite;
import oms.mmc.widget.graphics.engine.TextSprite;

public final class QianStickScene extends SensorSprite implements ActionListener {
	private int stickCount = 20;
	/**
	 * Set when a stick leaves the tube; it stops other sticks from flying and ends the ShakeTask
	 * loop.
	 */
	boolean flying = false;
	ShakeState shakeState;
	private SoundPlayer sound;
	BitmapSprite[] sticks;
	private BitmapSprite tongFront;
	private BitmapSprite tongBack;
	private TextSprite[] labels;
	private ActionManager actions;

	/**
	 * Turning on builds a new player each time. Turning off stops every stream that has a
	 * streamID, releases the pool and drops the player, and does nothing if there is no player.
	 */
	private void toggleSound(boolean on) {
		if (on) {
			sound = new SoundPlayer(drawManager.context, new int[] { R.raw.lingji_yaoqian});
			sound.streams.get(0).put("loop", 0);
		} else if (sound != null) {
			SoundPlayer sp = sound;
			for (int i = 0; i < sp.streams.size(); i++) {
				Integer id = sp.streams.get(i).get("streamID");
				if (id != null) {
					sp.streams.get(i).put("playing", 0);
					sp.pool.stop(id.intValue());
				}
			}

			sp.pool.release();
			sound = null;
		}
	}

	/**
	 * Runs redraw once per tilt from 1 up to maxTilt, e.g. swing(6) gives six frames with tilt 1
	 * to 6 and leaves tilt at 6.
	 */
	final void swing(int maxTilt) {
		for (int i = 0; i < maxTilt; i++) {
			shakeState.tilt = i + 1;
			redraw();
		}
	}

	/**
	 * Clamps to -18..18 and then negates, so a reading of 25 stores -18 and -5 stores 5.
	 */
	final void setTilt(int t) {
		shakeState.tilt = t;
		if (shakeState.tilt < -18) {
			shakeState.tilt = -18;
		} else if (shakeState.tilt > 18) {
			shakeState.tilt = 18;
		}

		shakeState.tilt = -shakeState.tilt;
	}

	@Override
	protected final void onStart() {
		super.onStart();
		drawManager.setPendingDelay(30);
		sticks = new BitmapSprite[stickCount];
		labels = new TextSprite[2];

		// height / 10 * 5 truncates before multiplying, so height 1005 gives 100 * 5 = 500.
		int cornerY = drawManager.height / 10 * 5;
		int cornerX = drawManager.width / 2;
		tongFront = new BitmapSprite(R.drawable.lingqian_tong_fore, drawManager.context);

		tongFront.setY(cornerY);
		tongFront.setX(cornerX);
		tongBack = new BitmapSprite(R.drawable.lingqian_tong_back, drawManager.context);
		// The back half is placed half its own height below a point 54% of the front's height
		// above cornerY.
		tongBack.setY(cornerY - tongFront.getHeight() * 54.0F / 100.0F +
				tongBack.getHeight() / 2.0F);
		tongBack.setX(cornerX);
		labels[0] = new TextSprite(drawManager.getAttributeOrDefault("qian_name", ""));
		labels[0].setTextColor(drawManager.context.getResources().getColor(R.color.lingqian_tong_text));
		labels[0].setTextSize(26.0F);
		labels[0].setY(cornerY - tongFront.getHeight() / 9.0F);
		labels[0].setX(cornerX);
		labels[1] = new TextSprite(drawManager.context.getString(R.string.lingqian_qian));
		labels[1].setTextColor(drawManager.context.getResources().getColor(R.color.lingqian_tong_text));
		labels[1].setTextSize(40.0F);
		labels[1].setY(cornerY + tongFront.getHeight() / 9.0F);
		labels[1].setX(cornerX);

		// Elements are added in the order back, sticks, front, labels, which puts the sticks
		// between the two tube halves.
		drawManager.addElement(tongBack);
		shakeState = new ShakeState(this);
		ShakeState shk = shakeState;
		BitmapSprite ts = tongFront;
		float[] mts = ts.getPosition();
		// axisY is the front tube's y minus half its height, the line a stick must clear to fly.
		// limits lie 56/129 of the width either side of its x, halfWidth is half that span, and
		// bottomY is y plus the full height.
		shk.axisY = (mts[1] - ts.getHeight() / 2.0F);
		shk.limits[0] = (int) (mts[0] - ts.getWidth() * 56.0F / 129.0F);
		shk.limits[1] = (int) (mts[0] + ts.getWidth() * 56.0F / 129.0F);
		shk.centerX = (int) mts[0];
		shk.bottomY = (int) (mts[1] + ts.getHeight());
		shk.halfWidth = shk.limits[1] - shk.limits[0];
		shk.halfWidth /= 2;

		Bitmap qianDraw = BitmapFactory.decodeResource(drawManager.context.getResources(), R.drawable.lingqian_qian);
		shakeState.topY = (cornerY - qianDraw.getHeight() / 2);
		ShakeState state = shakeState;
		int scount = stickCount;
		float halfWidth = state.halfWidth;
		float maxHeight = state.bottomY - state.axisY;
		ArrayList<Integer> limitAngles = new ArrayList<Integer>();
		// rightAngle is minus 8/9 of atan(halfWidth / height) in degrees, and inc spreads 20
		// sticks over 10/8 of that. Example: halfWidth 50 and height 100 give atan 26.57,
		// rightAngle -23.6, inc 1.48, so the angles run from -23.6 up to about 4.4.
		float rightAngle = -(float) (
				Math.atan(halfWidth / maxHeight) / 3.141592653589793D * 180.0D) * 8.0F / 9.0F;
		float inc = -rightAngle / scount * 10.0F / 8.0F;

		float lastAngle = 0.0F;
		for (int i = 0; i < scount; i++) {
			lastAngle = i * inc + rightAngle;
			// Insert at a random position so the sticks get their limit angles in shuffled order.
			limitAngles.add(RandomHelper.randomInt(i + 1), Integer.valueOf((int) lastAngle));
		}

		// With the numbers above, -(-23.6 + 4.4) truncates to 19, so a stick with limit -23 may
		// turn as far as -4.
		state.angleSpan = (int) -(rightAngle + lastAngle);
		for (int i = 0; i < sticks.length; i++) {
			sticks[i] = new BitmapSprite(qianDraw);
			sticks[i].setY(shakeState.topY);
			sticks[i].setX(cornerX);
			// Each stick stores its lower limit angle as an attribute, and redraw reads it back.
			sticks[i].setAttribute("limitAngle", limitAngles.get(i));
			drawManager.addElement(sticks[i]);
		}

		drawManager.addElement(tongFront);
		drawManager.addElement(labels[0]);
		drawManager.addElement(labels[1]);

		toggleSound(true);
		swing(6);
		actions = new ActionManager(drawManager);
		Bundle args = new Bundle();
		args.putString("name", "QianPlayGuide");
		actions.dispatch("ACTION_ONCREATE_DRAWGUIDE", args);
		// Registering lets sound switch and auto shake actions reach onAction.
		actions.addListener(this);
	}

	@Override
	public final void onAction(String action, Bundle bundle) {
		if (action.equals("ACTION_SOUND_SWITCH")) {
			toggleSound(bundle.getBoolean("switch"));
		} else if (action.equals("ACTION_AUTO_SHAKE_QIAN")) {
			drawManager.postDelayed(new ShakeTask(this), 60L);
		}
	}

	@Override
	protected final void redraw() {
		ShakeState shk = shakeState;
		// speed is the change in tilt since the last frame; lastTilt is updated at the end of
		// every redraw.
		float speed = Math.abs(shk.tilt - shk.lastTilt);

		for (int i = 0; i < sticks.length; i++) {
			// Rotation is mapped into -180..180 so that left-leaning sticks compare correctly with
			// their window.
			int degree = sticks[i].getRotation();
			if (degree > 180) {
				degree -= 360;
			}

			// Sticks further from upright turn less. At 0 degrees a tilt of 10 turns 10, while at
			// 20 degrees it turns 10 * 11 / 21 = 5 in integer maths.
			int rotate_tilt = shk.tilt * (Math.abs(degree) / 2 + 1) / (Math.abs(degree) / 1 + 1);
			int limitAngle = ((Integer) sticks[i].getAttribute("limitAngle")).intValue();
			if (rotate_tilt != 0) {
				int after_rotate = degree + rotate_tilt;

				// The stick turns about the tube's bottom centre and is snapped back to limitAngle
				// or limitAngle + angleSpan if it left that window.
				sticks[i].rotate(rotate_tilt, new float[]{shk.centerX, shk.bottomY});
				if (after_rotate < limitAngle) {
					sticks[i].setRotation(limitAngle, shk.centerX, shk.bottomY);
				} else if (after_rotate > limitAngle + shk.angleSpan) {
					sticks[i].setRotation(limitAngle + shk.angleSpan, shk.centerX, shk.bottomY);
				}
			}

			// A fast shake has a random chance to push a stick upwards; once it clears the tube it flies out.
			if (speed > 3.0F && RandomHelper.randomInt((int) speed) == 0 && !flying) {
				sticks[i].translate(0.0F, -speed * 0.4F);
				BitmapSprite s = sticks[i];
				float[] pos = s.getPosition();
				// A stick flies once its y plus 30% of its height is above axisY; after that,
				// flying blocks this branch for every stick.
				if (pos[1] + s.getHeight() * 0.3D < shk.axisY) {
					s.tag = "flyQianSprite";
					flying = true;
					toggleSound(false);
					super.pause();
					drawManager.postDelayed(new FlyQianTask(this), 0L);

					actions.addListener(this);

				}

			} else if (sticks[i].getPosition()[1] < shk.topY) {
				// Moves the stick by 4 - speed while it is above topY. Speed 1 lowers it by 3, but
				// a speed of 10 that missed the random push raises it by 6.
				sticks[i].translate(0.0F, 4.0F - speed);
			}
		}

		// Volume is speed / 28, capped at 1, times the ring stream's share of its maximum, e.g.
		// speed 14 with ring at 5 of 10 gives 0.5 * 0.5 = 0.25.
		if ((sound != null) && (shk.cooldown == 0) && (Math.abs(shk.tilt) > 4) && (speed > 1.0F)) {
			if (speed > 28.0F) {
				speed = 28.0F;
			}
			SoundPlayer sp = sound;
			float volume = speed / 28.0F;

			AudioManager mgr = (AudioManager) sp.context.getSystemService(Context.AUDIO_SERVICE);
			float streamVolume = mgr.getStreamVolume(AudioManager.STREAM_RING);
			float act_volume = streamVolume / mgr.getStreamMaxVolume(AudioManager.STREAM_RING);

			sp.streams.get(0).put("playing", 1);
			sp.streams.get(0).put("streamID", Integer.valueOf(sp.pool.play(sp.streams.get(0).get("soundId").intValue(), act_volume *
					volume, act_volume * volume, 1, sp.streams.get(0).get("loop").intValue(), 1.0F)));

			// The cooldown blocks further sound until ResetStateTask clears it 280 ms later.
			shk.cooldown = 1;
			shk.owner.drawManager.postDelayed(new ResetStateTask(shk), 280L);
		}
		shk.lastTilt = shk.tilt;
	}

	@Override
	protected final void pause() {
		super.pause();
	}

	@Override
	protected final void resume() {
		super.resume();
	}

	public final void onSensorChanged(SensorEvent event) {
		int type = event.sensor.getType();
		float[] values = event.values;
		super.onSensorChanged(event);
		// Type 1 is Sensor.TYPE_ACCELEROMETER; its x reading, truncated, becomes the tilt.
		if (type == 1) {
			int tilt = (int) values[0];
			setTilt(tilt);
		}
	}
}
