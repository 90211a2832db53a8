package backend;

import android.os.Looper;

import com.nx.ninxiangleshua.httpUtil.okhttp.BaseUrlInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the backend stand-in for a test and points the app at it; waitFor lets the app's replies
 * (posted to the main looper) arrive. The app's run also gets its own event bus (the screens of
 * earlier tests in this JVM stay on the old one).
 */
public class BackendRule extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server = BackendServer.start();
        System.setProperty(BaseUrlInterceptor.PROPERTY, server.url());
        // The host plays the app's sounds (the replies bring dialogs that play them).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @Override
    protected void after() {
        System.clearProperty(BaseUrlInterceptor.PROPERTY);
        server.stop();
    }

    public void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no reply within 10 s");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
