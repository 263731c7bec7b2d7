/*
 * The app's start command (see README): runs the app under Robolectric from the manifest's
 * launcher against the in-process stand-in server, logs in with a seeded user (-Dlogin.mobile,
 * -Dlogin.password) and saves a PNG of each screen it reaches (-Dshot.dir), printing the paths.
 */
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Util.ApplicationConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        ApplicationConstant.INSTANCE.baseUrl = server.url();
        ApplicationConstant.INSTANCE.storeUrl = server.url() + "store/details";
        try {
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity login = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                    .asSubclass(Activity.class), launcher).setup().get();
            shot(login, "login");
            ((EditText) login.findViewById(R.id.et_mobile)).setText(System.getProperty("login.mobile", "9000000001"));
            ((EditText) login.findViewById(R.id.et_password)).setText(System.getProperty("login.password", "retail123"));
            login.findViewById(R.id.btn_login).performClick();
            Intent next = null;
            for (int i = 0; i < 200 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
                next = shadowOf(login).getNextStartedActivity();
            }
            if (next == null) {
                shot(login, "login-refused");
                return;
            }
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            shot(screen, "dashboard");
        } finally {
            server.stop();
        }
    }

    static void shot(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("shot.dir", "target/shots"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREEN " + name + ": " + file.getAbsolutePath());
    }
}
