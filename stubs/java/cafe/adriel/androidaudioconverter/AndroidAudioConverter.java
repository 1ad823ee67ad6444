// Stand-in for AndroidAudioConverter (not served; it runs native ffmpeg on the phone): hands back the recording
// under the requested format's name, beside the source file.
package cafe.adriel.androidaudioconverter;

import android.content.Context;

import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.callback.ILoadCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class AndroidAudioConverter {
    private File file;
    private AudioFormat format;
    private IConvertCallback callback;

    public static void load(Context context, ILoadCallback callback) {
        callback.onSuccess();
    }

    public static AndroidAudioConverter with(Context context) {
        return new AndroidAudioConverter();
    }

    public AndroidAudioConverter setFile(File file) { this.file = file; return this; }
    public AndroidAudioConverter setFormat(AudioFormat format) { this.format = format; return this; }
    public AndroidAudioConverter setCallback(IConvertCallback callback) { this.callback = callback; return this; }

    public void convert() {
        if (file == null || !file.exists()) {
            callback.onFailure(new FileNotFoundException("no file to convert: " + file));
            return;
        }
        String name = file.getName(), ext = format.name().toLowerCase(Locale.ROOT);
        int dot = name.lastIndexOf('.');
        File out = new File(file.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + "." + ext);
        if (!out.equals(file)) try (InputStream in = new FileInputStream(file); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            // The bytes are copied unchanged under the new extension; the real library transcodes
            // the audio with ffmpeg.
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
        } catch (IOException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(out);
    }
}
