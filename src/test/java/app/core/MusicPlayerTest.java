/*
 * Plays an asset through MusicPlayer under Robolectric's media player shadow. It follows the
 * listener events and the inner MediaPlayer's state through play, pause, resume, stop and a second
 * play. Events arrive on the player's own thread, so they pass through a blocking queue that the
 * test reads in order.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.media.MediaPlayer;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** An asset plays, pauses, resumes and stops on the player's own thread, and plays again after a stop. */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {

    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

    /**
     * Waits up to five seconds for the next event; "timeout" makes a missing event fail the
     * assertEquals instead of hanging the test.
     */
    private String next() throws InterruptedException {
        String event = events.poll(5, TimeUnit.SECONDS);
        return event == null ? "timeout" : event;
    }

    private ShadowMediaPlayer.State state(MusicPlayer player) {
        // Reads the private field player by reflection to reach its shadow.
        MediaPlayer mp = ReflectionHelpers.getField(player, "player");
        return org.robolectric.Shadows.shadowOf(mp).getState();
    }

    @Test
    public void playsPausesResumesAndStopsAnAsset() throws Exception {
        // Gives every data source media info, 60 000 ms long with no preparation delay, which the
        // shadow needs before it can prepare the asset.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        MusicPlayer player = new MusicPlayer(RuntimeEnvironment.getApplication(), new MusicPlayer.PlayerListener() {
            @Override public void onComplete() { events.add("complete"); }
            @Override public void onPause() { events.add("pause"); }
            @Override public void onStart() { events.add("start"); }
            @Override public void onStop() { events.add("stop"); }
        });

        player.play("music/tick.wav", true);
        assertEquals("start", next());
        assertEquals(ShadowMediaPlayer.State.STARTED, state(player));
        // from here the player checks its state as a device's does
        org.robolectric.Shadows.shadowOf((MediaPlayer) ReflectionHelpers.getField(player, "player"))
                .setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        player.pause();
        assertEquals("pause", next());
        assertEquals(ShadowMediaPlayer.State.PAUSED, state(player));
        player.resume();
        assertEquals("start", next());
        player.stop();
        assertEquals("stop", next());
        assertEquals(ShadowMediaPlayer.State.STOPPED, state(player));

        // After a stop the player must prepare the asset again to reach STARTED, and the emulated
        // state checks now enforce this.
        player.play("music/tick.wav", false);
        assertEquals("start", next());
        assertEquals(ShadowMediaPlayer.State.STARTED, state(player));
        player.release();
    }
}
