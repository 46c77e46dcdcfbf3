/*
 * Static helpers for effects: the window-space centre of a view, a preset particle burst centred
 * on a view, and one-shot sound playback that releases its player when done.
 */
package com.hp.pregnancy.Effects;

import android.content.Context;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

public class EffectHelpers {

    public static Point getViewCentre(View view)
    {
        int[] location = new int[2];
        view.getLocationInWindow(location);

        // Uses integer halves: location (40,100) with size 81×60 gives (80,130).
        return new Point(location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2);
    }


    /**
     * A fixed tuning preset, e.g. 18 particles at 20–50 dp speed, living 0.41–2.81 time units. No
     * finish callback is set.
     */
    public static void playLikeParticleAnimation(View view, int image, Context context)
    {
        ButtonParticleEffect particleEffect = new ButtonParticleEffect(context);

        particleEffect.particleCount = 18;

        particleEffect.minSpeed = 20;
        particleEffect.maxSpeed = 50;

        particleEffect.minLife = 0.41f;
        particleEffect.maxLife = 2.81f;

        particleEffect.damping = 0.5f;

        particleEffect.particleSize = 21.52f;

        particleEffect.initalDisplacement = 0.42f;

        particleEffect.minRotateSpeed = -0.18f;
        particleEffect.maxRotateSpeed = 0.33f;

        particleEffect.image = image;

        particleEffect.startAnimationAtPoint(EffectHelpers.getViewCentre(view), view);
    }

    public static void playSoundEffect(Context context, int res)
    {
        if (context != null) {
            // MediaPlayer.create returns null if the resource cannot be prepared, which is why the
            // null check follows.
            final MediaPlayer mp = MediaPlayer.create(
                    context, res);

            if (mp != null) {
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);

                // The player is released only from this completion listener.
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    public void onCompletion(MediaPlayer mp) {
                        mp.release();

                    }
                });
                mp.start();

            }
        }
    }


}
