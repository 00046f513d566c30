// Stand-in for the device under Robolectric: GLThread's part (surface, frames), the touchscreen's
// (stage coordinates, 800x480), the keys', the Wi-Fi's and the video's end.
package com.brivarix.santa.android;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Proxy;
import java.util.concurrent.locks.LockSupport;

import javax.microedition.khronos.opengles.GL10;

public class Device {
    public final AndroidLauncher activity;
    private final AndroidGraphics graphics;
    /**
     * Every GL call does nothing and returns null, except glGetString, which answers OpenGL ES 2.0
     * for GL_VERSION and an empty string otherwise; a real GL10 renders and reports the driver's
     * values.
     */
    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString")
                    ? (args[0].equals(GL10.GL_VERSION) ? "OpenGL ES 2.0" : "") : null);

    public Device() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        graphics = (AndroidGraphics) activity.getGraphics();
        graphics.onSurfaceCreated(gl, null);
        graphics.onSurfaceChanged(gl, 800, 480);
        frames(50);
    }

    // Frames in real time; Robolectric's clock stands, so the looping music never ends.
    public void frames(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            graphics.onDrawFrame(gl);
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(16_000_000);
        } while (System.currentTimeMillis() < end);
    }

    public void tap(float x, float y) {
        drag(x, y, x, y);
    }

    public void drag(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        touch(MotionEvent.ACTION_MOVE, x2, y2);
        touch(MotionEvent.ACTION_UP, x2, y2);
    }

    private void touch(int action, float x, float y) {
        // Takes coordinates with y up and flips y against a 480-pixel height, where a real
        // touchscreen reports y down in screen pixels.
        graphics.getView().dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 480 - y, 0));
        frames(50);
    }

    public void key(int keyCode) {
        graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frames(50);
    }

    public void wifi(boolean on) {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    // 0 the video, 1 the game, 2 the banner.
    public View view(int index) {
        return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
    }

    public void videoEnd() {
        shadowOf((VideoView) view(0)).getOnCompletionListener().onCompletion(null);
        frames(50);
    }
}
