/*
 * Runs the shaking stage: a turtle-shell sprite follows the accelerometer's x reading, an optional
 * sound plays scaled by shake strength, and a shake followed by stillness adds a CoinThrowScene.
 * onSensorChanged writes tilt and redraw reads it. A SettleTossTask posted from redraw 280 ms
 * later turns the change in tilt into tiltDelta, which drives phase from 0 to 2. onStart places
 * the shell and registers for actions; ACTION_START resets the stage through ResetCoinsTask.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.game;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.media.AudioManager;
import android.os.Bundle;

import oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.rotate.CoinSprite;
import oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.util.SoundPlayer;
import oms.mmc.lingji.plug.R;
import oms.mmc.widget.graphics.engine.SensorSprite;

public final class CoinTossScene extends SensorSprite implements ActionListener {
	private CoinSprite turtleShell;
	private SoundPlayer soundPlayer;

	/** 动画进行中 */
	int animating;
	/** 摇晃阶段 */
	int phase;
	/** 当前摇晃角度 */
	float tilt;
	/** 上次角度 */
	float lastTilt;
	/** 两次角度差值 */
	float tiltDelta;

	@Override
	protected final void onStart() {
		super.onStart();
		drawManager.setPendingDelay(30);
		turtleShell = new CoinSprite(R.drawable.zyyc_turtle_shell, drawManager.context);
		turtleShell.tag = "turtleShell";		
		turtleShell.setX(drawManager.width / 2);
		turtleShell.setY(turtleShell.getY() * 0.4f);
		
		drawManager.addElement(turtleShell);

		ActionManager manager = new ActionManager(drawManager);
		manager.addListener(this);
		manager.sendAction("ACTION_ONCREATE_DRAWGUIDE", new Bundle());
		setSensorDelay(2);
	}

	@Override
	public final void onAction(String action, Bundle extras) {
		if ("ACTION_START".equals(action)) {
			drawManager.postDelayed(new ResetCoinsTask(this), 0);
		} else if (action.equals("ACTION_SOUND_SWITCH")) {
			// The player exists only while sound is switched on. Switching off stops any playing
			// stream, releases the pool and nulls the player, so redraw skips sound.
			boolean soundon = extras.getBoolean("switch");
			if (soundon) {
				// 打开声音
				soundPlayer = new SoundPlayer(drawManager.context,
						new int[] { R.raw.zyyc_yao_sound });
				// 不循环
				soundPlayer.sounds.get(0).put("loop", 0);
			} else {
				// 关闭声音
				if (soundPlayer != null) {
					Integer streamId = soundPlayer.sounds.get(0).get("streamID");
					if (streamId != null) {
						soundPlayer.sounds.get(0).put("playing", 0);
						soundPlayer.soundPool.stop(streamId);
					}
					soundPlayer.soundPool.release();
					soundPlayer=null;
				}
			}
		}
	}

	@Override
	protected final void redraw() {
		// While phase is 0 or 1 the shell follows the tilt. Tilt is clamped to ±18, so the value
		// passed to rotateY stays within ±36.
		if (phase < 2) {
			float angle = tilt * 2;
			turtleShell.rotateY(angle);

			// animating works as a gate. It is set to 1 here and cleared by SettleTossTask 280 ms
			// later, so sampling and sound happen once per interval, not on every frame.
			if (animating == 0) {// 多次摇晃
				// tiltDelta is capped at 20, so volume runs from 0 to 1. For example, tiltDelta 10
				// gives 0.5, and with media volume at 6 of 15 the stream plays at 0.5 × 0.4 = 0.2.
				float yaonum = tiltDelta > 20 ? 20 : tiltDelta;
				if (soundPlayer != null) {
					// 音量按摇晃幅度和系统媒体音量计算
					float volume = yaonum / 20;
					AudioManager audioManager = (AudioManager) soundPlayer.context
							.getSystemService(Context.AUDIO_SERVICE);
					float systemVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
							/ audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
					soundPlayer.sounds.get(0).put("playing", 1);
					soundPlayer.sounds.get(0).put("streamID", soundPlayer.soundPool.play(
							soundPlayer.sounds.get(0).get("soundId").intValue(), volume * systemVolume,
							volume * systemVolume, 1, soundPlayer.sounds.get(0).get("loop").intValue(), 1.0f));
				}

				animating = 1;
				drawManager.postDelayed(new SettleTossTask(this), 280);
			}
		}

		// Phase 0 waits for a shake (tiltDelta above 3) and phase 1 waits for it to settle below
		// 0.5. Reaching phase 2 levels the shell and adds the throw scene once, since neither
		// branch is entered again until a reset.
		if (phase == 0) {
			if (tiltDelta > 3) {
				phase = 1;
			}
		} else if (phase == 1) {
			if (tiltDelta < 0.5f) {
				phase = 2;
				turtleShell.rotateY(0);
				parent.addChild(new CoinThrowScene());
			}
		}
		super.redraw();
	}

	@Override
	protected final void pause() {
		super.pause();
	}

	@Override
	protected final void resume() {
		super.resume();
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		int sensorType = event.sensor.getType();
		float[] values = event.values;
		super.onSensorChanged(event);
		if (sensorType == Sensor.TYPE_ACCELEROMETER) {// 加速度
			tilt = values[0];
			if (tilt < -18) {
				tilt = -18;
			} else if (tilt > 18) {
				tilt = 18;
			}

		}
	}
}
