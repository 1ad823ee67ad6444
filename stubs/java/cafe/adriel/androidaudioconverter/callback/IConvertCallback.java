// Stand-in for AndroidAudioConverter's IConvertCallback (not served): the outcome of a conversion.
package cafe.adriel.androidaudioconverter.callback;

import java.io.File;

public interface IConvertCallback {
    void onSuccess(File convertedFile);

    void onFailure(Exception error);
}
