// Stand-in for AndroidAudioConverter's ILoadCallback (not served): the outcome of loading the converter.
package cafe.adriel.androidaudioconverter.callback;

public interface ILoadCallback {
    void onSuccess();

    void onFailure(Exception error);
}
