// Stand-in for the BetterDialogs library, written from main's calls: a dialog with an HTML title and
// message that waits for the user's answer, taking the main thread's messages until it closes.
package flm.b4a.betterdialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.text.Html;

import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common.DialogResponse;

public class BetterDialogs {
    /** A button for each non-empty text; returns the DialogResponse of the button pressed, else CANCEL. */
    @SuppressWarnings("deprecation")
    public int MsgBox(String title, String message, String positive, String cancel, String negative, Bitmap icon,
            BA ba) throws Exception {
        final int[] answer = {DialogResponse.CANCEL};
        final boolean[] closed = {false};
        DialogInterface.OnClickListener pick = (dialog, which) -> answer[0] = which;
        AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setTitle(Html.fromHtml(title))
                .setMessage(Html.fromHtml(message)).setOnDismissListener(dialog -> closed[0] = true);
        if (!positive.isEmpty())
            builder.setPositiveButton(Html.fromHtml(positive), pick);
        if (!cancel.isEmpty())
            builder.setNeutralButton(Html.fromHtml(cancel), pick);
        if (!negative.isEmpty())
            builder.setNegativeButton(Html.fromHtml(negative), pick);
        if (icon != null)
            builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
        Msgbox.showing(builder.show());
        Method nextMessage = MessageQueue.class.getDeclaredMethod("next");
        nextMessage.setAccessible(true);
        MessageQueue queue = Looper.myQueue();
        while (!closed[0]) {
            Message queued = (Message) nextMessage.invoke(queue);
            if (queued == null)
                break;
            queued.getTarget().dispatchMessage(queued);
        }
        return answer[0];
    }
}
