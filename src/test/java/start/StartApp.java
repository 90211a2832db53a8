/*
 * Picks Robolectric's graphics mode from the host OS and CPU, then runs the nested Run test
 * through JUnitCore instead of a test task. Run starts the local backend through BackendRule,
 * launches the app with AppRunner and lists the visible texts of the main screen. It then writes
 * the screen as a PNG. The way it draws depends on the same graphicsMode property that main sets,
 * so the property is read once for the sandbox and again for the picture.
 */
package start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The app's start (README "Start"): the backend stand-in runs, Robolectric hosts the app, the
 * manifest's launcher opens the main screen; its texts are printed and the screen is written to
 * target/start-screen.png. Robolectric's native graphics draw the real pixels where they exist
 * (x86-64 hosts, macOS); elsewhere (Linux on Arm) the picture is a wireframe of the views:
 * their bounds, background colours and texts.
 */
public class StartApp {
    public static void main(String[] args) {
        String os = System.getProperty("os.name").toLowerCase();
        String arch = System.getProperty("os.arch");
        // For example, Linux with os.arch "aarch64" gives false and so LEGACY, os.arch "amd64"
        // gives NATIVE, and any macOS gives NATIVE whatever its CPU.
        boolean nativeGraphics = os.contains("mac") || arch.equals("amd64") || arch.equals("x86_64");
        System.setProperty("robolectric.graphicsMode", nativeGraphics ? "NATIVE" : "LEGACY");
        // The property is set before this call, so the Robolectric runner that JUnitCore starts
        // for Run already sees it.
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit status is 0 only when every test in Run passed; the traces of failures are
        // printed first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Rule
        public BackendRule backend = new BackendRule();

        @Test
        public void start() throws Exception {
            Activity main = AppRunner.startToMain();
            View screen = main.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            AppRunner.texts(screen, texts);
            System.out.println("Screen: " + main.getClass().getName());
            for (String text : texts) {
                System.out.println("  " + text);
            }
            File png = new File("target/start-screen.png");
            // When Run is started by an ordinary test runner rather than main, the property may be
            // unset, and then the wireframe branch is taken.
            if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
                Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
                screen.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            } else {
                BufferedImage image = new BufferedImage(screen.getWidth(), screen.getHeight(), BufferedImage.TYPE_INT_RGB);
                Graphics2D graphics = image.createGraphics();
                // The white fill leaves views without a ColorDrawable background as outlines on
                // white.
                graphics.setColor(Color.WHITE);
                graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
                wireframe(screen, graphics);
                ImageIO.write(image, "png", png);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        }

        static void wireframe(View view, Graphics2D graphics) {
            // An invisible or zero-size view returns before the recursion, so its whole subtree is
            // skipped too.
            if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) return;
            int[] at = new int[2];
            // Window coordinates match the image, whose origin is the decor view's top-left
            // corner.
            view.getLocationInWindow(at);
            if (view.getBackground() instanceof ColorDrawable) {
                // The second argument makes Color keep the alpha of the ARGB int, so translucent
                // backgrounds stay translucent.
                graphics.setColor(new Color(((ColorDrawable) view.getBackground()).getColor(), true));
                graphics.fillRect(at[0], at[1], view.getWidth(), view.getHeight());
            }
            graphics.setColor(Color.LIGHT_GRAY);
            // Subtracting 1 keeps the outline inside the view, since drawRect covers width + 1
            // pixels.
            graphics.drawRect(at[0], at[1], view.getWidth() - 1, view.getHeight() - 1);
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                TextView text = (TextView) view;
                graphics.setColor(new Color(text.getCurrentTextColor(), true));
                graphics.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.round(text.getTextSize())));
                // The baseline sits at the vertical middle plus a third of the text size. For a
                // 100 px high view at y = 200 with 36 px text, the baseline is 200 + 50 + 12 =
                // 262.
                graphics.drawString(text.getText().toString(), at[0] + text.getPaddingLeft(), at[1] + view.getHeight() / 2 + Math.round(text.getTextSize() / 3));
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    wireframe(((ViewGroup) view).getChildAt(i), graphics);
                }
            }
        }
    }
}
