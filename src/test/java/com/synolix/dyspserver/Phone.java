package com.synolix.dyspserver;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays a phone user against the app under Robolectric: starts the stand-in server once, boots the
 * manifest's launcher activity, and follows what the app starts (activities, services) as a phone
 * would. Views are found by their id names in the top dialog, then the top activity.
 */
public class Phone {

    private static StandInServer server;
    private static final java.util.logging.Logger OKHTTP = java.util.logging.Logger.getLogger("okhttp3.OkHttpClient");

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final List<Intent> outside = new ArrayList<>();
    private int shots;
    private CharSequence lastToast;

    {
        // Each test is a new process with a new app, so the process-wide LocalBroadcastManager
        // starts empty too, without the receivers of the last test's screens.
        try {
            Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stand-in server of this JVM's sandbox, started on free ports, and the app pointed at it. */
    public static StandInServer server() {
        if (server == null) {
            try {
                server = StandInServer.start(0, 0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("dysp.api.url", server.baseUrl());
            System.setProperty("dysp.mqtt.host", "127.0.0.1");
            System.setProperty("dysp.mqtt.port", String.valueOf(server.mqttPort()));
        }
        return server;
    }

    /** Starts the app from its launcher, with a device position near the seeded data. */
    public Phone start() {
        server();
        if (Boolean.getBoolean("phone.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        } else {
            OKHTTP.setLevel(java.util.logging.Level.WARNING);
        }
        location(31.2304, 121.4737);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launcher, null, 0);
        return settle(300);
    }

    /** Starts the app, agrees to the consent dialog and logs in (SMS check included) as a seeded user. */
    public Phone login(String account) {
        return start().tap("btn_agree").settle(2500).login(account, "123456");
    }

    /** Logs in from the login screen, with the SMS check a new account needs. */
    public Phone login(String account, String password) {
        return type("login_username", account).type("login_password", password)
                .tap("login_read_protocol").tap("login_login")
                .tap("tv_get_code").settle(800).type("login_code", server().lastSmsCode(account))
                .tap("login_login").settle(1500);
    }

    /** Opens an activity as its opener would, with the given intent. */
    public Phone open(Intent intent) {
        server();
        launch(intent, null, 0);
        return settle(300);
    }

    public Activity activity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public Phone location(double lat, double lng) {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location l = new Location(provider);
            l.setLatitude(lat);
            l.setLongitude(lng);
            l.setAccuracy(10);
            l.setTime(System.currentTimeMillis());
            shadowOf(lm).setLastKnownLocation(provider, l);
        }
        return this;
    }

    // ---- actions ----

    public Phone tap(String idName) {
        View v = view(idName);
        settle(600);
        if (!v.isEnabled()) {
            System.out.println("  (" + idName + " is not enabled)");
            return this;
        }
        v.performClick();
        return settle(500);
    }

    public Phone tapText(String text) {
        View v = find(text);
        if (v == null) {
            throw new AssertionError("no view shows \"" + text + "\" on " + describe());
        }
        settle(600);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        return settle(500);
    }

    public Phone type(String idName, String text) {
        View v = view(idName);
        EditText edit = v instanceof EditText ? (EditText) v : firstEdit(v);
        edit.requestFocus();
        edit.setText(text);
        return settle(100);
    }

    /** Taps row {@code index} of the list with the given id. */
    public Phone row(String idName, int index) {
        RecyclerView.ViewHolder holder = holder(idName, index);
        settle(600);
        holder.itemView.performClick();
        return settle(500);
    }

    /** The view {@code childId} in row {@code index} of the list with the given id. */
    public View inRow(String idName, int index, int childId) {
        return holder(idName, index).itemView.findViewById(childId);
    }

    /** Row {@code index} of the list with the given id, the list laid out in full. */
    private RecyclerView.ViewHolder holder(String idName, int index) {
        RecyclerView list = (RecyclerView) view(idName);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index);
        if (holder == null) {
            throw new AssertionError("list " + idName + " has no row " + index + " on " + describe());
        }
        return holder;
    }

    /** Presses the back key, on the top dialog if one shows. */
    public Phone back() {
        Dialog dialog = topDialog();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (dialog != null) {
                dialog.dispatchKeyEvent(key);
            } else {
                activity().dispatchKeyEvent(key);
            }
        }
        return settle(500);
    }

    /** Answers the last permission request the way the user does in the system dialog. */
    public Phone allow(boolean granted) {
        Activity a = activity();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        if (request == null) {
            throw new AssertionError("no permission was asked on " + describe());
        }
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (granted) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(app).denyPermissions(request.requestedPermissions);
        }
        // Handed back the way the system's dialog answers, so the activity takes later requests too.
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(a).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
        return settle(500);
    }

    /** Lets the app and the server work for about {@code ms} of both real and device time. */
    public Phone settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            follow();
        } while (System.currentTimeMillis() < end);
        CharSequence toast = toastText();
        if (toast != null && !toast.equals(lastToast)) {
            lastToast = toast;
            System.out.println("  toast: " + toast);
        }
        return this;
    }

    // ---- what the phone shows ----

    /** The texts the user sees: the top dialog's over the top activity's. */
    public String texts() {
        StringBuilder sb = new StringBuilder();
        if (activity() != null) {
            collect(activity().getWindow().getDecorView(), sb);
        }
        for (Dialog d : dialogs()) {
            sb.append("-- dialog --\n");
            collect(d.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    public String toast() {
        CharSequence t = toastText();
        return t == null ? null : t.toString();
    }

    /** Prints the screen and saves it as target/screens/NN-name.png. */
    public Phone screen(String name) {
        settle(200);
        System.out.println("== screen " + (++shots) + " " + name + ": " + describe());
        System.out.print(texts());
        if (toast() != null) {
            System.out.println("  (toast: " + toast() + ")");
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", shots, name.replaceAll("[^A-Za-z0-9_-]", "_")));
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        System.out.println("  saved " + png.getPath());
        return this;
    }

    public String describe() {
        Activity a = activity();
        return a == null ? "(no activity)" : a.getClass().getSimpleName();
    }

    /** Intents the app handed to other apps (calls, pickers, settings), oldest first. */
    public List<Intent> outside() {
        return outside;
    }

    public ServiceController<? extends Service> service(Class<?> cls) {
        return services.get(cls.getName());
    }

    public View view(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            throw new AssertionError("no id " + idName);
        }
        for (Dialog d : reversed(dialogs())) {
            View v = d.getWindow().getDecorView().findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        List<View> found = new ArrayList<>();
        withId(activity().getWindow().getDecorView(), id, found);
        if (found.isEmpty()) {
            throw new AssertionError("no view " + idName + " on " + describe());
        }
        for (View v : found) {
            if (v.isShown()) {
                return v;
            }
        }
        return found.get(0);
    }

    private static void withId(View v, int id, List<View> found) {
        if (v.getId() == id) {
            found.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            withId(((ViewGroup) v).getChildAt(i), id, found);
        }
    }

    // ---- internals ----

    private void launch(Intent intent, Activity parent, int requestCode) {
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            cn = intent.resolveActivity(app.getPackageManager());
        }
        Class<? extends Activity> cls = null;
        if (cn != null && cn.getPackageName().equals(app.getPackageName())) {
            try {
                cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                cls = null;
            }
        }
        if (cls == null) {
            outside.add(intent);
            String[] asked = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            System.out.println(asked != null ? "  (asks permission: " + String.join(", ", asked) + ")"
                    : "  (to another app: " + intent + ")");
            return;
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        System.out.println("  -> " + cls.getSimpleName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.add(c);
        if (parent != null) {
            requestCodes.put(c.get(), requestCode);
        }
        c.setup();
        c.visible();
    }

    private void follow() {
        for (int guard = 0; guard < 20; guard++) {
            Activity top = activity();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                ShadowActivity.IntentForResult forResult = top == null ? null : shadowOf(top).getNextStartedActivityForResult();
                boolean result = forResult != null && forResult.requestCode >= 0 && forResult.intent.filterEquals(next);
                launch(next, result ? top : null, result ? forResult.requestCode : 0);
                continue;
            }
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                startService(service);
                continue;
            }
            Intent stopped = shadowOf(app).getNextStoppedService();
            if (stopped != null) {
                ServiceController<? extends Service> s = services.remove(stopped.getComponent().getClassName());
                if (s != null) {
                    s.destroy();
                }
                continue;
            }
            if (!popFinished()) {
                return;
            }
        }
    }

    private boolean popFinished() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing()) {
                continue;
            }
            boolean top = i == stack.size() - 1;
            stack.remove(i);
            Activity child = c.get();
            if (top) {
                c.pause().stop();
            }
            c.destroy();
            Integer code = requestCodes.remove(child);
            if (top && !stack.isEmpty()) {
                ActivityController<? extends Activity> parent = stack.get(stack.size() - 1);
                if (code != null) {
                    shadowOf(parent.get()).callOnActivityResult(code, shadowOf(child).getResultCode(),
                            shadowOf(child).getResultIntent());
                }
                parent.restart().start().resume();
            }
            return true;
        }
        return false;
    }

    private void startService(Intent intent) {
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        if (name == null || !name.startsWith(app.getPackageName())) {
            return;
        }
        ServiceController<? extends Service> s = services.get(name);
        try {
            if (s == null) {
                s = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                services.put(name, s);
            }
            s.withIntent(intent).startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                shown.add(d);
            }
        }
        return shown;
    }

    private Dialog topDialog() {
        List<Dialog> shown = dialogs();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    private static <T> List<T> reversed(List<T> list) {
        List<T> r = new ArrayList<>(list);
        java.util.Collections.reverse(r);
        return r;
    }

    private View find(String text) {
        for (Dialog d : reversed(dialogs())) {
            View v = findText(d.getWindow().getDecorView(), text);
            if (v != null) {
                return v;
            }
        }
        return activity() == null ? null : findText(activity().getWindow().getDecorView(), text);
    }

    private static View findText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static EditText firstEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = firstEdit(g.getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    private void collect(View v, StringBuilder sb) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence text = t.getText();
            if (text.length() == 0 && t instanceof EditText && t.getHint() != null) {
                text = "(" + t.getHint() + ")";
            }
            if (text.length() > 0) {
                String id = v.getId() > 0 && v.getId() < 0x7f000000 + 0xffffff ? idName(v.getId()) : null;
                sb.append("  ").append(id == null ? "" : "[" + id + "] ").append(text.toString().replace('\n', ' ')).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }

    private String idName(int id) {
        try {
            return app.getResources().getResourcePackageName(id).equals(app.getPackageName())
                    ? app.getResources().getResourceEntryName(id) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static CharSequence toastText() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        if (t.getView() != null) {
            StringBuilder sb = new StringBuilder();
            gather(t.getView(), sb);
            return sb.toString().trim();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static void gather(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append(' ');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                gather(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    private Bitmap shot() {
        View decor = activity().getWindow().getDecorView();
        int w = decor.getWidth() > 0 ? decor.getWidth() : 720;
        int h = decor.getHeight() > 0 ? decor.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (Dialog d : dialogs()) {
            View dv = d.getWindow().getDecorView();
            if (dv.getWidth() == 0) {
                dv.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
                dv.layout(0, 0, dv.getMeasuredWidth(), dv.getMeasuredHeight());
            }
            canvas.drawColor(0x66000000);
            canvas.save();
            boolean bottom = (d.getWindow().getAttributes().gravity & android.view.Gravity.BOTTOM) == android.view.Gravity.BOTTOM;
            canvas.translate((w - dv.getWidth()) / 2f, bottom ? h - dv.getHeight() : (h - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    /** A JPush broadcast as the push service sends it: JSON in EXTRA_MESSAGE (custom message) or EXTRA_EXTRA. */
    public Phone push(String action, String json) {
        String extra = action.equals(cn.jpush.android.api.JPushInterface.ACTION_MESSAGE_RECEIVED)
                ? cn.jpush.android.api.JPushInterface.EXTRA_MESSAGE : cn.jpush.android.api.JPushInterface.EXTRA_EXTRA;
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).putExtra(extra, json));
        return settle(500);
    }

    /** Types a code into the stand-in scanner (CaptureActivity) and confirms it. */
    public Phone scan(String code) {
        firstEdit(activity().getWindow().getDecorView()).setText(code);
        return tapText("确定");
    }

    /** Answers the last camera (request 1) or album (request 3) intent as the system does: a small image, RESULT_OK. */
    public Phone photo() {
        Intent result = new Intent();
        android.net.Uri uri = outside.get(outside.size() - 1).getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        File file = new File(app.getCacheDir(), "picked" + outside.size() + ".jpg");
        try {
            if (uri == null) {
                result.setData(android.net.Uri.fromFile(file));
            } else { // the camera writes to the file behind the app's FileProvider Uri
                java.lang.reflect.Method paths = android.support.v4.content.FileProvider.class.getDeclaredMethod("getPathStrategy", Context.class, String.class);
                paths.setAccessible(true);
                Object strategy = paths.invoke(null, app, uri.getAuthority());
                java.lang.reflect.Method get = strategy.getClass().getDeclaredMethod("getFileForUri", android.net.Uri.class);
                get.setAccessible(true);
                file = (File) get.invoke(strategy, uri);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(activity()).callOnActivityResult(uri != null ? 1 : 3, Activity.RESULT_OK, result);
        return settle(500);
    }

    /** Taps row {@code index} of the list with that id on the page in view (each tab has its own list). */
    public Phone tabRow(String idName, int index) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        shot(); // drawing ends the pager's scroll to the tab
        java.util.Deque<View> todo = new java.util.ArrayDeque<>(java.util.Collections.singleton(activity().getWindow().getDecorView()));
        for (View v = todo.poll(); v != null; v = todo.poll()) {
            if (v.getId() == id && v.getGlobalVisibleRect(new android.graphics.Rect())) {
                v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
                v.layout(v.getLeft(), v.getTop(), v.getLeft() + v.getMeasuredWidth(), v.getTop() + v.getMeasuredHeight());
                ((RecyclerView) v).findViewHolderForAdapterPosition(index).itemView.performClick();
                return settle(500);
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                todo.add(((ViewGroup) v).getChildAt(i));
            }
        }
        throw new AssertionError("no list " + idName + " in view on " + describe());
    }
}
