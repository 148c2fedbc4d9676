package com.synolix.dyspserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: boots the app under Robolectric against the stand-in server and plays the actions of
 * the file named by the system property "actions" (see README), one per line:
 * tap ID, text TEXT, type ID TEXT, sms ID ACCOUNT (types the code last sent to ACCOUNT), row ID N, tabrow ID N, photo, scan CODE, push ACTION JSON, back, allow, deny, wait MS, location LAT LNG, screen NAME.
 * Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    @Test
    public void play() throws Exception {
        String file = System.getProperty("actions", "src/test/actions/start.txt");
        Phone phone = new Phone().start();
        System.out.println("stand-in server at " + Phone.server().baseUrl() + ", MQTT port " + Phone.server().mqttPort());
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String[] w = line.split("\\s+", 3);
            switch (w[0]) {
                case "tap": phone.tap(w[1]); break;
                case "text": phone.tapText(line.substring(5).trim()); break;
                case "type": phone.type(w[1], w.length > 2 ? w[2] : ""); break;
                case "sms": phone.type(w[1], Phone.server().lastSmsCode(w[2])); break;
                case "row": phone.row(w[1], Integer.parseInt(w[2])); break;
                case "tabrow": phone.tabRow(w[1], Integer.parseInt(w[2])); break;
                case "back": phone.back(); break;
                case "allow": phone.allow(true); break;
                case "deny": phone.allow(false); break;
                case "wait": phone.settle(Long.parseLong(w[1])); break;
                case "location": phone.location(Double.parseDouble(w[1]), Double.parseDouble(w[2])); break;
                case "photo": phone.photo(); break;
                case "screen": phone.screen(w.length > 1 ? w[1] : "screen"); break;
                case "push": phone.push("cn.jpush.android.intent." + w[1], w[2]); break;
                case "scan": phone.scan(w[1]); break;
                default: throw new IllegalArgumentException("unknown action: " + line);
            }
        }
    }
}
