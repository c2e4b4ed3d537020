// Stand-in for the B4A Phone library: running a shell command, and the browser intent.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Phone {
    /** Runs the command with its arguments, fills the two builders and returns the exit code. */
    public int Shell(String command, String[] args, StringBuilder stdOut, StringBuilder stdErr) throws Exception {
        List<String> line = new ArrayList<>();
        line.add(command);
        Collections.addAll(line, args);
        Process process = new ProcessBuilder(line).start();
        Thread errors = new Thread(() -> read(process.getErrorStream(), stdErr));
        errors.start();
        read(process.getInputStream(), stdOut);
        errors.join();
        return process.waitFor();
    }

    private static void read(InputStream in, StringBuilder into) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
            for (String text; (text = reader.readLine()) != null; )
                into.append(text).append('\n');
        } catch (IOException e) {
            into.append(e.getMessage());
        }
    }

    public static class PhoneIntents {
        public Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }
}
